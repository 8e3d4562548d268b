package com.zalmevex.apblib.apy.dto;

public class ApyProfileUpdateRequestDto {
    private ApyAddressDto address;
    private String age;
    private String amount;
    private String appVersion;
    private String applicantName;
    private String bankAccountNumber;
    private ApyConsentDto consent;
    private int contributionId;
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
