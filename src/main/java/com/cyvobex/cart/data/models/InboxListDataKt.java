package com.cyvobex.cart.data.models;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import unnamed.Intrinsics;

public final class InboxListDataKt {
    /**
     * Shared, mutable callback. Replacing it through setDIFF_ITEM affects every later caller of
     * getDIFF_ITEM.
     */
    private static DiffUtil.ItemCallback<InboxData.Content> DIFF_ITEM = new DiffUtil.ItemCallback<InboxData.Content>() {
        @Override
        public boolean areItemsTheSame(InboxData.Content oldItem, InboxData.Content newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getCartId(), newItem.getCartId());
        }

        @Override
        public boolean areContentsTheSame(InboxData.Content oldItem, InboxData.Content newItem) {
            int i;
            int i2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A null item list counts as 0, the same as an empty one.
            List cartItems = oldItem.getCartItems();
            if (cartItems != null) {
                i = cartItems.size();
            } else {
                i = 0;
            }
            List cartItems2 = newItem.getCartItems();
            if (cartItems2 != null) {
                i2 = cartItems2.size();
            } else {
                i2 = 0;
            }
            // Compares item counts only. A change inside the items that leaves the count unchanged
            // is not treated as a content change.
            if (!Intrinsics.areEqual(oldItem.getCartId(), newItem.getCartId()) || !Intrinsics.areEqual(oldItem.getCartTotal(), newItem.getCartTotal()) || !Intrinsics.areEqual(oldItem.getName(), newItem.getName()) || i != i2 || !Intrinsics.areEqual(oldItem.getPayable(), newItem.getPayable())) {
                return false;
            }
            return true;
        }
    };

    public static final DiffUtil.ItemCallback<InboxData.Content> getDIFF_ITEM() {
        return DIFF_ITEM;
    }

    public static final void setDIFF_ITEM(DiffUtil.ItemCallback<InboxData.Content> diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "<set-?>");
        DIFF_ITEM = diffItem;
    }
}
