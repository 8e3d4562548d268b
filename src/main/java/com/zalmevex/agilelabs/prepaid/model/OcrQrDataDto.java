/*
 * Gathers, for one proof document, what a scan extracted and how far each value can be trusted,
 * and travels with the CAF as one JSON object that Gson reads and writes field by field through
 * the @SerializedName keys. Seventeen scanned fields each carry a quartet of value, QR flag, score
 * and threshold; seventeen Edited flags and fourteen Editable flags follow, plus a free map of
 * extra attributes. Defaults lean toward manual entry: thresholds start at 1.0 and both kinds of
 * flag start true, so a bean that is never filled reports every flagged field as editable and
 * edited. There is no logic beyond plain getters and setters.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What OCR or the QR code read from a proof document, field by field: the value, whether it came
 * from the QR code, its score and threshold (an untouched field scores 0 against 1), and whether the
 * agent edited it. Sent with the CAF.
 */
public class OcrQrDataDto {
    /**
     * interactionId, cafNumber and sourceApp tie this scan to its context; they are plain strings,
     * null until set, and Gson leaves a null out under its default settings, so an unset one sends
     * no key at all.
     */
    @SerializedName("interactionId")
    @Expose
    private String interactionId;
    /**
     * Same String type as the cafNumber in AadhaarCreateCafResponseVO.Result, so that value can be
     * set here as is.
     */
    @SerializedName("cafNumber")
    @Expose
    private String cafNumber;
    @SerializedName("sourceApp")
    @Expose
    private String sourceApp;
    /**
     * scanType and scanDocument are free text; this class keeps no list of allowed values and
     * checks nothing, so whatever the caller sets is sent unchanged.
     */
    @SerializedName("scanType")
    @Expose
    private String scanType;
    @SerializedName("scanDocument")
    @Expose
    private String scanDocument;
    @SerializedName("isPOI")
    @Expose
    private boolean isPOI;
    /**
     * First of seventeen quartets laid out alike: a String value, a boolean QR flag that starts
     * false, a float score that starts at 0 and a double threshold that starts at 1.0, each under
     * its own key.
     */
    @SerializedName("proofNumber")
    @Expose
    private String proofNumber;
    /**
     * Like every QR flag below, this primitive is written as false when nothing set it, so the
     * JSON cannot tell an unset flag from one set false.
     */
    @SerializedName("isProofNumberQrScan")
    @Expose
    private boolean isProofNumberQrScan;
    /**
     * Scores are float while thresholds are double, so any comparison widens the score first: 0.9f
     * becomes 0.8999999761581421 and counts as below a threshold of 0.9.
     */
    @SerializedName("proofNumberScore")
    @Expose
    private float proofNumberScore;
    /**
     * Gson creates this object through the implicit no-argument constructor, which runs the
     * initializer, so a reply without this key leaves the threshold at 1.0 rather than 0.
     */
    @SerializedName("proofNumberThreshold")
    @Expose
    private double proofNumberThreshold = 1.0;
    /**
     * Gender is free text like the other values; no set of allowed codes is kept here, and a
     * gender never touched keeps its QR flag false.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("isGenderQrScan")
    @Expose
    private boolean isGenderQrScan;
    @SerializedName("genderScore")
    @Expose
    private float genderScore;
    @SerializedName("genderThreshold")
    @Expose
    private double genderThreshold = 1.0;
    /**
     * The customer's name is split over three quartets; a scan that finds only a first and a last
     * name leaves middleName null, and that null value sends no key while its score and threshold
     * are still written.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("isFirstNameQrScan")
    @Expose
    private boolean isFirstNameQrScan;
    @SerializedName("firstNameScore")
    @Expose
    private float firstNameScore;
    @SerializedName("firstNameThreshold")
    @Expose
    private double firstNameThreshold = 1.0;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("isMiddleNameQrScan")
    @Expose
    private boolean isMiddleNameQrScan;
    @SerializedName("middleNameScore")
    @Expose
    private float middleNameScore;
    @SerializedName("middleNameThreshold")
    @Expose
    private double middleNameThreshold = 1.0;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("isLastNameQrScan")
    @Expose
    private boolean isLastNameQrScan;
    @SerializedName("lastNameScore")
    @Expose
    private float lastNameScore;
    @SerializedName("lastNameThreshold")
    @Expose
    private double lastNameThreshold = 1.0;
    /**
     * The father's name repeats the same three-part split under its own keys, so setting the
     * customer's name fields touches none of these.
     */
    @SerializedName("fatherFirstName")
    @Expose
    private String fatherFirstName;
    @SerializedName("isFatherFirstNameQrScan")
    @Expose
    private boolean isFatherFirstNameQrScan;
    @SerializedName("fatherFirstNameScore")
    @Expose
    private float fatherFirstNameScore;
    @SerializedName("fatherFirstNameThreshold")
    @Expose
    private double fatherFirstNameThreshold = 1.0;
    @SerializedName("fatherMiddleName")
    @Expose
    private String fatherMiddleName;
    @SerializedName("isFatherMiddleNameQrScan")
    @Expose
    private boolean isFatherMiddleNameQrScan;
    @SerializedName("fatherMiddleNameScore")
    @Expose
    private float fatherMiddleNameScore;
    @SerializedName("fatherMiddleNameThreshold")
    @Expose
    private double fatherMiddleNameThreshold = 1.0;
    @SerializedName("fatherLastName")
    @Expose
    private String fatherLastName;
    @SerializedName("isFatherLastNameQrScan")
    @Expose
    private boolean isFatherLastNameQrScan;
    @SerializedName("fatherLastNameScore")
    @Expose
    private float fatherLastNameScore;
    @SerializedName("fatherLastNameThreshold")
    @Expose
    private double fatherLastNameThreshold = 1.0;
    /**
     * Kept as text in whatever form the scan or agent gave; nothing here parses or checks it as a
     * date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("isDobQrScan")
    @Expose
    private boolean isDobQrScan;
    @SerializedName("dobScore")
    @Expose
    private float dobScore;
    @SerializedName("dobThreshold")
    @Expose
    private double dobThreshold = 1.0;
    /**
     * From houseNo to careOf the address quartets use keys close to AddressBeanList's but not
     * equal: "pincode" and "city" here against "pinCode" and "cityName" there, and there is no
     * state field here, so copying between the two goes field by field.
     */
    @SerializedName("houseNo")
    @Expose
    private String houseNo;
    @SerializedName("isHouseNoQrScan")
    @Expose
    private boolean isHouseNoQrScan;
    @SerializedName("houseNoScore")
    @Expose
    private float houseNoScore;
    @SerializedName("houseNoThreshold")
    @Expose
    private double houseNoThreshold = 1.0;
    /**
     * streetName, landmark and locality each keep the full quartet, so a line the scan missed
     * still sends its score 0, threshold 1.0 and QR flag false, though its null value is left out.
     */
    @SerializedName("streetName")
    @Expose
    private String streetName;
    @SerializedName("isStreetNameQrScan")
    @Expose
    private boolean isStreetNameQrScan;
    @SerializedName("streetNameScore")
    @Expose
    private float streetNameScore;
    @SerializedName("streetNameThreshold")
    @Expose
    private double streetNameThreshold = 1.0;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("isLandmarkQrScan")
    @Expose
    private boolean isLandmarkQrScan;
    @SerializedName("landmarkScore")
    @Expose
    private float landmarkScore;
    @SerializedName("landmarkThreshold")
    @Expose
    private double landmarkThreshold = 1.0;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("isLocalityQrScan")
    @Expose
    private boolean isLocalityQrScan;
    @SerializedName("localityScore")
    @Expose
    private float localityScore;
    @SerializedName("localityThreshold")
    @Expose
    private double localityThreshold = 1.0;
    /**
     * A String, so a pincode keeps any leading zero and is written quoted; no length or digit
     * check is made.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("isPincodeQrScan")
    @Expose
    private boolean isPincodeQrScan;
    @SerializedName("pincodeScore")
    @Expose
    private float pincodeScore;
    @SerializedName("pincodeThreshold")
    @Expose
    private double pincodeThreshold = 1.0;
    /**
     * city and district have score and threshold like the rest but, unlike most fields, no
     * Editable flag further down.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("isCityQrScan")
    @Expose
    private boolean isCityQrScan;
    @SerializedName("cityScore")
    @Expose
    private float cityScore;
    @SerializedName("cityThreshold")
    @Expose
    private double cityThreshold = 1.0;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("isDistrictQrScan")
    @Expose
    private boolean isDistrictQrScan;
    @SerializedName("districtScore")
    @Expose
    private float districtScore;
    @SerializedName("districtThreshold")
    @Expose
    private double districtThreshold = 1.0;
    /**
     * Last of the seventeen quartets; its Edited flag is declared out of this order, after the
     * father's names, which does not matter to Gson because it matches keys by name.
     */
    @SerializedName("careOf")
    @Expose
    private String careOf;
    @SerializedName("isCareOfQrScan")
    @Expose
    private boolean isCareOfQrScan;
    @SerializedName("careOfScore")
    @Expose
    private float careOfScore;
    @SerializedName("careOfThreshold")
    @Expose
    private double careOfThreshold = 1.0;
    /**
     * The Edited flags start true, so a bean that nobody updates reports all seventeen fields as
     * changed by the agent; a field counts as taken over untouched only once its flag is set
     * false.
     */
    @SerializedName("isProofNumberEdited")
    @Expose
    private boolean isProofNumberEdited = true;
    @SerializedName("isGenderEdited")
    @Expose
    private boolean isGenderEdited = true;
    @SerializedName("isFirstNameEdited")
    @Expose
    private boolean isFirstNameEdited = true;
    @SerializedName("isMiddleNameEdited")
    @Expose
    private boolean isMiddleNameEdited = true;
    @SerializedName("isLastNameEdited")
    @Expose
    private boolean isLastNameEdited = true;
    @SerializedName("isFatherFirstNameEdited")
    @Expose
    private boolean isFatherFirstNameEdited = true;
    @SerializedName("isFatherMiddleNameEdited")
    @Expose
    private boolean isFatherMiddleNameEdited = true;
    @SerializedName("isFatherLastNameEdited")
    @Expose
    private boolean isFatherLastNameEdited = true;
    @SerializedName("isCareOfEdited")
    @Expose
    private boolean isCareOfEdited = true;
    @SerializedName("isDobEdited")
    @Expose
    private boolean isDobEdited = true;
    @SerializedName("isHouseNoEdited")
    @Expose
    private boolean isHouseNoEdited = true;
    @SerializedName("isStreetNameEdited")
    @Expose
    private boolean isStreetNameEdited = true;
    @SerializedName("isLandmarkEdited")
    @Expose
    private boolean isLandmarkEdited = true;
    @SerializedName("isLocalityEdited")
    @Expose
    private boolean isLocalityEdited = true;
    @SerializedName("isPincodeEdited")
    @Expose
    private boolean isPincodeEdited = true;
    @SerializedName("isCityEdited")
    @Expose
    private boolean isCityEdited = true;
    /**
     * Last Edited flag, closing a set of seventeen that matches the quartets one for one.
     */
    @SerializedName("isDistrictEdited")
    @Expose
    private boolean isDistrictEdited = true;
    /**
     * Null until set and then left out of the output; when read back, a JSON number lands as
     * Double, so 5 becomes 5.0, and a nested object becomes a Gson map rather than a typed bean.
     */
    @SerializedName("additionalAttributes")
    @Expose
    private java.util.HashMap<String, Object> additionalAttributes;

    /**
     * Fourteen Editable flags follow, one per quartet except city, district and careOf; each
     * starts true, and nothing in this class ties it to the matching Edited flag or to the value.
     */
    @SerializedName("proofNumberEditable")
    @Expose
    private boolean proofNumberEditable = true;
    @SerializedName("genderEditable")
    @Expose
    private boolean genderEditable = true;
    @SerializedName("firstNameEditable")
    @Expose
    private boolean firstNameEditable = true;
    @SerializedName("middleNameEditable")
    @Expose
    private boolean middleNameEditable = true;
    @SerializedName("lastNameEditable")
    @Expose
    private boolean lastNameEditable = true;
    @SerializedName("fatherFirstNameEditable")
    @Expose
    private boolean fatherFirstNameEditable = true;
    @SerializedName("fatherMiddleNameEditable")
    @Expose
    private boolean fatherMiddleNameEditable = true;
    @SerializedName("fatherLastNameEditable")
    @Expose
    private boolean fatherLastNameEditable = true;
    @SerializedName("dobEditable")
    @Expose
    private boolean dobEditable = true;
    @SerializedName("houseNoEditable")
    @Expose
    private boolean houseNoEditable = true;
    @SerializedName("streetNameEditable")
    @Expose
    private boolean streetNameEditable = true;
    @SerializedName("landmarkEditable")
    @Expose
    private boolean landmarkEditable = true;
    @SerializedName("localityEditable")
    @Expose
    private boolean localityEditable = true;
    /**
     * Last Editable flag; a pincode marked not editable can still be changed through setPincode,
     * because no setter here checks any flag.
     */
    @SerializedName("pincodeEditable")
    @Expose
    private boolean pincodeEditable = true;

    /**
     * Accessors follow the field order, quartet by quartet, then the Edited flags, the map and the
     * Editable flags; each getter returns its field and each setter overwrites it with no other
     * effect.
     */
    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanDocument() {
        return scanDocument;
    }

    public void setScanDocument(String scanDocument) {
        this.scanDocument = scanDocument;
    }

    /**
     * Returns the field set by setPOI or read from "isPOI"; false for a fresh bean.
     */
    public boolean isPOI() {
        return isPOI;
    }

    public void setPOI(boolean isPOI) {
        this.isPOI = isPOI;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    /**
     * Stores the number as given, with no trimming or format check; isProofNumberEdited stays as
     * it was, so replacing the number does not mark it edited.
     */
    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public boolean isProofNumberQrScan() {
        return isProofNumberQrScan;
    }

    public void setProofNumberQrScan(boolean isProofNumberQrScan) {
        this.isProofNumberQrScan = isProofNumberQrScan;
    }

    public float getProofNumberScore() {
        return proofNumberScore;
    }

    /**
     * No range check: any float is kept, negative or NaN included, and Gson with default settings
     * refuses to write NaN or infinity, throwing IllegalArgumentException during serialization.
     */
    public void setProofNumberScore(float proofNumberScore) {
        this.proofNumberScore = proofNumberScore;
    }

    public double getProofNumberThreshold() {
        return proofNumberThreshold;
    }

    /**
     * Thresholds likewise take any double; until this is called, or a reply supplies the key, the
     * getter returns 1.0.
     */
    public void setProofNumberThreshold(double proofNumberThreshold) {
        this.proofNumberThreshold = proofNumberThreshold;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores the value only; genderScore, genderThreshold and the QR and Edited flags stay as they
     * were, so a value entered by hand keeps the old score unless that is reset as well.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isGenderQrScan() {
        return isGenderQrScan;
    }

    public void setGenderQrScan(boolean isGenderQrScan) {
        this.isGenderQrScan = isGenderQrScan;
    }

    public float getGenderScore() {
        return genderScore;
    }

    public void setGenderScore(float genderScore) {
        this.genderScore = genderScore;
    }

    public double getGenderThreshold() {
        return genderThreshold;
    }

    public void setGenderThreshold(double genderThreshold) {
        this.genderThreshold = genderThreshold;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isFirstNameQrScan() {
        return isFirstNameQrScan;
    }

    /**
     * Marks only the QR origin; firstNameScore is not changed, so a name read from the QR code
     * keeps score 0 unless its score is set too.
     */
    public void setFirstNameQrScan(boolean isFirstNameQrScan) {
        this.isFirstNameQrScan = isFirstNameQrScan;
    }

    /**
     * Returns the score as stored; it is 0 both for a field never scored and for a scan that truly
     * scored 0, because the class has no separate marker.
     */
    public float getFirstNameScore() {
        return firstNameScore;
    }

    public void setFirstNameScore(float firstNameScore) {
        this.firstNameScore = firstNameScore;
    }

    public double getFirstNameThreshold() {
        return firstNameThreshold;
    }

    public void setFirstNameThreshold(double firstNameThreshold) {
        this.firstNameThreshold = firstNameThreshold;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public boolean isMiddleNameQrScan() {
        return isMiddleNameQrScan;
    }

    public void setMiddleNameQrScan(boolean isMiddleNameQrScan) {
        this.isMiddleNameQrScan = isMiddleNameQrScan;
    }

    public float getMiddleNameScore() {
        return middleNameScore;
    }

    public void setMiddleNameScore(float middleNameScore) {
        this.middleNameScore = middleNameScore;
    }

    public double getMiddleNameThreshold() {
        return middleNameThreshold;
    }

    public void setMiddleNameThreshold(double middleNameThreshold) {
        this.middleNameThreshold = middleNameThreshold;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isLastNameQrScan() {
        return isLastNameQrScan;
    }

    public void setLastNameQrScan(boolean isLastNameQrScan) {
        this.isLastNameQrScan = isLastNameQrScan;
    }

    public float getLastNameScore() {
        return lastNameScore;
    }

    public void setLastNameScore(float lastNameScore) {
        this.lastNameScore = lastNameScore;
    }

    public double getLastNameThreshold() {
        return lastNameThreshold;
    }

    public void setLastNameThreshold(double lastNameThreshold) {
        this.lastNameThreshold = lastNameThreshold;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public boolean isFatherFirstNameQrScan() {
        return isFatherFirstNameQrScan;
    }

    public void setFatherFirstNameQrScan(boolean isFatherFirstNameQrScan) {
        this.isFatherFirstNameQrScan = isFatherFirstNameQrScan;
    }

    public float getFatherFirstNameScore() {
        return fatherFirstNameScore;
    }

    public void setFatherFirstNameScore(float fatherFirstNameScore) {
        this.fatherFirstNameScore = fatherFirstNameScore;
    }

    public double getFatherFirstNameThreshold() {
        return fatherFirstNameThreshold;
    }

    /**
     * Thresholds are per field, so changing this one leaves the other sixteen at their own values.
     */
    public void setFatherFirstNameThreshold(double fatherFirstNameThreshold) {
        this.fatherFirstNameThreshold = fatherFirstNameThreshold;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public boolean isFatherMiddleNameQrScan() {
        return isFatherMiddleNameQrScan;
    }

    public void setFatherMiddleNameQrScan(boolean isFatherMiddleNameQrScan) {
        this.isFatherMiddleNameQrScan = isFatherMiddleNameQrScan;
    }

    public float getFatherMiddleNameScore() {
        return fatherMiddleNameScore;
    }

    public void setFatherMiddleNameScore(float fatherMiddleNameScore) {
        this.fatherMiddleNameScore = fatherMiddleNameScore;
    }

    /**
     * Returns 1.0 when the threshold was never set or read, so a caller cannot tell an explicit
     * 1.0 from the default.
     */
    public double getFatherMiddleNameThreshold() {
        return fatherMiddleNameThreshold;
    }

    public void setFatherMiddleNameThreshold(double fatherMiddleNameThreshold) {
        this.fatherMiddleNameThreshold = fatherMiddleNameThreshold;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public boolean isFatherLastNameQrScan() {
        return isFatherLastNameQrScan;
    }

    public void setFatherLastNameQrScan(boolean isFatherLastNameQrScan) {
        this.isFatherLastNameQrScan = isFatherLastNameQrScan;
    }

    public float getFatherLastNameScore() {
        return fatherLastNameScore;
    }

    public void setFatherLastNameScore(float fatherLastNameScore) {
        this.fatherLastNameScore = fatherLastNameScore;
    }

    public double getFatherLastNameThreshold() {
        return fatherLastNameThreshold;
    }

    public void setFatherLastNameThreshold(double fatherLastNameThreshold) {
        this.fatherLastNameThreshold = fatherLastNameThreshold;
    }

    /**
     * Returns the date-of-birth text exactly as stored; no parsing happens here.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public boolean isDobQrScan() {
        return isDobQrScan;
    }

    /**
     * The QR flag and the value are set separately; a true flag with a null dob sends the flag and
     * no dob key.
     */
    public void setDobQrScan(boolean isDobQrScan) {
        this.isDobQrScan = isDobQrScan;
    }

    public float getDobScore() {
        return dobScore;
    }

    public void setDobScore(float dobScore) {
        this.dobScore = dobScore;
    }

    public double getDobThreshold() {
        return dobThreshold;
    }

    public void setDobThreshold(double dobThreshold) {
        this.dobThreshold = dobThreshold;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public boolean isHouseNoQrScan() {
        return isHouseNoQrScan;
    }

    public void setHouseNoQrScan(boolean isHouseNoQrScan) {
        this.isHouseNoQrScan = isHouseNoQrScan;
    }

    public float getHouseNoScore() {
        return houseNoScore;
    }

    public void setHouseNoScore(float houseNoScore) {
        this.houseNoScore = houseNoScore;
    }

    public double getHouseNoThreshold() {
        return houseNoThreshold;
    }

    public void setHouseNoThreshold(double houseNoThreshold) {
        this.houseNoThreshold = houseNoThreshold;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public boolean isStreetNameQrScan() {
        return isStreetNameQrScan;
    }

    public void setStreetNameQrScan(boolean isStreetNameQrScan) {
        this.isStreetNameQrScan = isStreetNameQrScan;
    }

    public float getStreetNameScore() {
        return streetNameScore;
    }

    public void setStreetNameScore(float streetNameScore) {
        this.streetNameScore = streetNameScore;
    }

    public double getStreetNameThreshold() {
        return streetNameThreshold;
    }

    public void setStreetNameThreshold(double streetNameThreshold) {
        this.streetNameThreshold = streetNameThreshold;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public boolean isLandmarkQrScan() {
        return isLandmarkQrScan;
    }

    public void setLandmarkQrScan(boolean isLandmarkQrScan) {
        this.isLandmarkQrScan = isLandmarkQrScan;
    }

    public float getLandmarkScore() {
        return landmarkScore;
    }

    public void setLandmarkScore(float landmarkScore) {
        this.landmarkScore = landmarkScore;
    }

    public double getLandmarkThreshold() {
        return landmarkThreshold;
    }

    public void setLandmarkThreshold(double landmarkThreshold) {
        this.landmarkThreshold = landmarkThreshold;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public boolean isLocalityQrScan() {
        return isLocalityQrScan;
    }

    public void setLocalityQrScan(boolean isLocalityQrScan) {
        this.isLocalityQrScan = isLocalityQrScan;
    }

    /**
     * Returned as float; stored into a double it keeps the widened value, so 0.7f reads back as
     * 0.699999988079071.
     */
    public float getLocalityScore() {
        return localityScore;
    }

    public void setLocalityScore(float localityScore) {
        this.localityScore = localityScore;
    }

    public double getLocalityThreshold() {
        return localityThreshold;
    }

    public void setLocalityThreshold(double localityThreshold) {
        this.localityThreshold = localityThreshold;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Accepts any string, empty or null included; a null pincode is omitted from the JSON while
     * its score, threshold and QR flag are still written.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public boolean isPincodeQrScan() {
        return isPincodeQrScan;
    }

    public void setPincodeQrScan(boolean isPincodeQrScan) {
        this.isPincodeQrScan = isPincodeQrScan;
    }

    /**
     * A float holds about seven significant digits, so 0.123456789 cast to float and set here
     * comes back as 0.12345679.
     */
    public float getPincodeScore() {
        return pincodeScore;
    }

    public void setPincodeScore(float pincodeScore) {
        this.pincodeScore = pincodeScore;
    }

    public double getPincodeThreshold() {
        return pincodeThreshold;
    }

    public void setPincodeThreshold(double pincodeThreshold) {
        this.pincodeThreshold = pincodeThreshold;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isCityQrScan() {
        return isCityQrScan;
    }

    public void setCityQrScan(boolean isCityQrScan) {
        this.isCityQrScan = isCityQrScan;
    }

    public float getCityScore() {
        return cityScore;
    }

    public void setCityScore(float cityScore) {
        this.cityScore = cityScore;
    }

    public double getCityThreshold() {
        return cityThreshold;
    }

    /**
     * Takes a double while setCityScore takes a float, so passing a double score there needs an
     * explicit cast, which rounds to the nearest float.
     */
    public void setCityThreshold(double cityThreshold) {
        this.cityThreshold = cityThreshold;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isDistrictQrScan() {
        return isDistrictQrScan;
    }

    public void setDistrictQrScan(boolean isDistrictQrScan) {
        this.isDistrictQrScan = isDistrictQrScan;
    }

    public float getDistrictScore() {
        return districtScore;
    }

    public void setDistrictScore(float districtScore) {
        this.districtScore = districtScore;
    }

    public double getDistrictThreshold() {
        return districtThreshold;
    }

    public void setDistrictThreshold(double districtThreshold) {
        this.districtThreshold = districtThreshold;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public boolean isCareOfQrScan() {
        return isCareOfQrScan;
    }

    public void setCareOfQrScan(boolean isCareOfQrScan) {
        this.isCareOfQrScan = isCareOfQrScan;
    }

    public float getCareOfScore() {
        return careOfScore;
    }

    public void setCareOfScore(float careOfScore) {
        this.careOfScore = careOfScore;
    }

    public double getCareOfThreshold() {
        return careOfThreshold;
    }

    public void setCareOfThreshold(double careOfThreshold) {
        this.careOfThreshold = careOfThreshold;
    }

    /**
     * True for a fresh bean, and for a deserialized one whose reply lacks the key, because the
     * initializer runs before Gson fills the fields.
     */
    public boolean isProofNumberEdited() {
        return isProofNumberEdited;
    }

    public void setProofNumberEdited(boolean isProofNumberEdited) {
        this.isProofNumberEdited = isProofNumberEdited;
    }

    /**
     * Independent of isGenderQrScan: a field can be marked both QR-read and edited, since no
     * setter clears the other flag.
     */
    public boolean isGenderEdited() {
        return isGenderEdited;
    }

    public void setGenderEdited(boolean isGenderEdited) {
        this.isGenderEdited = isGenderEdited;
    }

    public boolean isFirstNameEdited() {
        return isFirstNameEdited;
    }

    public void setFirstNameEdited(boolean isFirstNameEdited) {
        this.isFirstNameEdited = isFirstNameEdited;
    }

    public boolean isMiddleNameEdited() {
        return isMiddleNameEdited;
    }

    public void setMiddleNameEdited(boolean isMiddleNameEdited) {
        this.isMiddleNameEdited = isMiddleNameEdited;
    }

    public boolean isLastNameEdited() {
        return isLastNameEdited;
    }

    public void setLastNameEdited(boolean isLastNameEdited) {
        this.isLastNameEdited = isLastNameEdited;
    }

    public boolean isFatherFirstNameEdited() {
        return isFatherFirstNameEdited;
    }

    public void setFatherFirstNameEdited(boolean isFatherFirstNameEdited) {
        this.isFatherFirstNameEdited = isFatherFirstNameEdited;
    }

    public boolean isFatherMiddleNameEdited() {
        return isFatherMiddleNameEdited;
    }

    public void setFatherMiddleNameEdited(boolean isFatherMiddleNameEdited) {
        this.isFatherMiddleNameEdited = isFatherMiddleNameEdited;
    }

    public boolean isFatherLastNameEdited() {
        return isFatherLastNameEdited;
    }

    public void setFatherLastNameEdited(boolean isFatherLastNameEdited) {
        this.isFatherLastNameEdited = isFatherLastNameEdited;
    }

    public boolean isCareOfEdited() {
        return isCareOfEdited;
    }

    public void setCareOfEdited(boolean isCareOfEdited) {
        this.isCareOfEdited = isCareOfEdited;
    }

    public boolean isDobEdited() {
        return isDobEdited;
    }

    public void setDobEdited(boolean isDobEdited) {
        this.isDobEdited = isDobEdited;
    }

    public boolean isHouseNoEdited() {
        return isHouseNoEdited;
    }

    public void setHouseNoEdited(boolean isHouseNoEdited) {
        this.isHouseNoEdited = isHouseNoEdited;
    }

    public boolean isStreetNameEdited() {
        return isStreetNameEdited;
    }

    /**
     * Only the flag changes; setStreetName never sets it, so the value and its flag agree only if
     * both are updated.
     */
    public void setStreetNameEdited(boolean isStreetNameEdited) {
        this.isStreetNameEdited = isStreetNameEdited;
    }

    public boolean isLandmarkEdited() {
        return isLandmarkEdited;
    }

    public void setLandmarkEdited(boolean isLandmarkEdited) {
        this.isLandmarkEdited = isLandmarkEdited;
    }

    public boolean isLocalityEdited() {
        return isLocalityEdited;
    }

    public void setLocalityEdited(boolean isLocalityEdited) {
        this.isLocalityEdited = isLocalityEdited;
    }

    public boolean isPincodeEdited() {
        return isPincodeEdited;
    }

    public void setPincodeEdited(boolean isPincodeEdited) {
        this.isPincodeEdited = isPincodeEdited;
    }

    /**
     * City and district, like careOf, have Edited accessors here but no Editable accessors below.
     */
    public boolean isCityEdited() {
        return isCityEdited;
    }

    public void setCityEdited(boolean isCityEdited) {
        this.isCityEdited = isCityEdited;
    }

    public boolean isDistrictEdited() {
        return isDistrictEdited;
    }

    public void setDistrictEdited(boolean isDistrictEdited) {
        this.isDistrictEdited = isDistrictEdited;
    }

    /**
     * Returns the held map itself, not a copy, so entries added through it change this bean; null
     * until a map is set or read.
     */
    public java.util.HashMap<String, Object> getAdditionalAttributes() {
        return additionalAttributes;
    }

    /**
     * Keeps the caller's map by reference, so later changes by the caller show up in what Gson
     * writes.
     */
    public void setAdditionalAttributes(java.util.HashMap<String, Object> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    /**
     * Reads one of the fourteen Editable flags, true until set false; no setter in this class
     * consults it, so it travels with the data and does not restrict anything here.
     */
    public boolean isProofNumberEditable() {
        return proofNumberEditable;
    }

    public void setProofNumberEditable(boolean proofNumberEditable) {
        this.proofNumberEditable = proofNumberEditable;
    }

    public boolean isGenderEditable() {
        return genderEditable;
    }

    public void setGenderEditable(boolean genderEditable) {
        this.genderEditable = genderEditable;
    }

    public boolean isFirstNameEditable() {
        return firstNameEditable;
    }

    public void setFirstNameEditable(boolean firstNameEditable) {
        this.firstNameEditable = firstNameEditable;
    }

    public boolean isMiddleNameEditable() {
        return middleNameEditable;
    }

    public void setMiddleNameEditable(boolean middleNameEditable) {
        this.middleNameEditable = middleNameEditable;
    }

    public boolean isLastNameEditable() {
        return lastNameEditable;
    }

    public void setLastNameEditable(boolean lastNameEditable) {
        this.lastNameEditable = lastNameEditable;
    }

    public boolean isFatherFirstNameEditable() {
        return fatherFirstNameEditable;
    }

    public void setFatherFirstNameEditable(boolean fatherFirstNameEditable) {
        this.fatherFirstNameEditable = fatherFirstNameEditable;
    }

    public boolean isFatherMiddleNameEditable() {
        return fatherMiddleNameEditable;
    }

    public void setFatherMiddleNameEditable(boolean fatherMiddleNameEditable) {
        this.fatherMiddleNameEditable = fatherMiddleNameEditable;
    }

    public boolean isFatherLastNameEditable() {
        return fatherLastNameEditable;
    }

    public void setFatherLastNameEditable(boolean fatherLastNameEditable) {
        this.fatherLastNameEditable = fatherLastNameEditable;
    }

    public boolean isDobEditable() {
        return dobEditable;
    }

    public void setDobEditable(boolean dobEditable) {
        this.dobEditable = dobEditable;
    }

    public boolean isHouseNoEditable() {
        return houseNoEditable;
    }

    public void setHouseNoEditable(boolean houseNoEditable) {
        this.houseNoEditable = houseNoEditable;
    }

    public boolean isStreetNameEditable() {
        return streetNameEditable;
    }

    public void setStreetNameEditable(boolean streetNameEditable) {
        this.streetNameEditable = streetNameEditable;
    }

    public boolean isLandmarkEditable() {
        return landmarkEditable;
    }

    public void setLandmarkEditable(boolean landmarkEditable) {
        this.landmarkEditable = landmarkEditable;
    }

    public boolean isLocalityEditable() {
        return localityEditable;
    }

    public void setLocalityEditable(boolean localityEditable) {
        this.localityEditable = localityEditable;
    }

    public boolean isPincodeEditable() {
        return pincodeEditable;
    }

    /**
     * Last accessor pair; there are no Editable accessors for city, district or careOf, matching
     * the fields above.
     */
    public void setPincodeEditable(boolean pincodeEditable) {
        this.pincodeEditable = pincodeEditable;
    }
}
