package com.zalmevex.apblib.recylerview;

import java.util.ArrayList;

/**
 * The rows of a form list, in display order.
 */
public class FeedItemList extends ArrayList<FeedItem> {

    public FeedItemList() {
        super();
    }

    public void addItem(FeedItem item) {
        add(item);
    }
}
