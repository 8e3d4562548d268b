/*
 * Immutable carrier for four request strings, set once by the constructor and exposed through
 * getters only.
 */
package com.zalmevex.agilelab.eCafCore.dslEncryption;

public class BaseESLRequest {

    private String data;

    private String key;

    private String dataContentType;

    private String timestamp;

    /**
     * All four parameters are Strings, so swapped arguments compile silently; order must be data,
     * key, dataContentType, timestamp.
     */
    public BaseESLRequest(String data, String key, String dataContentType, String timestamp) {
        this.data = data;
        this.key = key;
        this.dataContentType = dataContentType;
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public String getDataContentType() {
        return dataContentType;
    }

    public String getKey() {
        return key;
    }

    public String getTimestamp() {
        return timestamp;
    }

}
