/*
 * Models the profile reply in three levels. This response, which extends GenericResponseDTO, holds
 * one ProfileInfo; ProfileInfo holds the three name parts and one CustDetails; CustDetails holds
 * everything else, from account and identity values to income, two addresses, nominee and
 * guardian. Every level stores what it is given and returns null for anything unset, so a chain
 * like getProfileInfo().getCustDetails() throws NullPointerException when either level is missing.
 * Nothing converts or checks the strings, and no code here copies them into EsignBlock.
 */
package com.zalmevex.apblib.dto;

/**
 * A customer's profile as the bank holds it, for the eSign journey.
 */
public class EsignProfileResponseDTO extends GenericResponseDTO {

    /**
     * The only field at this level; a reply without a profile leaves it null.
     */
    private ProfileInfo profileInfo;

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    /**
     * Static, so it can be created without an enclosing response object, which also lets
     * reflective mappers build it on its own. It keeps the name parts apart from CustDetails.
     */
    public static class ProfileInfo {

        /**
         * Upper-case, underscored names unlike the rest of the file. A mapper that keys on field
         * names would look for CUST_FIRST_NAME exactly as written.
         */
        private String CUST_FIRST_NAME;

        private String CUST_MIDDLE_NAME;

        private String CUST_LAST_NAME;

        /**
         * Null until set, so getCustDetails() can return null even when all three name parts are
         * present.
         */
        private CustDetails custDetails;

        /**
         * Accessors keep the field's upper-case spelling after get and set. A bean tool deriving
         * property names from them therefore sees CUST_FIRST_NAME unchanged, since names starting
         * with two capitals are not lower-cased.
         */
        public String getCUST_FIRST_NAME() {
            return CUST_FIRST_NAME;
        }

        public void setCUST_FIRST_NAME(String CUST_FIRST_NAME) {
            this.CUST_FIRST_NAME = CUST_FIRST_NAME;
        }

        public String getCUST_MIDDLE_NAME() {
            return CUST_MIDDLE_NAME;
        }

        public void setCUST_MIDDLE_NAME(String CUST_MIDDLE_NAME) {
            this.CUST_MIDDLE_NAME = CUST_MIDDLE_NAME;
        }

        public String getCUST_LAST_NAME() {
            return CUST_LAST_NAME;
        }

        public void setCUST_LAST_NAME(String CUST_LAST_NAME) {
            this.CUST_LAST_NAME = CUST_LAST_NAME;
        }

        public CustDetails getCustDetails() {
            return custDetails;
        }

        public void setCustDetails(CustDetails custDetails) {
            this.custDetails = custDetails;
        }
    }

    /**
     * Static for the same reason as ProfileInfo, and it holds no reference back to ProfileInfo.
     * Compared with EsignBlock it has no custMsisdn, proof-of-address, required-flag or
     * guardianCountry fields, and the name parts sit one level up in ProfileInfo.
     */
    public static class CustDetails {

        /**
         * Identifiers and statuses come first: account number, Aadhaar id, UID token, PAN and its
         * status, registration status and the eSign value, each a String kept as received.
         */
        private String accountNumber;

        private String aadhaarId;

        private String uidToken;

        private String pan;

        private String panStatus;

        private String regStatus;

        /**
         * Same eSign field name and geteSign/seteSign accessors as in EsignBlock, so the value can
         * be moved between the two without renaming.
         */
        private String eSign;

        /**
         * Named dateOfBirth here but custDOB in EsignBlock, so a copy between the two must pair
         * these names by hand.
         */
        private String dateOfBirth;

        private String custGender;

        private String fatherName;

        /**
         * Called motherMaidenName here and motherName in EsignBlock.
         */
        private String motherMaidenName;

        private String maritalStatus;

        private String occupation;

        /**
         * Three separate income Strings under the same names EsignBlock uses. Nothing adds them
         * together or checks them against one another.
         */
        private String annualIncome;

        private String agriculturalIncome;

        private String nonAgriculturalIncome;

        /**
         * Permanent and local addresses use the same eight part names as EsignBlock: four
         * free-text lines, then city, district, state and postal code.
         */
        private String permanentAddress1;

        private String permanentAddress2;

        private String permanentAddress3;

        private String permanentAddress4;

        private String permanentCity;

        private String permanentDistrict;

        private String permanentState;

        private String permanentPostalCode;

        private String localAddress1;

        private String localAddress2;

        private String localAddress3;

        private String localAddress4;

        private String localCity;

        private String localDistrict;

        private String localState;

        private String localPostalCode;

        /**
         * Nominee fields match EsignBlock's names except nomineeFname, which EsignBlock calls
         * nomineeName.
         */
        private String nomineeId;

        private String nomineeFname;

        private String nomineeDob;

        private String nomineeRelationship;

        private String nomineeAddress1;

        private String nomineeAddress2;

        private String nomineeAddress3;

        private String nomineeAddress4;

        private String nomineeCity;

        private String nomineeDistrict;

        private String nomineeState;

        private String nomineeZip;

        /**
         * Guardian names differ from EsignBlock's: guardianFname, guardianDateOfBirth and
         * guardianRelationship correspond to guardianName, guardianDob and guardianRelation there.
         * The address parts match, and EsignBlock's guardianCountry has no counterpart here.
         */
        private String guardianFname;

        private String guardianDateOfBirth;

        private String guardianRelationship;

        private String guardianAddress1;

        private String guardianAddress2;

        private String guardianAddress3;

        private String guardianAddress4;

        private String guardianCity;

        private String guardianDistrict;

        private String guardianState;

        private String guardianZip;

        /**
         * Plain accessors from here to the end of the class. Each getter returns the field as
         * stored, and each setter overwrites it, including with null.
         */
        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAadhaarId() {
            return aadhaarId;
        }

        public void setAadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
        }

        public String getUidToken() {
            return uidToken;
        }

        public void setUidToken(String uidToken) {
            this.uidToken = uidToken;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getPanStatus() {
            return panStatus;
        }

        public void setPanStatus(String panStatus) {
            this.panStatus = panStatus;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public void setRegStatus(String regStatus) {
            this.regStatus = regStatus;
        }

        /**
         * The accessor names follow the field's lower-case first letter, so a bean tool sees the
         * property as eSign.
         */
        public String geteSign() {
            return eSign;
        }

        public void seteSign(String eSign) {
            this.eSign = eSign;
        }

        /**
         * Returns the raw String. Any date parsing is left to the caller, and an empty or odd
         * value passes through unchanged.
         */
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getCustGender() {
            return custGender;
        }

        public void setCustGender(String custGender) {
            this.custGender = custGender;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        /**
         * Returns the maiden-name field, whose EsignBlock counterpart is read through
         * getMotherName.
         */
        public String getMotherMaidenName() {
            return motherMaidenName;
        }

        public void setMotherMaidenName(String motherMaidenName) {
            this.motherMaidenName = motherMaidenName;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getAnnualIncome() {
            return annualIncome;
        }

        public void setAnnualIncome(String annualIncome) {
            this.annualIncome = annualIncome;
        }

        public String getAgriculturalIncome() {
            return agriculturalIncome;
        }

        public void setAgriculturalIncome(String agriculturalIncome) {
            this.agriculturalIncome = agriculturalIncome;
        }

        public String getNonAgriculturalIncome() {
            return nonAgriculturalIncome;
        }

        public void setNonAgriculturalIncome(String nonAgriculturalIncome) {
            this.nonAgriculturalIncome = nonAgriculturalIncome;
        }

        public String getPermanentAddress1() {
            return permanentAddress1;
        }

        public void setPermanentAddress1(String permanentAddress1) {
            this.permanentAddress1 = permanentAddress1;
        }

        public String getPermanentAddress2() {
            return permanentAddress2;
        }

        public void setPermanentAddress2(String permanentAddress2) {
            this.permanentAddress2 = permanentAddress2;
        }

        public String getPermanentAddress3() {
            return permanentAddress3;
        }

        public void setPermanentAddress3(String permanentAddress3) {
            this.permanentAddress3 = permanentAddress3;
        }

        public String getPermanentAddress4() {
            return permanentAddress4;
        }

        public void setPermanentAddress4(String permanentAddress4) {
            this.permanentAddress4 = permanentAddress4;
        }

        public String getPermanentCity() {
            return permanentCity;
        }

        public void setPermanentCity(String permanentCity) {
            this.permanentCity = permanentCity;
        }

        public String getPermanentDistrict() {
            return permanentDistrict;
        }

        public void setPermanentDistrict(String permanentDistrict) {
            this.permanentDistrict = permanentDistrict;
        }

        public String getPermanentState() {
            return permanentState;
        }

        public void setPermanentState(String permanentState) {
            this.permanentState = permanentState;
        }

        public String getPermanentPostalCode() {
            return permanentPostalCode;
        }

        public void setPermanentPostalCode(String permanentPostalCode) {
            this.permanentPostalCode = permanentPostalCode;
        }

        public String getLocalAddress1() {
            return localAddress1;
        }

        public void setLocalAddress1(String localAddress1) {
            this.localAddress1 = localAddress1;
        }

        public String getLocalAddress2() {
            return localAddress2;
        }

        public void setLocalAddress2(String localAddress2) {
            this.localAddress2 = localAddress2;
        }

        public String getLocalAddress3() {
            return localAddress3;
        }

        public void setLocalAddress3(String localAddress3) {
            this.localAddress3 = localAddress3;
        }

        public String getLocalAddress4() {
            return localAddress4;
        }

        public void setLocalAddress4(String localAddress4) {
            this.localAddress4 = localAddress4;
        }

        public String getLocalCity() {
            return localCity;
        }

        public void setLocalCity(String localCity) {
            this.localCity = localCity;
        }

        public String getLocalDistrict() {
            return localDistrict;
        }

        public void setLocalDistrict(String localDistrict) {
            this.localDistrict = localDistrict;
        }

        public String getLocalState() {
            return localState;
        }

        public void setLocalState(String localState) {
            this.localState = localState;
        }

        public String getLocalPostalCode() {
            return localPostalCode;
        }

        public void setLocalPostalCode(String localPostalCode) {
            this.localPostalCode = localPostalCode;
        }

        public String getNomineeId() {
            return nomineeId;
        }

        public void setNomineeId(String nomineeId) {
            this.nomineeId = nomineeId;
        }

        /**
         * The matching EsignBlock accessor is getNomineeName, so the two cannot be paired by
         * method name alone.
         */
        public String getNomineeFname() {
            return nomineeFname;
        }

        public void setNomineeFname(String nomineeFname) {
            this.nomineeFname = nomineeFname;
        }

        public String getNomineeDob() {
            return nomineeDob;
        }

        public void setNomineeDob(String nomineeDob) {
            this.nomineeDob = nomineeDob;
        }

        public String getNomineeRelationship() {
            return nomineeRelationship;
        }

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
        }

        public String getNomineeAddress1() {
            return nomineeAddress1;
        }

        public void setNomineeAddress1(String nomineeAddress1) {
            this.nomineeAddress1 = nomineeAddress1;
        }

        public String getNomineeAddress2() {
            return nomineeAddress2;
        }

        public void setNomineeAddress2(String nomineeAddress2) {
            this.nomineeAddress2 = nomineeAddress2;
        }

        public String getNomineeAddress3() {
            return nomineeAddress3;
        }

        public void setNomineeAddress3(String nomineeAddress3) {
            this.nomineeAddress3 = nomineeAddress3;
        }

        public String getNomineeAddress4() {
            return nomineeAddress4;
        }

        public void setNomineeAddress4(String nomineeAddress4) {
            this.nomineeAddress4 = nomineeAddress4;
        }

        public String getNomineeCity() {
            return nomineeCity;
        }

        public void setNomineeCity(String nomineeCity) {
            this.nomineeCity = nomineeCity;
        }

        public String getNomineeDistrict() {
            return nomineeDistrict;
        }

        public void setNomineeDistrict(String nomineeDistrict) {
            this.nomineeDistrict = nomineeDistrict;
        }

        public String getNomineeState() {
            return nomineeState;
        }

        public void setNomineeState(String nomineeState) {
            this.nomineeState = nomineeState;
        }

        public String getNomineeZip() {
            return nomineeZip;
        }

        public void setNomineeZip(String nomineeZip) {
            this.nomineeZip = nomineeZip;
        }

        /**
         * Pairs with EsignBlock's getGuardianName; the guardian birth date and relationship
         * accessors below differ from EsignBlock's in the same way.
         */
        public String getGuardianFname() {
            return guardianFname;
        }

        public void setGuardianFname(String guardianFname) {
            this.guardianFname = guardianFname;
        }

        /**
         * EsignBlock's counterpart is getGuardianDob.
         */
        public String getGuardianDateOfBirth() {
            return guardianDateOfBirth;
        }

        public void setGuardianDateOfBirth(String guardianDateOfBirth) {
            this.guardianDateOfBirth = guardianDateOfBirth;
        }

        /**
         * EsignBlock's counterpart is getGuardianRelation.
         */
        public String getGuardianRelationship() {
            return guardianRelationship;
        }

        public void setGuardianRelationship(String guardianRelationship) {
            this.guardianRelationship = guardianRelationship;
        }

        public String getGuardianAddress1() {
            return guardianAddress1;
        }

        public void setGuardianAddress1(String guardianAddress1) {
            this.guardianAddress1 = guardianAddress1;
        }

        public String getGuardianAddress2() {
            return guardianAddress2;
        }

        public void setGuardianAddress2(String guardianAddress2) {
            this.guardianAddress2 = guardianAddress2;
        }

        public String getGuardianAddress3() {
            return guardianAddress3;
        }

        public void setGuardianAddress3(String guardianAddress3) {
            this.guardianAddress3 = guardianAddress3;
        }

        public String getGuardianAddress4() {
            return guardianAddress4;
        }

        public void setGuardianAddress4(String guardianAddress4) {
            this.guardianAddress4 = guardianAddress4;
        }

        public String getGuardianCity() {
            return guardianCity;
        }

        public void setGuardianCity(String guardianCity) {
            this.guardianCity = guardianCity;
        }

        public String getGuardianDistrict() {
            return guardianDistrict;
        }

        public void setGuardianDistrict(String guardianDistrict) {
            this.guardianDistrict = guardianDistrict;
        }

        public String getGuardianState() {
            return guardianState;
        }

        public void setGuardianState(String guardianState) {
            this.guardianState = guardianState;
        }

        /**
         * guardianZip is the last guardian address part; no country field follows it here.
         */
        public String getGuardianZip() {
            return guardianZip;
        }

        public void setGuardianZip(String guardianZip) {
            this.guardianZip = guardianZip;
        }
    }
}
