/*
 * A request for one inbox entry's detail: the entry id, the store id and a timestamp. The
 * timestamp is a string, so its format is whatever the caller writes.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public class CtInboxDetailRequestBean {

    private String id;
    private String storeId;
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
