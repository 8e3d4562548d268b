/*
 * Shows a list of instrument records as rows, each with a name, a description and a radio button,
 * and lets the user pick one enabled row at a time. setData replaces the list, clears the
 * selection and redraws every row. onBindViewHolder fills each row and checks its radio button
 * only if its position is the remembered index. For enabled records it installs a click handler:
 * the handler unchecks the remembered holder, checks the clicked row, reports the record to the
 * listener, then stores the new index and holder. Rows for records that are not enabled get their
 * children disabled and no click handler.
 */
package com.zalmevex.agilelabs.simswap.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.simswap.data.model.InstrumentsData;
import com.zalmevex.agilelabs.simswap.databinding.RowItemPaymentBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewExtensionsKt;
import androidx.core.view.ViewGroupKt;

public final class PaymentInstrumentAdapter extends RecyclerView.Adapter<PaymentInstrumentsViewHolder> {
    /**
     * Null until setData is called: getItemCount then reports zero rows, and a bind would set null
     * text.
     */
    private List<InstrumentsData> listInstrument;
    private PaymentInstrumentsAdapterListener listener;
    /**
     * -1 means no row is selected, which is the value setData restores.
     */
    private int lastSelectedIndex= -1;
    /**
     * Holder showing the selected row, kept so its radio button can be unchecked directly when
     * another row is picked, without a rebind.
     */
    private PaymentInstrumentsViewHolder lastSelectedItem;

    /**
     * The caller's list is stored as given. notifyDataSetChanged rebinds every visible row, so no
     * radio button stays checked from the old data.
     */
    public final void setData(List<InstrumentsData> listInstrument) {
        lastSelectedIndex = -1;
        lastSelectedItem = null;
        this.listInstrument = listInstrument;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PaymentInstrumentsViewHolder holder, @SuppressLint({"RecyclerView"}) int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<InstrumentsData> list = this.listInstrument;
        InstrumentsData pmi = list!=null? (InstrumentsData) list.get(i) : null;
        PaymentInstrumentsViewHolder paymentInstrumentsViewHolder = holder;
        paymentInstrumentsViewHolder.getItemViewBinding().paymentDisplayName.setText(pmi != null ? pmi.getDisplayName() : null);
        paymentInstrumentsViewHolder.getItemViewBinding().paymentDescription.setText(pmi != null ? pmi.getDescription() : null);
        // This is set on every bind because holders are recycled: a holder reused for another
        // position would otherwise keep its old checked state.
        paymentInstrumentsViewHolder.getItemViewBinding().paymentRadioButton.setChecked(i == this.lastSelectedIndex);
        // Keeps the cached holder in step with recycling, so it always points at the holder now
        // showing the selected position.
        if (i == this.lastSelectedIndex) {
            this.lastSelectedItem = holder;
        }
        // Only Boolean.TRUE counts as enabled, so a null or false flag takes the disabled branch.
        if (pmi != null ? Intrinsics.areEqual(Boolean.TRUE, pmi.getEnable()) : false) {
            View view = paymentInstrumentsViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ViewExtensionsKt.enable(view);
            paymentInstrumentsViewHolder.itemView.setOnClickListener(view1 -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_run");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                int previousSelectedIndex = this.lastSelectedIndex;
                // Uncheck the previously selected row when another one is picked
                if (previousSelectedIndex != -1 && previousSelectedIndex != i) {
                    this.resetlastSelectedAdapterItem(this.lastSelectedItem);
                }
                // The row is checked directly rather than through a rebind. A click on the already
                // selected row skips the reset above and just checks it again.
                holder.getItemViewBinding().paymentRadioButton.setChecked(true);
               PaymentInstrumentsAdapterListener listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(pmi);
                }
                // i is the position captured when this row was bound. For example, if row 2 is
                // selected and row 5 is clicked, then 2 != 5, so row 2's holder is unchecked, row
                // 5 is checked, the listener gets row 5's record, and the index becomes 5.
                this.lastSelectedIndex = i;
                this.lastSelectedItem = holder;
            });
        } else {
            ConstraintLayout root = paymentInstrumentsViewHolder.getItemViewBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "itemViewBinding.root");
            // Only the direct children of the row's root are disabled, not views nested deeper.
            for (Iterator<View> iterator = ViewGroupKt.getChildren(root).iterator(); iterator.hasNext();) {
                View it = iterator.next();
                it.setEnabled(false);
            }
            // Removes any handler left from an earlier enabled bind of this recycled holder, so
            // disabled rows ignore clicks.
            paymentInstrumentsViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public PaymentInstrumentsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
        RowItemPaymentBinding binding = RowItemPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new PaymentInstrumentsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        List<InstrumentsData> list = this.listInstrument;
        return list != null?list.size() : 0;
    }

    public final void setAdapterListener(PaymentInstrumentsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Unchecks the radio button of the given holder. A null holder does nothing.
     */
    private final void resetlastSelectedAdapterItem(PaymentInstrumentsViewHolder holder) {
        CompoundButton paymentRadioButton ;
        if (holder == null || (paymentRadioButton = holder.getItemViewBinding().paymentRadioButton) == null) {
            paymentRadioButton = null;
        }
        if (paymentRadioButton != null) {
            paymentRadioButton.setChecked(false);
        }
    }

}
