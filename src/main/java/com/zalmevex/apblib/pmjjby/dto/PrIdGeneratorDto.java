/*
 * Holds the values of a request: a customer's number and a retailer id, each wrapped in its own
 * nested object, plus purpose code and reference number, session id and amount; only setters exist
 * at every level.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class PrIdGeneratorDto {
    private Customer customer;
    private String purposeCode;
    private String purposeRefNumber;
    private Retailer retailer;
    private String sessionId;
    /**
     * A double, while the other requests in this package keep amounts as text.
     */
    private double txnAmount;

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    /**
     * Nested so the customer's number sits inside its own object rather than beside the other
     * fields.
     */
    public static class Customer {
        private String msisdn;

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    public static class Retailer {
        private String retId;

        public void setRetId(String retId) {
            this.retId = retId;
        }
    }
}
