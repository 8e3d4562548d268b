/*
 * Carries validation data for a number. This covers input msisdn, IMSI, SIM number, migration
 * flag, product and plan type, parent account, company and customer details, and allowed product
 * and plan lists. Gson fills it from JSON, and it can be flattened into and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and the nested CREATOR rebuilds instances through that constructor. createSubmitOrderCopy
 * builds a reduced copy that leaves out the two allowed lists.
 */
package com.android.postpaid_jk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TOCValidationDetails implements Parcelable {
    /**
     * Android looks up a Parcelable's factory through a public static field named CREATOR. Here
     * that field is the only instance of the nested CREATOR class, whose constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("allowedPlan")
    @Expose
    private List<String> allowedPlan;
    @SerializedName("allowedProduct")
    @Expose
    private List<ProductFlow> allowedProduct;
    @SerializedName("companyDetails")
    @Expose
    private CompanyDetails companyDetails;
    @SerializedName("customerDetails")
    @Expose
    private TocCustomerDetails customerDetails;
    @SerializedName("imsiNumber")
    @Expose
    private String imsiNumber;
    @SerializedName("inputMsisdn")
    @Expose
    private String inputMsisdn;
    @SerializedName("isMigrated")
    @Expose
    private String isMigrated;
    @SerializedName("parentAcountNumber")
    @Expose
    private String parentAcountNumber;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("simNumber")
    @Expose
    private String simNumber;

    /**
     * Reads in exactly the order writeToParcel writes: seven strings starting with inputMsisdn,
     * then company and customer details, then the product and plan lists. Swapping two string
     * reads would silently put, for example, the IMSI into inputMsisdn, and changing a typed read
     * would misalign every value after it.
     */
    public TOCValidationDetails(Parcel parcel) {
        inputMsisdn = parcel.readString();
        imsiNumber = parcel.readString();
        simNumber = parcel.readString();
        isMigrated = parcel.readString();
        productType = parcel.readString();
        parentAcountNumber = parcel.readString();
        planType = parcel.readString();
        // The class loader lets Parcel create the app-defined class named in the stream. The cast
        // relies on writeToParcel having written a CompanyDetails at this position.
        companyDetails = (CompanyDetails) parcel.readParcelable(CompanyDetails.class.getClassLoader());
        customerDetails = (TocCustomerDetails) parcel.readParcelable(TocCustomerDetails.class.getClassLoader());
        // Uses ProductFlow.CREATOR to rebuild each element written by writeTypedList, so
        // ProductFlow must stay Parcelable with a matching CREATOR.
        allowedProduct = parcel.createTypedArrayList(ProductFlow.CREATOR);
        allowedPlan = parcel.createStringArrayList();
    }

    /**
     * No-argument constructor that leaves every field null. createSubmitOrderCopy starts from it.
     */
    public TOCValidationDetails() {
    }

    /**
     * Static shortcut that delegates to the copy method on the CREATOR singleton.
     */
    public static final TOCValidationDetails createSubmitOrderCopy(TOCValidationDetails details) {
        return CREATOR.createSubmitOrderCopy(details);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(inputMsisdn);
        parcel.writeString(imsiNumber);
        parcel.writeString(simNumber);
        parcel.writeString(isMigrated);
        parcel.writeString(productType);
        parcel.writeString(parentAcountNumber);
        parcel.writeString(planType);
        parcel.writeParcelable(companyDetails, flags);
        parcel.writeParcelable(customerDetails, flags);
        parcel.writeTypedList(allowedProduct);
        parcel.writeStringList(allowedPlan);
    }

    public final String getInputMsisdn() {
        return inputMsisdn;
    }

    public final void setInputMsisdn(String inputMsisdn) {
        this.inputMsisdn = inputMsisdn;
    }

    public final String getImsiNumber() {
        return imsiNumber;
    }

    public final void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public final String getSimNumber() {
        return simNumber;
    }

    public final void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    /**
     * Returns the raw String from the isMigrated JSON key, not a boolean, so callers must compare
     * its text themselves.
     */
    public final String isMigrated() {
        return isMigrated;
    }

    public final void setMigrated(String isMigrated) {
        this.isMigrated = isMigrated;
    }

    public final String getProductType() {
        return productType;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final String getParentAcountNumber() {
        return parentAcountNumber;
    }

    public final void setParentAcountNumber(String parentAcountNumber) {
        this.parentAcountNumber = parentAcountNumber;
    }

    public final String getPlanType() {
        return planType;
    }

    public final void setPlanType(String planType) {
        this.planType = planType;
    }

    public final CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public final void setCompanyDetails(CompanyDetails companyDetails) {
        this.companyDetails = companyDetails;
    }

    public final TocCustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public final void setCustomerDetails(TocCustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public final List<ProductFlow> getAllowedProduct() {
        return allowedProduct;
    }

    public final void setAllowedProduct(List<ProductFlow> allowedProduct) {
        this.allowedProduct = allowedProduct;
    }

    public final List<String> getAllowedPlan() {
        return allowedPlan;
    }

    public final void setAllowedPlan(List<String> allowedPlan) {
        this.allowedPlan = allowedPlan;
    }

    /**
     * Named CREATOR to match the static field. Besides the two Parcelable factory methods, it
     * hosts createSubmitOrderCopy.
     */
    public static final class CREATOR implements Creator<TOCValidationDetails> {
        private CREATOR() {
        }

        @Override
        public TOCValidationDetails createFromParcel(Parcel parcel) {
            return new TOCValidationDetails(parcel);
        }

        @Override
        public TOCValidationDetails[] newArray(int size) {
            return new TOCValidationDetails[size];
        }

        // Copies everything except the allowed product and plan lists.
        public final TOCValidationDetails createSubmitOrderCopy(TOCValidationDetails tocValidationDetails) {
            // The fresh instance keeps allowedProduct and allowedPlan null. A null argument makes
            // the first getter call below throw NullPointerException.
            TOCValidationDetails details = new TOCValidationDetails();
            details.setInputMsisdn(tocValidationDetails.getInputMsisdn());
            details.setImsiNumber(tocValidationDetails.getImsiNumber());
            details.setSimNumber(tocValidationDetails.getSimNumber());
            details.setMigrated(tocValidationDetails.isMigrated());
            details.setProductType(tocValidationDetails.getProductType());
            details.setParentAcountNumber(tocValidationDetails.getParentAcountNumber());
            details.setPlanType(tocValidationDetails.getPlanType());
            // Company and customer details are shared by reference, not cloned, so changing them
            // through either object affects both.
            details.setCompanyDetails(tocValidationDetails.getCompanyDetails());
            details.setCustomerDetails(tocValidationDetails.getCustomerDetails());
            return details;
        }
    }
}
