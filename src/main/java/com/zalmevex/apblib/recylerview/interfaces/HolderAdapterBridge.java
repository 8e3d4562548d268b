package com.zalmevex.apblib.recylerview.interfaces;

/**
 * Lets a view holder ask its adapter to redraw the row at a position.
 */
public interface HolderAdapterBridge extends VHAdapterViewSelectable {

    void notifyVHChanged(int position);
}
