/*
 * Holds one main-screen feature entry: product key, display name, an int icon value, an access key
 * and a flag saying whether it may be opened.
 */
package com.zalmevex.apblib.model;

public class MainScreenFeatureItemModel {
    private String accessKey;
    private String productKey;
    private String productName;
    /**
     * Defaults to true, so an item counts as accessible unless setAuthorizedToAccess(false) is
     * called.
     */
    private boolean isAuthorizedToAccess = true;
    private int icon;

    /**
     * Leaves every string null and the icon at 0; the three-argument constructor sets key, name
     * and icon but never the access key.
     */
    public MainScreenFeatureItemModel() {
    }

    public MainScreenFeatureItemModel(String productKey, String productName, int icon) {
        this.productKey = productKey;
        this.productName = productName;
        this.icon = icon;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isAuthorizedToAccessFeature() {
        return isAuthorizedToAccess;
    }

    public void setAuthorizedToAccess(boolean authorizedToAccess) {
        isAuthorizedToAccess = authorizedToAccess;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
