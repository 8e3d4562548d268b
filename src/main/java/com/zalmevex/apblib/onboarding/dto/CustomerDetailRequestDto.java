package com.zalmevex.apblib.onboarding.dto;

public class CustomerDetailRequestDto {
    private String agriculturalIncome;
    private String amount;
    private String annualIncome;
    private String channel;
    private boolean currAddressSameAsPerAddress;
    private String custType;
    private String customerId;
    private String dbtConsent;
    private String dob;
    private String email;
    private String fatherName;
    private String feSessionId;
    private String gender;
    private GuardianDetails guardianDetails;
    private String maritalStatus;
    private String motherMaidenName;
    private String msme;
    private String name;
    private NomineeDetails nomineeDetails;
    private String nonAgriculturalIncome;
    private String occupation;
    private String pan;
    private String panAckDate;
    private String panAckNo;
    private Address permanentAddress;
    private String ver;

    public void setAgriculturalIncome(String agriculturalIncome) {
        this.agriculturalIncome = agriculturalIncome;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCurrAddressSameAsPerAddress(boolean currAddressSameAsPerAddress) {
        this.currAddressSameAsPerAddress = currAddressSameAsPerAddress;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuardianDetails(GuardianDetails guardianDetails) {
        this.guardianDetails = guardianDetails;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setMsme(String msme) {
        this.msme = msme;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNomineeDetails(NomineeDetails nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
        this.nonAgriculturalIncome = nonAgriculturalIncome;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanAckDate(String panAckDate) {
        this.panAckDate = panAckDate;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setPermanentAddress(Address permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public static class Address {
    }

    public static class GuardianDetails {
    }

    public static class NomineeDetails {
    }
}
