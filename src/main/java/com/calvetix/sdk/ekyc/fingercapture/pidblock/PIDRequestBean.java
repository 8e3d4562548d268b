package com.calvetix.sdk.ekyc.fingercapture.pidblock;

/**
 * What one capture asks of the reader: an eKYC capture (which sends the wadh option) or a plain
 * authentication, the PID environment ("P" for production), and the eKYC API version the PID block
 * is meant for.
 */
public class PIDRequestBean {

    private boolean kyc;
    private String environment;
    private String kycVersion;

    public PIDRequestBean(boolean kyc, String environment) {
        this.kyc = kyc;
        this.environment = environment;
    }

    public boolean isKyc() {
        return kyc;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getKYCVersion() {
        return kycVersion;
    }

    public void setKYCVersion(String kycVersion) {
        this.kycVersion = kycVersion;
    }
}
