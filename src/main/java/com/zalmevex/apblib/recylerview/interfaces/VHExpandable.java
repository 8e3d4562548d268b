package com.zalmevex.apblib.recylerview.interfaces;

/**
 * A view holder that shows its row expanded or collapsed, as the row's item says.
 */
public interface VHExpandable {

    void bind(boolean expanded);
}
