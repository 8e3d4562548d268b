/*
 * Adapter for a list of payment options that picks each row's layout from the item's pay mode: 0
 * gives a customer row and 2 gives a retailer row. Every view holder gets the adapter itself as
 * its ClickCallback, and the adapter passes clicks, proceed-to-pay and fingerprint-capture
 * requests on to the callback given at construction. Only customer rows also get the
 * EventListener. The list is replaced only by a non-empty update.
 */
package com.zalmevex.apblib.payments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.genrerics.GenericBaseAdapter;
import com.zalmevex.apblib.payments.viewholder.CustomerViewHolder;
import com.zalmevex.apblib.payments.viewholder.RetailerViewHolder;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.List;

public class PaymentOptionAdapter extends GenericBaseAdapter<BaseModel, BaseViewHolder> implements ClickCallback {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<BaseModel> itemList;
    private final ClickCallback clickCallback;
    private boolean showLatestData;
    EventListener listener;

    /**
     * Passed only to customer-row view holders; each event carries a type, a code and the captured
     * PID data.
     */
    public interface EventListener {
        void onEvent(int eventType, int eventCode, PIDDataClass pidDataClass);
    }

    public PaymentOptionAdapter(Context context, List<BaseModel> itemList, ClickCallback callback, EventListener listener) {
        super(context, itemList);
        // The inflater comes from the system service of the given context, so the context must be
        // able to supply one.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.itemList = itemList;
        this.clickCallback = callback;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("ViewType", " "+itemList.get(position).getPayMode());
        // The pay mode is used directly as the view type, so any mode other than 0 or 2 makes
        // onCreateViewHolder throw when that row is first created.
        return itemList.get(position).getPayMode();
    }

    @Override
    public void updateItems(List<BaseModel> items) {
        // A null or empty list is ignored and the rows already shown stay, so this method can't
        // clear the adapter.
        if (items != null && items.size() > 0)
            super.updateItems(items);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, an item whose getPayMode() returns 2 gets the retailer layout and a
        // RetailerViewHolder, while mode 1 reaches the default branch and throws.
        switch (viewType) {
            case 0:
                View view = inflate(R.layout.item_pay_by_customer, parent);
                // Only this holder gets the EventListener; the retailer holder gets just the click
                // callback.
                return new CustomerViewHolder(view, this, listener);

            case 2:
                return new RetailerViewHolder(inflate(R.layout.item_pay_retailer, parent), this);

            default:
                throw new IllegalArgumentException("Unexpected view type " + viewType);
        }
    }

    @Override
    public void onClick(View view, BaseModel data) {
        clickCallback.onClick(view, data);
    }

    @Override
    public void proceedToPayClicked(BaseModel data) {
        clickCallback.proceedToPayClicked(data);
    }

    @Override
    public void captureFingerPrint(BaseModel payModel) {
        clickCallback.captureFingerPrint(payModel);
    }

    @Override
    public void fingerPrintDataCaptured(boolean authentic, PIDDataClass pidDataClass) {

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
