/*
 * Keeps a customer's eSign data in one mutable object and moves it between Android components as a
 * Parcelable. Ten fields are public and can be assigned directly as well as through their setters;
 * both routes reach the same storage. Parcelling goes through Gson: writeToParcel turns the whole
 * object into one JSON string, and CREATOR turns that string back into a fresh EsignBlock, so the
 * write and the read must stay a matched pair of single strings. String fields default to null and
 * the five boolean flags to false until set.
 */
package com.zalmevex.apblib.dto;

/**
 * What the eSign journey collects about a customer: identity, incomes, addresses, nominee and guardian, proofs, and which parts the update must carry.
 */
public class EsignBlock implements android.os.Parcelable {

    /**
     * Public, like custFname, custMname, custLname, custDOB, aadhaarId, pan, fatherName and the
     * two split income fields. Code may assign these directly and skip the setter, and Gson reads
     * the field itself either way.
     */
    public String custMsisdn;

    public String custFname;

    public String custMname;

    public String custLname;

    public String custDOB;

    /**
     * Private, unlike the name fields above. It changes only through setCustGender, or through
     * Gson when a parcel is read back.
     */
    private String custGender;

    public String aadhaarId;

    public String pan;

    /**
     * Status strings are kept verbatim; nothing here compares them with known values.
     */
    private String panStatus;

    /**
     * Held as given. The class never derives it from aadhaarId or checks it against that field.
     */
    private String uidToken;

    private String regStatus;

    private String accountNumber;

    /**
     * Gson uses the declared name eSign as this field's JSON key, and the accessor pair
     * geteSign/seteSign keeps the same lower-case first letter.
     */
    private String eSign;

    public String fatherName;

    private String motherName;

    private String maritalStatus;

    private String occupation;

    /**
     * Separate from the agricultural and non-agricultural amounts below. All three are Strings,
     * and nothing here adds them up or checks that they agree.
     */
    private String annualIncome;

    public String agriculturalIncome;

    public String nonAgriculturalIncome;

    /**
     * The five flags start false, so a new block has all of them off until a setter turns one on.
     * Gson writes booleans even when they are false, so each flag survives a parcel round trip
     * unchanged.
     */
    private boolean incomeRequired;

    private boolean panRequired;

    private boolean nomineeRequired;

    private boolean otherRequired;

    /**
     * Its declared name is also its key in the parcelled JSON. Renaming it here therefore means
     * changing both accessors and every direct use together.
     */
    private boolean correspondaceRequired;

    /**
     * Four free-text lines plus city, district, state and postal code. The local block below has
     * the same eight parts under local names, and neither block is copied into the other here.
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
     * poaType and the five photo slots are independent Strings. Nothing links how many slots are
     * filled to the type, and an unfilled slot stays null. Whatever these slots hold travels
     * inside the single JSON string written to the parcel, so it adds directly to the size of
     * whatever carries the parcel.
     */
    private String poaType;

    private String poaTypePhoto1;

    private String poaTypePhoto2;

    private String poaTypePhoto3;

    private String poaTypePhoto4;

    private String poaTypePhoto5;

    /**
     * Nominee details are an id, a name, a birth date, a relationship and an eight-part address.
     * Each is optional at this level, and no rule here depends on nomineeRequired.
     */
    private String nomineeId;

    private String nomineeName;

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
     * Same shape as the nominee block, plus guardianCountry, which neither the permanent nor the
     * local address has.
     */
    private String guardianName;

    private String guardianDob;

    private String guardianRelation;

    private String guardianAddress1;

    private String guardianAddress2;

    private String guardianAddress3;

    private String guardianAddress4;

    private String guardianCity;

    private String guardianDistrict;

    private String guardianState;

    private String guardianCountry;

    private String guardianZip;

    /**
     * Reads the public field, so a direct assignment made elsewhere shows up here as well.
     */
    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public String getCustFname() {
        return custFname;
    }

    public void setCustFname(String custFname) {
        this.custFname = custFname;
    }

    public String getCustMname() {
        return custMname;
    }

    public void setCustMname(String custMname) {
        this.custMname = custMname;
    }

    public String getCustLname() {
        return custLname;
    }

    public void setCustLname(String custLname) {
        this.custLname = custLname;
    }

    public String getCustDOB() {
        return custDOB;
    }

    public void setCustDOB(String custDOB) {
        this.custDOB = custDOB;
    }

    public String getCustGender() {
        return custGender;
    }

    public void setCustGender(String custGender) {
        this.custGender = custGender;
    }

    /**
     * Returns the public field, which may have been set either by setAadhaarId or by direct
     * assignment.
     */
    public String getAadhaarId() {
        return aadhaarId;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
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

    public String getUidToken() {
        return uidToken;
    }

    public void setUidToken(String uidToken) {
        this.uidToken = uidToken;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String geteSign() {
        return eSign;
    }

    public void seteSign(String eSign) {
        this.eSign = eSign;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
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

    /**
     * Boolean getters use the is prefix, and each returns false for a block where the flag was
     * never set.
     */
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

    public boolean isCorrespondaceRequired() {
        return correspondaceRequired;
    }

    public void setCorrespondaceRequired(boolean correspondaceRequired) {
        this.correspondaceRequired = correspondaceRequired;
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

    /**
     * Returns the stored type as text; nothing here turns it into a fixed set of values.
     */
    public String getPoaType() {
        return poaType;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public String getPoaTypePhoto1() {
        return poaTypePhoto1;
    }

    public void setPoaTypePhoto1(String poaTypePhoto1) {
        this.poaTypePhoto1 = poaTypePhoto1;
    }

    public String getPoaTypePhoto2() {
        return poaTypePhoto2;
    }

    public void setPoaTypePhoto2(String poaTypePhoto2) {
        this.poaTypePhoto2 = poaTypePhoto2;
    }

    public String getPoaTypePhoto3() {
        return poaTypePhoto3;
    }

    public void setPoaTypePhoto3(String poaTypePhoto3) {
        this.poaTypePhoto3 = poaTypePhoto3;
    }

    public String getPoaTypePhoto4() {
        return poaTypePhoto4;
    }

    public void setPoaTypePhoto4(String poaTypePhoto4) {
        this.poaTypePhoto4 = poaTypePhoto4;
    }

    public String getPoaTypePhoto5() {
        return poaTypePhoto5;
    }

    public void setPoaTypePhoto5(String poaTypePhoto5) {
        this.poaTypePhoto5 = poaTypePhoto5;
    }

    /**
     * Nominee accessors read and write private fields only, so these methods and Gson are the only
     * ways to change them.
     */
    public String getNomineeId() {
        return nomineeId;
    }

    public void setNomineeId(String nomineeId) {
        this.nomineeId = nomineeId;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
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

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianDob() {
        return guardianDob;
    }

    public void setGuardianDob(String guardianDob) {
        this.guardianDob = guardianDob;
    }

    public String getGuardianRelation() {
        return guardianRelation;
    }

    public void setGuardianRelation(String guardianRelation) {
        this.guardianRelation = guardianRelation;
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
     * The one address part that only the guardian block has; it stays null unless set explicitly.
     */
    public String getGuardianCountry() {
        return guardianCountry;
    }

    public void setGuardianCountry(String guardianCountry) {
        this.guardianCountry = guardianCountry;
    }

    public String getGuardianZip() {
        return guardianZip;
    }

    public void setGuardianZip(String guardianZip) {
        this.guardianZip = guardianZip;
    }

    // Parcelled as its JSON form: every field travels, whatever the screens add to it.
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors. That stays true here because only
        // a String is written.
        return 0;
    }

    /**
     * Builds a fresh Gson on each call and writes the result as one string. The flags argument is
     * not used. Gson's default settings leave null fields out of the JSON, and the reader then
     * leaves those fields null.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson walks the fields by reflection, so a newly added field is parcelled without
        // changing this method, and its declared name becomes its JSON key. For example, a block
        // with only custMsisdn and panRequired set writes custMsisdn, panRequired as true and the
        // other four flags as false.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    /**
     * Android looks this up through the public static final field named CREATOR. The unqualified
     * Creator resolves to Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<EsignBlock> CREATOR = new Creator<EsignBlock>() {
        @Override
        public EsignBlock createFromParcel(android.os.Parcel source) {
            // Reads back the single string that writeToParcel wrote and has Gson build a new
            // EsignBlock from it. Keys missing from the JSON leave their fields null or false, and
            // a null string makes Gson return null.
            return new com.google.gson.Gson().fromJson(source.readString(), EsignBlock.class);
        }

        @Override
        public EsignBlock[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new EsignBlock[size];
        }
    };
}
