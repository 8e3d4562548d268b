package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when a drop-down inside a row changes its selection.
 */
public interface VHAdapterViewSelectable {

    void onItemSelected(ItemVH vh, AdapterView<?> parent, View view, int position, long id);

    void onNothingSelected(ItemVH vh, AdapterView<?> parent);
}
