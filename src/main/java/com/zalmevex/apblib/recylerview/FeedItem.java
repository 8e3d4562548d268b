package com.zalmevex.apblib.recylerview;

import java.util.HashMap;

/**
 * One row of a form list: the view type name that picks its view holder, the data that the holder
 * binds, and for the calculative group the form's current values.
 */
public class FeedItem<V> {

    private final String viewType;
    private final V bindingData;
    private HashMap<String, String> formDataMap;
    private boolean expandState;

    public FeedItem(String viewType, V bindingData) {
        this.viewType = viewType;
        this.bindingData = bindingData;
    }

    public FeedItem(String viewType, V bindingData, HashMap<String, String> formDataMap) {
        this(viewType, bindingData);
        this.formDataMap = formDataMap;
    }

    public String getViewType() {
        return viewType;
    }

    public V getBindingData() {
        return bindingData;
    }

    public HashMap<String, String> getFormDataMap() {
        return formDataMap;
    }

    public boolean getExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }

    @Override
    public String toString() {
        return viewType + ": " + bindingData;
    }
}
