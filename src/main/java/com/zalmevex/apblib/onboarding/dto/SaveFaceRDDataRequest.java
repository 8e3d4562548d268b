package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The log of one face capture made for a web journey: the RD service's result (error code and
 * text, transaction id), what the capture was for (call type) and the journey's tracking data.
 */
public class SaveFaceRDDataRequest {
    @SerializedName("errCode")
    private int errCode;
    @SerializedName("errInfo")
    private String errInfo;
    @SerializedName("txnId")
    private String txnId;
    @SerializedName("callType")
    private String callType;
    @SerializedName("trackData")
    private String trackData;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("channel")
    private String channel;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
