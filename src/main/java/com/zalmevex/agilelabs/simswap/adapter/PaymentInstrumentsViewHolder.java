/*
 * Holds the view binding of one payment row, and its root view serves as the RecyclerView item
 * view. The adapter reaches the row's text views and radio button through getItemViewBinding on
 * each bind and click. The setter rejects null but does not change itemView, which stays the root
 * given to the constructor.
 */
package com.zalmevex.agilelabs.simswap.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.simswap.databinding.RowItemPaymentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInstrumentsViewHolder extends RecyclerView.ViewHolder {
    private RowItemPaymentBinding itemViewBinding;

    public PaymentInstrumentsViewHolder(RowItemPaymentBinding itemViewBinding) {
        super(itemViewBinding.getRoot());
        this.itemViewBinding = itemViewBinding;
    }

    public final RowItemPaymentBinding getItemViewBinding() {
        return this.itemViewBinding;
    }

    public final void setItemViewBinding(RowItemPaymentBinding rowItemPaymentBinding) {
        Intrinsics.checkNotNullParameter(rowItemPaymentBinding, "<set-?>");
        this.itemViewBinding = rowItemPaymentBinding;
    }
}
