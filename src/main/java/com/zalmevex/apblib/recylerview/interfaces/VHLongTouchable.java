package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when a long press inside a row starts (true) or ends (false).
 */
public interface VHLongTouchable {

    void onLongPress(ItemVH vh, View view, boolean isLongPressed);
}
