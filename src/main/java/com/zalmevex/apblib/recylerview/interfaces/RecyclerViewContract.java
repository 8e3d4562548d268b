package com.zalmevex.apblib.recylerview.interfaces;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Maps a row's view type name to a view type id, and builds the view holder for an id.
 */
public interface RecyclerViewContract {

    int getViewType(String type);

    ItemVH createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType);
}
