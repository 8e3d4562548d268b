/*
 * Holds ten request strings set through setters only; unlike most request classes here, the
 * version field is named version and there is no appVersion.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendMoneyIntraRequestDTO {
    private String amount;
    private String channel;
    private String feSessionId;
    private String mPin;
    private String partnerId;
    private String reference1;
    private String reference2;
    private String tranType;
    private String type;
    private String version;

    /**
     * The amount is text, so nothing here checks its sign, its decimals or that it parses at all.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    /**
     * The setter is setmPin with a lower-case m, matching the field mPin; callers must use that
     * exact name.
     */
    public void setmPin(String mPin) {
        this.mPin = mPin;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
