/*
 * Request for looking up a mobile number's operator and circle. GetNumberOperatorCircleTask turns
 * it into JSON with Gson, which uses the field names below as keys, so renaming a field changes
 * the key that is sent.
 */
package com.zalmevex.apblib.recharge.dto;

public class GetNumberOperatorCircleRequestDTO {
    /**
     * Fields left unset stay null, and Gson by default leaves null fields out of the JSON.
     */
    private String channel;
    private String feSessionId;
    private String languageId;
    private String mobNumber;
    private String retailerId;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setMobNumber(String mobNumber) {
        this.mobNumber = mobNumber;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
