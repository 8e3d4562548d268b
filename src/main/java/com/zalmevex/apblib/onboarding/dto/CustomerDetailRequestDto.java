/*
 * Holds the body of a customer detail request. Identity, income, PAN, consent and contact values
 * are flat text fields, and three nested blocks hold the permanent address, the guardian and the
 * nominee. Every field, in the outer class and in the nested ones, has a setter and no getter, so
 * values are only put in here and are read by whatever takes the object whole. Address,
 * GuardianDetails and NomineeDetails are inner classes, not static ones, so each instance has to
 * be created through an existing request, as in request.new Address(), and holds a hidden
 * reference to it.
 */
package com.zalmevex.apblib.onboarding.dto;

public class CustomerDetailRequestDto {
    /**
     * Income and amount values are kept as text; the class neither parses nor checks them.
     */
    private String agriculturalIncome;
    private String amount;
    private String annualIncome;
    private String channel;
    /**
     * A primitive, so it is false unless setCurrAddressSameAsPerAddress(true) is called.
     */
    private boolean currAddressSameAsPerAddress;
    private String custType;
    private String customerId;
    /**
     * dbtConsent is text here, as in AadhaarBlock, and not a boolean like consentFlag in the AUA
     * request.
     */
    private String dbtConsent;
    /**
     * dob, like panAckDate, is a plain string; no date format is applied or checked here.
     */
    private String dob;
    private String email;
    private String fatherName;
    private String feSessionId;
    /**
     * gender is a plain string; the class does not tie it to the one-letter code that
     * AadhaarBlock.setGender keeps.
     */
    private String gender;
    /**
     * Null until setGuardianDetails is called; a GuardianDetails has to be built through a request
     * instance with the inner-class new syntax.
     */
    private GuardianDetails guardianDetails;
    private String maritalStatus;
    private String motherMaidenName;
    private String msme;
    private String name;
    /**
     * Null until setNomineeDetails is called, like guardianDetails.
     */
    private NomineeDetails nomineeDetails;
    private String nonAgriculturalIncome;
    private String occupation;
    /**
     * pan, panAckDate and panAckNo are separate strings; nothing here requires any one of them to
     * be set.
     */
    private String pan;
    private String panAckDate;
    private String panAckNo;
    /**
     * The only Address field of the request; it is null until set.
     */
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

    /**
     * Its street lines are line1 to line4, and city, district, state and zip are each set
     * separately.
     */
    public class Address {
        private String city;

        /**
         * Each setter stores the value as given, with no trimming or null check.
         */
        public void setCity(String city) {
            this.city = city;
        }
        private String district;

        public void setDistrict(String district) {
            this.district = district;
        }
        private String line1;

        public void setLine1(String line1) {
            this.line1 = line1;
        }
        private String line2;

        public void setLine2(String line2) {
            this.line2 = line2;
        }
        private String line3;

        public void setLine3(String line3) {
            this.line3 = line3;
        }
        private String line4;

        public void setLine4(String line4) {
            this.line4 = line4;
        }
        private String state;

        public void setState(String state) {
            this.state = state;
        }
        /**
         * The postal code is named zip here, while AadhaarBlock names its postal codes
         * perPostalCode, localPostalCode and the like.
         */
        private String zip;

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

    /**
     * Non-static like Address. Its fields use the guardian spelling, while AadhaarBlock spells its
     * guardian name and date fields gaurdian (gaurdianFname, gaurdianDob).
     */
    public class GuardianDetails {
        private String guardianAddress1;

        public void setGuardianAddress1(String guardianAddress1) {
            this.guardianAddress1 = guardianAddress1;
        }
        private String guardianAddress2;

        public void setGuardianAddress2(String guardianAddress2) {
            this.guardianAddress2 = guardianAddress2;
        }
        private String guardianAddress3;

        public void setGuardianAddress3(String guardianAddress3) {
            this.guardianAddress3 = guardianAddress3;
        }
        private String guardianAddress4;

        public void setGuardianAddress4(String guardianAddress4) {
            this.guardianAddress4 = guardianAddress4;
        }
        private String guardianCity;

        public void setGuardianCity(String guardianCity) {
            this.guardianCity = guardianCity;
        }
        /**
         * Named guardianDateOfBirth here, against gaurdianDob in AadhaarBlock; it is kept as text.
         */
        private String guardianDateOfBirth;

        public void setGuardianDateOfBirth(String guardianDateOfBirth) {
            this.guardianDateOfBirth = guardianDateOfBirth;
        }
        private String guardianDistrict;

        public void setGuardianDistrict(String guardianDistrict) {
            this.guardianDistrict = guardianDistrict;
        }
        private String guardianFname;

        public void setGuardianFname(String guardianFname) {
            this.guardianFname = guardianFname;
        }
        private String guardianLname;

        public void setGuardianLname(String guardianLname) {
            this.guardianLname = guardianLname;
        }
        private String guardianMname;

        public void setGuardianMname(String guardianMname) {
            this.guardianMname = guardianMname;
        }
        private String guardianRelationship;

        public void setGuardianRelationship(String guardianRelationship) {
            this.guardianRelationship = guardianRelationship;
        }
        private String guardianState;

        public void setGuardianState(String guardianState) {
            this.guardianState = guardianState;
        }
        /**
         * Named guardianZip, where AadhaarBlock has guardianPostalCode.
         */
        private String guardianZip;

        public void setGuardianZip(String guardianZip) {
            this.guardianZip = guardianZip;
        }
    }

    /**
     * Non-static like Address. Its address lines are nomineeAddress1 to nomineeAddress4, while
     * AadhaarBlock calls them nomineelocalAddress1 to nomineelocalAddress4.
     */
    public class NomineeDetails {
        private String nomineeAddress1;

        public void setNomineeAddress1(String nomineeAddress1) {
            this.nomineeAddress1 = nomineeAddress1;
        }
        private String nomineeAddress2;

        public void setNomineeAddress2(String nomineeAddress2) {
            this.nomineeAddress2 = nomineeAddress2;
        }
        private String nomineeAddress3;

        public void setNomineeAddress3(String nomineeAddress3) {
            this.nomineeAddress3 = nomineeAddress3;
        }
        private String nomineeAddress4;

        public void setNomineeAddress4(String nomineeAddress4) {
            this.nomineeAddress4 = nomineeAddress4;
        }
        private String nomineeCity;

        public void setNomineeCity(String nomineeCity) {
            this.nomineeCity = nomineeCity;
        }
        private String nomineeDistrict;

        public void setNomineeDistrict(String nomineeDistrict) {
            this.nomineeDistrict = nomineeDistrict;
        }
        private String nomineeFname;

        public void setNomineeFname(String nomineeFname) {
            this.nomineeFname = nomineeFname;
        }
        private String nomineeLname;

        public void setNomineeLname(String nomineeLname) {
            this.nomineeLname = nomineeLname;
        }
        private String nomineeMname;

        public void setNomineeMname(String nomineeMname) {
            this.nomineeMname = nomineeMname;
        }
        private String nomineeRelationship;

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
        }
        private String nomineeState;

        public void setNomineeState(String nomineeState) {
            this.nomineeState = nomineeState;
        }
        /**
         * Named nomineeZip, where AadhaarBlock has nomineelocalPostalCode.
         */
        private String nomineeZip;

        public void setNomineeZip(String nomineeZip) {
            this.nomineeZip = nomineeZip;
        }
        /**
         * Spelled with a lower-case d, as its setter setNomineedateOfBirth is, unlike
         * guardianDateOfBirth.
         */
        private String nomineedateOfBirth;

        public void setNomineedateOfBirth(String nomineedateOfBirth) {
            this.nomineedateOfBirth = nomineedateOfBirth;
        }
    }
}
