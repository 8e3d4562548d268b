/*
 * Holds one bill-fetch reply as Gson reads it from JSON. Each field is filled from the key named
 * in its @SerializedName, and each getter or setter only reads or writes that one field, with no
 * parsing or checks. Amounts, dates and flags arrive and stay as strings, so a caller that does
 * arithmetic or comparison must parse them itself. Only threeMonthsBiller is an int, and
 * billAmountDetails is a list of FetchBillAmountDetail.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The reply of a utility bill fetch: the bill's amount, dates and number, the customer, and what the biller allows to pay.
 */
public class FetchBillResponseDto extends GenericResponseDTO {

    /**
     * Gson matches the key string against the JSON, not the field name. Renaming the field is
     * harmless, but changing this string stops the value from being read. A key missing from the
     * reply leaves the field null.
     */
    @SerializedName("billAmount")
    private String billAmount;

    @SerializedName("billDueDate")
    private String billDueDate;

    @SerializedName("billNumber")
    private String billNumber;

    @SerializedName("totalConvFee")
    private String totalConvFee;

    /**
     * billDueDate1 and billAmount1 are separate keys from billDueDate and billAmount. Nothing here
     * links or compares the two pairs, so each value is read and returned on its own.
     */
    @SerializedName("billDueDate1")
    private String billDueDate1;

    @SerializedName("billAmount1")
    private String billAmount1;

    /**
     * filler3 is mapped and exposed as it stands; this class gives it no meaning or format.
     */
    @SerializedName("filler3")
    private String filler3;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("billCycle")
    private String billCycle;

    @SerializedName("billDate")
    private String billDate;

    @SerializedName("decimalPaymentAllowed")
    private String decimalPaymentAllowed;

    @SerializedName("maxAdvanceAmount")
    private String maxAdvanceAmount;

    /**
     * As a primitive int this field reads as 0 when the key is absent, so a caller cannot tell a
     * missing value from an explicit 0. A JSON value that Gson cannot read as an int makes the
     * whole parse fail.
     */
    @SerializedName("threeMonthsBiller")
    private int threeMonthsBiller;

    /**
     * When the key is absent this is null rather than an empty list, so callers that iterate it
     * need a null check.
     */
    @SerializedName("billAmountDetails")
    private ArrayList<FetchBillAmountDetail> billAmountDetails;

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getTotalConvFee() {
        return totalConvFee;
    }

    public void setTotalConvFee(String totalConvFee) {
        this.totalConvFee = totalConvFee;
    }

    public String getBillDueDate1() {
        return billDueDate1;
    }

    public void setBillDueDate1(String billDueDate1) {
        this.billDueDate1 = billDueDate1;
    }

    public String getBillAmount1() {
        return billAmount1;
    }

    public void setBillAmount1(String billAmount1) {
        this.billAmount1 = billAmount1;
    }

    public String getFiller3() {
        return filler3;
    }

    public void setFiller3(String filler3) {
        this.filler3 = filler3;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getDecimalPaymentAllowed() {
        return decimalPaymentAllowed;
    }

    public void setDecimalPaymentAllowed(String decimalPaymentAllowed) {
        this.decimalPaymentAllowed = decimalPaymentAllowed;
    }

    public String getMaxAdvanceAmount() {
        return maxAdvanceAmount;
    }

    public void setMaxAdvanceAmount(String maxAdvanceAmount) {
        this.maxAdvanceAmount = maxAdvanceAmount;
    }

    public int getThreeMonthsBiller() {
        return threeMonthsBiller;
    }

    public void setThreeMonthsBiller(int threeMonthsBiller) {
        this.threeMonthsBiller = threeMonthsBiller;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<FetchBillAmountDetail> getBillAmountDetails() {
        return billAmountDetails;
    }

    public void setBillAmountDetails(ArrayList<FetchBillAmountDetail> billAmountDetails) {
        this.billAmountDetails = billAmountDetails;
    }
}
