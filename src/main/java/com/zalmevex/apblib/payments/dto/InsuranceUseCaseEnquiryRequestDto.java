/*
 * Holds the body of an insurance use-case enquiry. It carries the amount, channel, session,
 * insurance id, partner transaction reference, source and version, plus the payer's mobile number.
 * It has setters only.
 */
package com.zalmevex.apblib.payments.dto;

public class InsuranceUseCaseEnquiryRequestDto {
    /**
     * Kept as a string, so whatever formatting the caller passes is stored unchanged.
     */
    private String amount;
    private String channel;
    private String feSessionId;
    private FromDetails fromDetails;
    private String insuranceId;
    private String partnerTxnRefNo;
    private String sourceId;
    private String ver;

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
     * Every field stays null until its setter runs, and no setter checks its value.
     */
    public void setFromDetails(FromDetails fromDetails) {
        this.fromDetails = fromDetails;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setPartnerTxnRefNo(String partnerTxnRefNo) {
        this.partnerTxnRefNo = partnerTxnRefNo;
    }

    /** The payer: the customer's mobile number. */
    public static class FromDetails {
        private String mobileNo;

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
