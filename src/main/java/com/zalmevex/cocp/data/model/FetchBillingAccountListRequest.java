/*
 * Request body carrying a type and value pair of strings, both null until set.
 */
package com.zalmevex.cocp.data.model;

public class FetchBillingAccountListRequest {
    /**
     * Package-private, so classes in this package can read or write both fields without the
     * accessors.
     */
    String requestType;
    String requestValue;

    public String getRequestType() {
        return requestType;
    }

    public String getRequestValue() {
        return requestValue;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRequestValue(String requestValue) {
        this.requestValue = requestValue;
    }
}
