/*
 * Collects the KUA onboarding request: customer type and id, session, version, the PAN with its
 * acknowledgement number and date, a user identifier and its type, the consent flag and the
 * captured PID data. Values go in through setters.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class KUAOnBoardingRequestDto {
    /**
     * A primitive boolean, so consent reads false until setConsentFlag(true) is called.
     */
    private boolean consentFlag;
    private String custType;
    private String customerId;
    private String feSessionId;
    private String pan;
    private String panAckDate;
    private String panAckNo;
    /**
     * The biometric capture, held as the PID type from the biometric core library.
     */
    private PIDDataClass pidData;
    private String userIdentifier;
    private String userIdentifierType;
    private String ver;

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    /**
     * The only getter, so customerId is the one field a caller can read back.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanAckDate(String panAckDate) {
        this.panAckDate = panAckDate;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setPidData(PIDDataClass pidData) {
        this.pidData = pidData;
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
