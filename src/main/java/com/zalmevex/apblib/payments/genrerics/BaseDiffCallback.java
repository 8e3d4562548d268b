/*
 * Abstract DiffUtil callback that holds the old and new item lists and reports their sizes;
 * subclasses still supply the item and content comparisons, and neither list may be null because
 * the size methods call size() on them.
 */
package com.zalmevex.apblib.payments.genrerics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class BaseDiffCallback<T> extends DiffUtil.Callback {

    private List<T> oldItems, newItems;

    public BaseDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    public List<T> getNewItems() {
        return newItems;
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    public List<T> getOldItems() {
        return oldItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
