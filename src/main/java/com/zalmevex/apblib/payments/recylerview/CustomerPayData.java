/*
 * Holds one customer-funded row for the payment-options list: beneficiary, payer and payee labels,
 * purpose code and reference, enquiry and payment URLs, amount and remark, all fixed at
 * construction. The constructor also derives payMode from paymentBy through
 * PaymentType.ItemViewType.getViewType, and getPayMode reports that value to the list. Fingerprint
 * capture results (biometric data block, error code and message) and a dataUpdated flag are set
 * later, after a capture, so that CustomerViewHolder.bindData can redraw the capture outcome when
 * the row is bound again.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.PaymentType;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

/**
 * @class CustomerPayData
 */
public class CustomerPayData extends BaseModel<CustomerPayData> {

    private final String TAG = CustomerPayData.class.getSimpleName();
    private String paymentFor;
    private String paymentBy;
    private String paymentTo;
    private String purposeCode;
    private String purposeRefID;
    private String enquiryUrl;
    private String paymentUrl;
    private String beneficiaryName;
    private double premiumAmt;
    private String remark;
    /**
     * This is the list view-type code taken from paymentBy. No setter exists, so it stays fixed
     * after construction.
     */
    private int payMode;
    private String fingerPrintMsg;
    /**
     * CustomerViewHolder treats 0 as a successful capture and any other value as a failure, and
     * shows fingerPrintMsg alongside it.
     */
    private int fingerPrintErrorCode;
    /**
     * bindData replays the stored fingerprint result only when this flag is true. Rows that have
     * never been captured skip that step.
     */
    private boolean dataUpdated;
    private PIDDataClass fingerPrintData;

    public CustomerPayData(String beneficiaryName, String paymentFor, String paymentBy, String paymentTo, String purposeCode, String purposeRefID, String enquiryUrl, String paymentUrl, double premiumAmt, String remark) {
        this.beneficiaryName = beneficiaryName;
        this.paymentFor = paymentFor;
        this.paymentBy = paymentBy;
        this.paymentTo = paymentTo;
        this.purposeCode = purposeCode;
        this.purposeRefID = purposeRefID;
        this.enquiryUrl = enquiryUrl;
        this.paymentUrl = paymentUrl;
        this.premiumAmt = premiumAmt;
        this.remark = remark;
        // This must run after paymentBy is assigned, because the view type is derived from it.
        // Calling it earlier would derive the mode from null.
        setPaymentMode();
    }

    @Override
    public String getAttributeToSearch() {
        return null;
    }

    @Override
    public int compare(CustomerPayData o1, CustomerPayData o2) {
        return 0;
    }

    private void setPaymentMode() {
        payMode = PaymentType.ItemViewType.getViewType(paymentBy);
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public PIDDataClass getFingerPrintData() {
        return fingerPrintData;
    }

    public boolean isDataUpdated() {
        return dataUpdated;
    }

    public void setDataUpdated(boolean dataUpdated) {
        this.dataUpdated = dataUpdated;
    }

    /**
     * The reference is stored exactly as passed, and null clears it. A later bind forwards this
     * value to the capture callback.
     */
    public void setFingerPrintData(PIDDataClass pidData) {
        fingerPrintData = pidData;
    }

    public void setFingerPrintErrorCode(int fingerPrintErrorCode) {
        this.fingerPrintErrorCode = fingerPrintErrorCode;
    }

    public void setFingerPrintMsg(String fingerPrintMsg) {
        this.fingerPrintMsg = fingerPrintMsg;
    }

    public int getFingerPrintErrorCode() {
        return fingerPrintErrorCode;
    }

    public String getFingerPrintMsg() {
        return fingerPrintMsg;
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

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefID() {
        return purposeRefID;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
