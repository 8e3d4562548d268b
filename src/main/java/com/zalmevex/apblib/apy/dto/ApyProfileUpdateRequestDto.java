/*
 * Request body of the APY profile update, built through its setters and passed between screens as
 * a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same
 * sequence, because a Parcel holds no field names. Reading in any other sequence shifts values
 * into the wrong fields. Nested address and consent objects travel as parcelables, the
 * contribution id as an int, and every other value as a nullable string.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ApyProfileUpdateRequestDto implements Parcelable {
    private ApyAddressDto address;
    private String age;
    private String amount;
    private String appVersion;
    private String applicantName;
    private String bankAccountNumber;
    private ApyConsentDto consent;
    /**
     * A primitive int, so it reads 0 when never set and travels as 0 through the parcel.
     */
    private int contributionId;
    /**
     * Dates, flags and amounts are plain strings, and this class checks none of their formats.
     */
    private String customerDob;
    private String customerTitle;
    private String fatcaApplicable;
    private ApyConsentDto fatcaConsent;
    private String fatcaTimestamp;
    private String feSessionId;
    private String guardianDob;
    private String guardianName;
    private String incomeTaxPayer;
    private String maritalStatus;
    private String mobileNumber;
    private String nomineeDob;
    private String nomineeMinor;
    private String nomineeName;
    private String nomineeRelation;
    private String otherSchemes;
    private String pension;
    private String plan;
    private String spouseName;

    /**
     * Leaves every reference null and the contribution id 0 until the setters run.
     */
    public ApyProfileUpdateRequestDto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one method must go into
     * the other at the same place.
     */
    protected ApyProfileUpdateRequestDto(Parcel in) {
        // Reads with the nested type's own class loader; a null written on the other side comes
        // back as null.
        address = in.readParcelable(ApyAddressDto.class.getClassLoader());
        age = in.readString();
        amount = in.readString();
        appVersion = in.readString();
        applicantName = in.readString();
        bankAccountNumber = in.readString();
        consent = in.readParcelable(ApyConsentDto.class.getClassLoader());
        // This readInt pairs with the writeInt of contributionId. Swapping it for a string read
        // would throw off every later field.
        contributionId = in.readInt();
        customerDob = in.readString();
        customerTitle = in.readString();
        fatcaApplicable = in.readString();
        fatcaConsent = in.readParcelable(ApyConsentDto.class.getClassLoader());
        fatcaTimestamp = in.readString();
        feSessionId = in.readString();
        guardianDob = in.readString();
        guardianName = in.readString();
        incomeTaxPayer = in.readString();
        maritalStatus = in.readString();
        mobileNumber = in.readString();
        nomineeDob = in.readString();
        nomineeMinor = in.readString();
        nomineeName = in.readString();
        nomineeRelation = in.readString();
        otherSchemes = in.readString();
        pension = in.readString();
        plan = in.readString();
        spouseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker for a missing address, which readParcelable turns
        // back into null.
        dest.writeParcelable(address, flags);
        dest.writeString(age);
        dest.writeString(amount);
        dest.writeString(appVersion);
        dest.writeString(applicantName);
        dest.writeString(bankAccountNumber);
        dest.writeParcelable(consent, flags);
        dest.writeInt(contributionId);
        dest.writeString(customerDob);
        dest.writeString(customerTitle);
        dest.writeString(fatcaApplicable);
        dest.writeParcelable(fatcaConsent, flags);
        dest.writeString(fatcaTimestamp);
        dest.writeString(feSessionId);
        dest.writeString(guardianDob);
        dest.writeString(guardianName);
        dest.writeString(incomeTaxPayer);
        dest.writeString(maritalStatus);
        dest.writeString(mobileNumber);
        dest.writeString(nomineeDob);
        dest.writeString(nomineeMinor);
        dest.writeString(nomineeName);
        dest.writeString(nomineeRelation);
        dest.writeString(otherSchemes);
        dest.writeString(pension);
        dest.writeString(plan);
        dest.writeString(spouseName);
    }

    /**
     * 0 says that no file descriptors are inside this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR, which the framework finds by name to rebuild
     * the object.
     */
    public static final Creator<ApyProfileUpdateRequestDto> CREATOR = new Creator<ApyProfileUpdateRequestDto>() {
        @Override
        public ApyProfileUpdateRequestDto createFromParcel(Parcel in) {
            return new ApyProfileUpdateRequestDto(in);
        }

        @Override
        public ApyProfileUpdateRequestDto[] newArray(int size) {
            return new ApyProfileUpdateRequestDto[size];
        }
    };

    public void setAddress(ApyAddressDto address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    /**
     * consent and fatcaConsent are two separate objects of the same type, each parcelled on its
     * own.
     */
    public void setConsent(ApyConsentDto consent) {
        this.consent = consent;
    }

    public void setContributionId(int contributionId) {
        this.contributionId = contributionId;
    }

    public void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public void setFatcaApplicable(String fatcaApplicable) {
        this.fatcaApplicable = fatcaApplicable;
    }

    public void setFatcaConsent(ApyConsentDto fatcaConsent) {
        this.fatcaConsent = fatcaConsent;
    }

    public void setFatcaTimestamp(String fatcaTimestamp) {
        this.fatcaTimestamp = fatcaTimestamp;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setGuardianDob(String guardianDob) {
        this.guardianDob = guardianDob;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setIncomeTaxPayer(String incomeTaxPayer) {
        this.incomeTaxPayer = incomeTaxPayer;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeMinor(String nomineeMinor) {
        this.nomineeMinor = nomineeMinor;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    public void setOtherSchemes(String otherSchemes) {
        this.otherSchemes = otherSchemes;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }
}
