package com.garnerex.retailer.feature.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home screen: its picture's url, the product it opens (deep link), and the retailer's access to that product.
 */
public class CommonData {

    @SerializedName("url")
    private String url;

    @SerializedName("deepLink")
    private String deepLink;

    @SerializedName("accessKey")
    private String accessKey;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
}
