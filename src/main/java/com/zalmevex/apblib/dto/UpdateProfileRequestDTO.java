/*
 * Gathers a profile update into one mutable object: customer data as strings, five booleans naming
 * which sections are included, nested AUA, nominee, guardian and address objects, and the poaType
 * with poaPht1Name to poaPht5Name. Nothing ties the flags to the data. Setting nomineeRequired to
 * true does not create nomineeDetails, and leaving it false does not clear them, so callers must
 * keep each flag and its section in step. Nested objects are stored by reference, so later changes
 * made through their own setters show up here.
 */
package com.zalmevex.apblib.dto;

/**
 * The customer profile update that eSign signs: the customer's data, nominee, guardian and correspondence address, proofs, and the Aadhaar authentication.
 */
public class UpdateProfileRequestDTO {

    /**
     * customerId and accountNumber are separate fields, and nothing here checks that the account
     * belongs to the customer.
     */
    private String customerId;

    private String accountNumber;

    /**
     * aadhaarId, uidToken and aesKey are plain strings stored as given. This class does not
     * encrypt, mask or check them.
     */
    private String aadhaarId;

    private String uidToken;

    private String aesKey;

    /**
     * The three name parts are independent strings. Any of them may stay null, since no
     * constructor or setter requires them.
     */
    private String customerFName;

    private String customerMName;

    private String customerLName;

    /**
     * customerDOB is text in whatever format the caller uses, and nothing parses it or checks its
     * range.
     */
    private String customerDOB;

    private String pan;

    /**
     * esign is a string rather than a boolean, so what it holds depends entirely on the values its
     * callers pass.
     */
    private String esign;

    private String fatherName;

    private String motherMaidenName;

    private String maritalStatus;

    private String occupation;

    /**
     * The three income fields are strings. Nothing checks that agriculturalIncome and
     * nonAgriculturalIncome add up to annualIncome, and incomeRequired does not force any of them
     * to be set.
     */
    private String annualIncome;

    private String agriculturalIncome;

    private String nonAgriculturalIncome;

    /**
     * The five flags are primitives that default to false. A request built without calling their
     * setters therefore marks every section as not required.
     */
    private boolean incomeRequired;

    private boolean panRequired;

    private boolean nomineeRequired;

    private boolean otherRequired;

    private boolean corrAddrRequired;

    /**
     * The nested objects are stored and returned by reference without copying. Each stays null
     * when its setter is never called.
     */
    private AuaDetailsDTO auaDetails;

    private NomineeDetailDTO nomineeDetails;

    private GuardianDetailDTO guardianDetails;

    /**
     * This uses the nested Address class below rather than NomineeDetailDTO's own address fields.
     * The two address shapes therefore have different field names (line1 against nomineeAddress1),
     * and copying between them must be done field by field.
     */
    private Address correspondenceAddress;

    /**
     * poaType and poaPht1Name to poaPht5Name are independent strings. Nothing ties how many names
     * are set to the poaType value, and unused slots simply stay null.
     */
    private String poaType;

    private String poaPht1Name;

    private String poaPht2Name;

    private String poaPht3Name;

    private String poaPht4Name;

    private String poaPht5Name;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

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

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getCustomerFName() {
        return customerFName;
    }

    public void setCustomerFName(String customerFName) {
        this.customerFName = customerFName;
    }

    public String getCustomerMName() {
        return customerMName;
    }

    public void setCustomerMName(String customerMName) {
        this.customerMName = customerMName;
    }

    public String getCustomerLName() {
        return customerLName;
    }

    public void setCustomerLName(String customerLName) {
        this.customerLName = customerLName;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getEsign() {
        return esign;
    }

    public void setEsign(String esign) {
        this.esign = esign;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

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

    public boolean isIncomeRequired() {
        return incomeRequired;
    }

    public void setIncomeRequired(boolean incomeRequired) {
        this.incomeRequired = incomeRequired;
    }

    public boolean isPanRequired() {
        return panRequired;
    }

    public void setPanRequired(boolean panRequired) {
        this.panRequired = panRequired;
    }

    public boolean isNomineeRequired() {
        return nomineeRequired;
    }

    public void setNomineeRequired(boolean nomineeRequired) {
        this.nomineeRequired = nomineeRequired;
    }

    public boolean isOtherRequired() {
        return otherRequired;
    }

    public void setOtherRequired(boolean otherRequired) {
        this.otherRequired = otherRequired;
    }

    public boolean isCorrAddrRequired() {
        return corrAddrRequired;
    }

    public void setCorrAddrRequired(boolean corrAddrRequired) {
        this.corrAddrRequired = corrAddrRequired;
    }

    public AuaDetailsDTO getAuaDetails() {
        return auaDetails;
    }

    public void setAuaDetails(AuaDetailsDTO auaDetails) {
        this.auaDetails = auaDetails;
    }

    public NomineeDetailDTO getNomineeDetails() {
        return nomineeDetails;
    }

    /**
     * Stores the caller's object itself, so the same NomineeDetailDTO may also be held by a
     * NomineeResponseDataDTO or another request. A change made through either holder shows in
     * both.
     */
    public void setNomineeDetails(NomineeDetailDTO nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public GuardianDetailDTO getGuardianDetails() {
        return guardianDetails;
    }

    public void setGuardianDetails(GuardianDetailDTO guardianDetails) {
        this.guardianDetails = guardianDetails;
    }

    public Address getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public void setCorrespondenceAddress(Address correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public String getPoaType() {
        return poaType;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public String getPoaPht1Name() {
        return poaPht1Name;
    }

    public void setPoaPht1Name(String poaPht1Name) {
        this.poaPht1Name = poaPht1Name;
    }

    public String getPoaPht2Name() {
        return poaPht2Name;
    }

    public void setPoaPht2Name(String poaPht2Name) {
        this.poaPht2Name = poaPht2Name;
    }

    public String getPoaPht3Name() {
        return poaPht3Name;
    }

    public void setPoaPht3Name(String poaPht3Name) {
        this.poaPht3Name = poaPht3Name;
    }

    public String getPoaPht4Name() {
        return poaPht4Name;
    }

    public void setPoaPht4Name(String poaPht4Name) {
        this.poaPht4Name = poaPht4Name;
    }

    public String getPoaPht5Name() {
        return poaPht5Name;
    }

    public void setPoaPht5Name(String poaPht5Name) {
        this.poaPht5Name = poaPht5Name;
    }

    /**
     * Address is static nested, so it is built as new UpdateProfileRequestDTO.Address() without an
     * outer instance. It has no link back to the request that holds it.
     */
    public static class Address {

        /**
         * Four ordered free-text lines. None is required, and an empty line is stored as given.
         */
        private String line1;

        private String line2;

        private String line3;

        private String line4;

        private String city;

        private String district;

        private String state;

        /**
         * zip is a String, so leading zeros are kept and no length or digit check is made.
         */
        private String zip;

        public String getLine1() {
            return line1;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public String getLine2() {
            return line2;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public String getLine3() {
            return line3;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public String getLine4() {
            return line4;
        }

        public void setLine4(String line4) {
            this.line4 = line4;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
