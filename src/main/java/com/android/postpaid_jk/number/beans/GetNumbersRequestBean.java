/*
 * Request for a number search: free and vanity filters held as strings, a search criterion type
 * and value, a store id and a pre-book flag. Only storeId can be read back through a getter; the
 * other fields are write-only here.
 */
package com.android.postpaid_jk.number.beans;

public class GetNumbersRequestBean {

    private String isFree;
    private String isVanity;
    private String searchCriteriaValue;
    private String searchCriteriaType;
    private String storeId;
    private boolean isPreBook;

    public GetNumbersRequestBean() {

    }

    public String getStoreId() {
        return storeId;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsVanity(String isVanity) {
        this.isVanity = isVanity;
    }

    /**
     * Writes the isPreBook field, which starts false until this is called.
     */
    public void setPreBook(boolean preBook) {
        isPreBook = preBook;
    }

    public void setSearchCriteriaType(String searchCriteriaType) {
        this.searchCriteriaType = searchCriteriaType;
    }

    public void setSearchCriteriaValue(String searchCriteriaValue) {
        this.searchCriteriaValue = searchCriteriaValue;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
