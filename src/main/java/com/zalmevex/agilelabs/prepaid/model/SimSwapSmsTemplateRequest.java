/*
 * Bundles five request values: product type, journey type, app name, the isjk10 flag and a key.
 * The constructor sets all five together. Four of them can later be replaced through setters,
 * while key is assigned only in the constructor.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class SimSwapSmsTemplateRequest {

    private String productType;
    private String journeyType;
    private String appName;
    /**
     * A boxed Boolean, so it may hold null as well as true or false; callers that unbox getIsjk10
     * must allow for null.
     */
    private Boolean isjk10;
    private String key;

    public SimSwapSmsTemplateRequest(String productType, String journeyType, String appName, Boolean isjk10,String key) {
        this.productType = productType;
        this.journeyType = journeyType;
        this.appName = appName;
        this.isjk10 = isjk10;
        this.key = key;
    }

    public String getAppName() {
        return appName;
    }

    public Boolean getIsjk10() {
        return isjk10;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public String getProductType() {
        return productType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsjk10(Boolean isjk10) {
        this.isjk10 = isjk10;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

}
