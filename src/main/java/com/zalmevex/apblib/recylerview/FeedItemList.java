package com.zalmevex.apblib.recylerview;

import java.util.ArrayList;

/**
 * The rows of a form list, in display order.
 */
public class FeedItemList extends ArrayList<FeedItem> {

    public FeedItemList() {
        super();
    }

    /** Adds the row at the end and gives the position it took. */
    public int addItem(FeedItem item) {
        add(item);
        return size() - 1;
    }
}
