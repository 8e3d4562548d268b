package com.zalmevex.apblib.recylerview.interfaces;

import android.text.Editable;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when the text of an input inside a row has changed.
 */
public interface VHTextWatcher {

    void onTextChanged(ItemVH vh, Editable editable);
}
