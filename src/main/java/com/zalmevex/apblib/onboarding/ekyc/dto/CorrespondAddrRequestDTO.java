/*
 * Builds the correspondence address request: channel, customer type and id, session, version, the
 * poaType and the address. setCorrespondenceAddress stores the address object it is given without
 * copying it, so edits to that object made after the call still show in the request.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

public class CorrespondAddrRequestDTO {
    private String channel;
    private CorrespondAddrDataDTO correspondenceAddress;
    private String custType;
    private String customerId;
    private String feSessionId;
    private String poaType;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCorrespondenceAddress(CorrespondAddrDataDTO correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
