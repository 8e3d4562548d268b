/*
 * Shows a list of filters as checkboxes in a RecyclerView and reports each toggle to a callback
 * supplied by the caller, passing the filter and either "push" or "pop". The adapter holds the
 * list and the callback. onCreateViewHolder inflates one row binding per holder. onBindViewHolder
 * hands the filter at the given position, together with the callback, to ViewHolder.bindItems.
 * Nothing here writes a filter's checked state back into the Filters object, so the callback's
 * owner must update the list and notify the adapter.
 */
package com.garnerex.retailer.feature.myearnings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.databinding.ItemFilterBinding;
import com.garnerex.retailer.feature.myearnings.dto.Filters;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder>{
    public static final class ViewHolder extends RecyclerView.ViewHolder{
        private final ItemFilterBinding binding;

        /**
         * Sets the label, syncs the checkbox to filter.isChecked(), then attaches a listener that
         * is bound to this filter and this callback.
         */
        public final void bindItems(Context context, Filters filter, Function2<? super Filters, ? super String, Unit> itemClickCallback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
            binding.filterItemCheckbox.setText(filter.getTitle());
            // The listener is detached before setChecked because a reused holder still carries the
            // listener for its earlier filter. Without this step, restoring the state would fire a
            // false "push" or "pop".
            binding.filterItemCheckbox.setOnCheckedChangeListener(null);
            binding.filterItemCheckbox.setChecked(filter.isChecked());
            // Each bind replaces the listener, so a toggle always reports the filter most recently
            // bound to this row.
            binding.filterItemCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onFilterCheckedChanged(itemClickCallback, filter, compoundButton, isChecked));
        }

        public ViewHolder(ItemFilterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Reports "push" when the filter gets checked and "pop" when it gets unchecked
        private static final void onFilterCheckedChanged(Function2 itemClickCallback, Filters filter, CompoundButton compoundButton, boolean isChecked) {
            Intrinsics.checkNotNullParameter(itemClickCallback, "$itemClickCallback");
            Intrinsics.checkNotNullParameter(filter, "$filter");
            if (!isChecked) {
                itemClickCallback.invoke(filter, "pop");
            } else {
                itemClickCallback.invoke(filter, "push");
            }
        }

        public final ItemFilterBinding getBinding() {
            return binding;
        }
    }
    private final Context context;
    private final ArrayList<Filters> filterList;
    private final Function2<Filters, String, Unit> itemClickCallback;
    /**
     * Only onCreateViewHolder writes this field. It holds just the most recently inflated row,
     * while each holder keeps its own binding.
     */
    private ItemFilterBinding binding;
    public FiltersAdapter(Context context, ArrayList<Filters> filterList, Function2<? super Filters, ? super String, Unit> itemClickCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        this.context = context;
        this.filterList = filterList;
        // The unchecked cast only narrows the declared wildcard type. The same callback object is
        // shared by every row.
        this.itemClickCallback = (Function2<Filters, String, Unit>) itemClickCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = this.context;
        // The position must be inside filterList. If the list changes without a notify call, get()
        // can throw IndexOutOfBoundsException.
        Filters filterItem = filterList.get(position);
        Intrinsics.checkNotNullExpressionValue(filterItem, "filterList[position]");
        holder.bindItems(context, filterItem, itemClickCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFilterBinding inflatedBinding = ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        return new ViewHolder(inflatedBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.filterList.size();
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Each position has its own view type, so a recycled holder is reused only for the same
        // position.
        return position;
    }

    public final Context getContext() {
        return this.context;
    }
}
