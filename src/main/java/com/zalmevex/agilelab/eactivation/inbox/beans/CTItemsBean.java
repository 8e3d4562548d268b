/*
 * Holds one item's type, plan name, flag text and allocation count as plain readable and writable
 * fields.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public class CTItemsBean {
    /**
     * The flag is kept as a String, so any text or null can be stored; the class checks no values.
     */
    private String dbpFlag;
    private String freebiesBooster;
    private String freebiesorBoosterPlanName;
    private String itemType;
    /**
     * Primitive int, so it reads 0 until set and cannot tell an unset count apart from a real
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

    public void setDbpFlag(String dbpFlag) {
        this.dbpFlag = dbpFlag;
    }

    public void setFreebiesBooster(String freebiesBooster) {
        this.freebiesBooster = freebiesBooster;
    }

    public void setFreebiesorBoosterPlanName(String freebiesorBoosterPlanName) {
        this.freebiesorBoosterPlanName = freebiesorBoosterPlanName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNoOfAllocations(int noOfAllocations) {
        this.noOfAllocations = noOfAllocations;
    }
}
