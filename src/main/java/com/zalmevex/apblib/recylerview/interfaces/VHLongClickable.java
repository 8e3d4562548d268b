package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when a row, or a view inside it, is long-clicked.
 */
public interface VHLongClickable {

    void onViewHolderLongClicked(ItemVH vh, View view);
}
