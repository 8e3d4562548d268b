/*
 * Holds one retailer-funded row for the payment-options list. It carries the same payer, payee,
 * purpose, URL, amount and remark values as the customer row, but has an e-payment URL in place of
 * the payment URL and no beneficiary or fingerprint state. Every value is set once in the
 * constructor, which then derives payMode from paymentBy through
 * PaymentType.ItemViewType.getViewType. The class exposes only getters, so a row cannot change
 * after it is built.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.PaymentType;

/**
 * @class RetailerPayData
 */
public class RetailerPayData extends BaseModel<RetailerPayData> {

    private final String TAG = RetailerPayData.class.getSimpleName();
    private String paymentFor;
    private String paymentBy;
    private String paymentTo;
    private String purposeCode;
    private String purposeRefID;
    private String enquiryUrl;
    private String epaymentUrl;
    private double premiumAmt;
    private String remark;
    /**
     * This is the list view-type code returned by getPayMode. Nothing reassigns it after the
     * constructor.
     */
    private int payMode;

    public RetailerPayData(String paymentFor, String paymentBy, String paymentTo, String purposeCode, String purposeRefID, String enquiryUrl, String epaymentUrl, double premiumAmt, String remark) {
        this.paymentFor = paymentFor;
        this.paymentBy = paymentBy;
        this.paymentTo = paymentTo;
        this.purposeCode = purposeCode;
        this.purposeRefID = purposeRefID;
        this.enquiryUrl = enquiryUrl;
        this.epaymentUrl = epaymentUrl;
        this.premiumAmt = premiumAmt;
        this.remark = remark;
        // This must follow the assignment of paymentBy. Calling it earlier would compute the view
        // type from null.
        setPaymentMode();
    }

    @Override
    public String getAttributeToSearch() {
        return null;
    }

    @Override
    public int compare(RetailerPayData o1, RetailerPayData o2) {
        return 0;
    }

    private void setPaymentMode() {
        this.payMode = PaymentType.ItemViewType.getViewType(paymentBy);
    }

    @Override
    public int getPayMode() {
        return payMode;
    }

    public String getPaymentBy() {
        return paymentBy;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPaymentTo() {
        return paymentTo;
    }

    public double getPremiumAmt() {
        return premiumAmt;
    }

    public String getRemark() {
        return remark;
    }

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public String getEpaymentUrl() {
        return epaymentUrl;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefID() {
        return purposeRefID;
    }
}
