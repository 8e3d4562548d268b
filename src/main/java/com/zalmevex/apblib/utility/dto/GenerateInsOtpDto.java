package com.zalmevex.apblib.utility.dto;

public class GenerateInsOtpDto {
    private String channel;
    private CommunicationDetailsBean communicationDetails;
    private String mobileNumber;
    private String requestTimestamp;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommunicationDetails(CommunicationDetailsBean communicationDetails) {
        this.communicationDetails = communicationDetails;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public static class CommunicationDetailsBean {
    }
}
