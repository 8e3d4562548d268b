/*
 * Binds a RetailerPayData to a row and hands it to the ClickCallback when the pay button is
 * tapped; bindData must have run first, or the tap does nothing.
 */
package com.zalmevex.apblib.payments.viewholder;

import android.view.View;

import com.zalmevex.apblib.R;

import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.recylerview.RetailerPayData;

/**
 * The row of a payment that the retailer makes from his own balance: its pay button goes to the
 * pay step.
 */
public class RetailerViewHolder extends BaseViewHolder<RetailerPayData> {

    private final ClickCallback clickCallback;
    private RetailerPayData data;

    public RetailerViewHolder(View itemView, ClickCallback clickCallback) {
        super(itemView);
        this.clickCallback = clickCallback;
        View proceed = itemView.findViewById(R.id.btn_proceed_pay);
        // Layouts without the button get no listener, so the row is not clickable through it.
        if (proceed != null) {
            proceed.setOnClickListener(this);
        }
    }

    @Override
    public void bindData(RetailerPayData data) {
        // Kept so a tap reports the row's current item after the holder is reused.
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (clickCallback != null && data != null) {
            clickCallback.proceedToPayClicked(data);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // False leaves any long click unconsumed.
        return false;
    }
}
