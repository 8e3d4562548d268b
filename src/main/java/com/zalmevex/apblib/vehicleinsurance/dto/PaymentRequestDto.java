/*
 * Payment request fields filled through setters only; with no getters and no SerializedName
 * annotations, a reflective serializer such as Gson keys each value by its field name, spelled as
 * it stands, authValidatior included, and leaves out the fields never set.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

public class PaymentRequestDto {
    private String authType;
    private String authValidatior;
    private String authValue;
    private String feSessionId;
    private String msisdn;
    private String paymentOptionName;
    private String prid;

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthValidatior(String authValidatior) {
        this.authValidatior = authValidatior;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public void setPrid(String prid) {
        this.prid = prid;
    }
}
