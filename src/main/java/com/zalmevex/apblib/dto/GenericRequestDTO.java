package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every payments-bank request carries: the front-end session, the channel, the app
 * version and the language.
 */
public class GenericRequestDTO {

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("ver")
    private String ver;

    @SerializedName("langId")
    private String langId;

    /** The customer's account type ("SBA" ...), for the requests that name it. */
    @SerializedName("custType")
    private String custType;

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }
}
