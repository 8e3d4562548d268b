/*
 * Holds the body of the DBT consent request that OnBrdDBTAuaActionTask posts: channel, customer
 * type and id, session id, the captured PIDDataClass block, the user identifier with its type, and
 * a version. It has the same fields as AUAOnBoardingRequestDto, except that it adds prevBankIIN
 * and has no consent flag. Every field has a setter and no getter, so nothing here reads a value
 * back; the object is handed whole to the task.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class OnBoardDBTAuaRequestDTO {
    private String channel;
    private String custType;
    private String customerId;
    private String feSessionId;
    private PIDDataClass pidData;
    private String prevBankIIN;
    private String userIdentifier;
    private String userIdentifierType;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setPidData(PIDDataClass pidData) {
        this.pidData = pidData;
    }

    public void setPrevBankIIN(String prevBankIIN) {
        this.prevBankIIN = prevBankIIN;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserIdentifierType(String userIdentifierType) {
        this.userIdentifierType = userIdentifierType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
