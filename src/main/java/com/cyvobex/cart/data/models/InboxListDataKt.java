/*
 * Supplies the shared DiffUtil callback that lets a list adapter work out which inbox cart entries
 * changed between two lists. Items count as the same entry when their cart ids match, and as
 * unchanged only when id, total, name, item count and payable all match. The callback sits in a
 * mutable static field, so a replacement set through the setter is what any later reader gets.
 */
package com.cyvobex.cart.data.models;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.Intrinsics;

public final class InboxListDataKt {
    private static DiffUtil.ItemCallback<InboxData.Content> DIFF_ITEM = new DiffUtil.ItemCallback<InboxData.Content>() {
        @Override
        public boolean areItemsTheSame(InboxData.Content oldItem, InboxData.Content newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests on cartId alone, so two entries with the same id are treated as one
            // item that may have changed.
            return Intrinsics.areEqual(oldItem.getCartId(), newItem.getCartId());
        }

        @Override
        public boolean areContentsTheSame(InboxData.Content oldItem, InboxData.Content newItem) {
            int oldItemCount;
            int newItemCount;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A null item list counts as size 0, so null and an empty list compare equal.
            List oldCartItems = oldItem.getCartItems();
            if (oldCartItems != null) {
                oldItemCount = oldCartItems.size();
            } else {
                oldItemCount = 0;
            }
            List newCartItems = newItem.getCartItems();
            if (newCartItems != null) {
                newItemCount = newCartItems.size();
            } else {
                newItemCount = 0;
            }
            // Only the item count is compared, not the items: old and new lists of 3 different
            // items still count as unchanged.
            if (!Intrinsics.areEqual(oldItem.getCartId(), newItem.getCartId()) || !Intrinsics.areEqual(oldItem.getCartTotal(), newItem.getCartTotal()) || !Intrinsics.areEqual(oldItem.getName(), newItem.getName()) || oldItemCount != newItemCount || !Intrinsics.areEqual(oldItem.getPayable(), newItem.getPayable())) {
                return false;
            }
            return true;
        }
    };

    public static final DiffUtil.ItemCallback<InboxData.Content> getDIFF_ITEM() {
        return DIFF_ITEM;
    }

    /**
     * Replaces the callback for all later callers of getDIFF_ITEM; a null argument is checked
     * before assignment.
     */
    public static final void setDIFF_ITEM(DiffUtil.ItemCallback<InboxData.Content> diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "<set-?>");
        DIFF_ITEM = diffItem;
    }
}
