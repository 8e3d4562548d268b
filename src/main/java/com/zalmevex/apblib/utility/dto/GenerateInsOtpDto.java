/*
 * Builds the body of an OTP request whose fields carry no @SerializedName, so with Gson's default
 * naming each key is the field name itself. Only setters exist, so the values are read back by
 * serialization, not by Java code.
 */
package com.zalmevex.apblib.utility.dto;

import java.util.HashMap;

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

    /**
     * This nested object is written under communicationDetails. templateData is stored by
     * reference, so edits to the map after setTemplateData still show in what is serialized.
     */
    public static class CommunicationDetailsBean {
        private String languageId;

        public void setLanguageId(String languageId) {
            this.languageId = languageId;
        }
        private String templateCode;

        public void setTemplateCode(String templateCode) {
            this.templateCode = templateCode;
        }
        private HashMap<String, String> templateData;

        public void setTemplateData(HashMap<String, String> templateData) {
            this.templateData = templateData;
        }
    }
}
