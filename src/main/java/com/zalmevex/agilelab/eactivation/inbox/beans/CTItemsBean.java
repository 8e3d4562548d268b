package com.zalmevex.agilelab.eactivation.inbox.beans;

/**
 * The string fields default to null when unset. Only noOfAllocations has a non-null default.
 */
public class CTItemsBean {
    private String dbpFlag;
    private String freebiesBooster;
    private String freebiesorBoosterPlanName;
    private String itemType;
    /**
     * This is a primitive int, so missing input leaves 0, which looks the same as a real count of
     * zero.
     */
    private int noOfAllocations;

    public String getDbpFlag() {
        return this.dbpFlag;
    }

    public String getFreebiesBooster() {
        return this.freebiesBooster;
    }

    public String getFreebiesorBoosterPlanName() {
        return this.freebiesorBoosterPlanName;
    }

    public String getItemType() {
        return this.itemType;
    }

    public int getNoOfAllocations() {
        return this.noOfAllocations;
    }

    public void setDbpFlag(String dbpFlag2) {
        this.dbpFlag = dbpFlag2;
    }

    public void setFreebiesBooster(String freebiesBooster2) {
        this.freebiesBooster = freebiesBooster2;
    }

    public void setFreebiesorBoosterPlanName(String freebiesorBoosterPlanName2) {
        this.freebiesorBoosterPlanName = freebiesorBoosterPlanName2;
    }

    public void setItemType(String itemType2) {
        this.itemType = itemType2;
    }

    public void setNoOfAllocations(int noOfAllocations2) {
        this.noOfAllocations = noOfAllocations2;
    }
}
