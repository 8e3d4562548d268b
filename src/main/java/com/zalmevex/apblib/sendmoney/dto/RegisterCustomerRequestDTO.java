/*
 * Holds eleven request strings, each written only through its setter, with no getters or checks;
 * unset fields stay null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class RegisterCustomerRequestDTO {
    private String channel;
    private String customerId;
    private String dob;
    private String fName;
    private String feSessionId;
    private String lName;
    private String latitude;
    private String longitude;
    private String shopName;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * The setter names keep the capital letter of fName and lName (setFName, setLName), unlike
     * setFname and setLname in RegisterCustomerConfirmRequestDTO.
     */
    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    /**
     * Coordinates are text, so the caller's formatting decides what is stored.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Set apart from ver; each of the two needs its own call.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
