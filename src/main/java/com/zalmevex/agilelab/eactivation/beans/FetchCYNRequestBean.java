/*
 * Request bean carrying four string criteria: a search pattern, an HLR number, a sales channel id
 * and a store id. It has plain accessors and does no validation.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class FetchCYNRequestBean
{
   /**
    * Stored as given. The bean does not interpret the pattern syntax or check the pattern against
    * the other fields.
    */
   private String searchPattern;

   private String hlrNo;

   private String salesChannelId;

   private String storeId;

    public String getHlrNo() {
        return hlrNo;
    }

    public String getSalesChannelId() {
        return salesChannelId;
    }

    public String getSearchPattern() {
        return searchPattern;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setSalesChannelId(String salesChannelId) {
        this.salesChannelId = salesChannelId;
    }

    public void setSearchPattern(String searchPattern) {
        this.searchPattern = searchPattern;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
