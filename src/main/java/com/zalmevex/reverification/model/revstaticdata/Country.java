/*
 * Gson-mapped country entry carrying a name, code, numeric id, several yes/no flags and two string
 * lists; getLabel supplies countryName as the Labeled display text. Boolean flags absent from the
 * JSON read as false, and both lists stay null when their keys are missing.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("countryName")
    @Expose
    private String countryName;

    @SerializedName("isOutstation")
    @Expose
    private boolean isOutstation;

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("isFNT")
    @Expose
    private boolean isFNT;

    @SerializedName("isFN")
    @Expose
    private boolean isFN;

    /**
     * Filled from the JSON key "nationalityList", not "nationality", so the wire name and the
     * field name must be changed together or the value silently stays null.
     */
    @SerializedName("nationalityList")
    @Expose
    private List<String> nationality = null;

    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;

    @SerializedName("isVisaRequired")
    @Expose
    private boolean isVisaRequired;

    @SerializedName("isLocal")
    @Expose
    private boolean isLocal;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * The explicit false equals the primitive default, so a missing key and an explicit false in
     * the JSON give the same value.
     */
    @SerializedName("isRtvOtpRequired")
    @Expose
    private boolean isRtvOtpRequired=false;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public String getLabel() {
        // Returns null when the JSON had no "countryName", so label consumers see null for that
        // entry.
        return countryName;
    }

    public List<String> getCustomerType() {
        return customerType;
    }

    public long getId() {
        return id;
    }

    public List<String> getNationality() {
        return nationality;
    }

    /**
     * These getter names double the "is" prefix because the fields themselves start with "is";
     * isRtvOtpRequired is the one flag accessor that does not.
     */
    public boolean isIsFN() {
        return isFN;
    }

    public boolean isIsFNT() {
        return isFNT;
    }

    public boolean isIsLocal() {
        return isLocal;
    }

    public boolean isIsOutstation() {
        return isOutstation;
    }

    public boolean isIsVisaRequired() {
        return isVisaRequired;
    }

    public boolean isRtvOtpRequired() {
        return isRtvOtpRequired;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFN(boolean isFN) {
        this.isFN = isFN;
    }

    public void setIsFNT(boolean isFNT) {
        this.isFNT = isFNT;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsOutstation(boolean isOutstation) {
        this.isOutstation = isOutstation;
    }

    public void setIsVisaRequired(boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

    public void setNationality(List<String> nationality) {
        this.nationality = nationality;
    }

    /**
     * The setter name also drops the doubled prefix, unlike the setIsX setters above, so
     * bean-style lookups must use setRtvOtpRequired.
     */
    public void setRtvOtpRequired(boolean rtvOtpRequired) {
        isRtvOtpRequired = rtvOtpRequired;
    }
}
