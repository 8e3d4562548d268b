/*
 * Stores each value read from the scanned document as a separate string, next to a boolean per
 * value that records a later edit on the form. Nothing ties a value to its flag: setting firstName
 * leaves isFirstNameEdited as it was, so code that compares the scanned text with the form text
 * has to call both setters. All strings start null and all flags start false, so a bean that was
 * never updated reads as an unedited scan with no values. Only scanDocument has no matching flag.
 */
package com.android.postpaid_jk.beans;

/**
 * What the QR code or OCR scan of the customer's document read, sent with the CAF, with a flag
 * for each value that tells whether the agent changed it on the form afterwards.
 */
public class OcrQrDataBean {

    /**
     * Kept apart from the twelve personal and address values and has no edited flag, so changing
     * it records nothing about form edits.
     */
    private String scanDocument;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Held as text with no format check, so whatever date layout the scan produced is passed on
     * unchanged.
     */
    private String dob;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    /**
     * Name parts are stored apart. The bean does not split a full name, so any splitting happens
     * before the setters are called.
     */
    private String houseNo;
    private String streetName;
    private String landmark;
    private String locality;
    /**
     * A string rather than a number, so a value with leading zeros or stray characters from the
     * scan is kept exactly as read.
     */
    private String pincode;
    /**
     * The flag fields carry an is prefix while their accessors are isFirstNameEdited and
     * setFirstNameEdited, so a serializer reading fields writes the key isFirstNameEdited and one
     * going through accessors writes firstNameEdited; renaming either side changes the key.
     */
    private boolean isFirstNameEdited;
    private boolean isMiddleNameEdited;
    private boolean isLastNameEdited;
    private boolean isDobEdited;
    private boolean isFatherFirstNameEdited;
    private boolean isFatherMiddleNameEdited;
    private boolean isFatherLastNameEdited;
    private boolean isHouseNoEdited;
    private boolean isStreetNameEdited;
    private boolean isLandmarkEdited;
    private boolean isLocalityEdited;
    private boolean isPincodeEdited;

    public String getScanDocument() {
        return scanDocument;
    }

    public void setScanDocument(String scanDocument) {
        this.scanDocument = scanDocument;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public boolean isFirstNameEdited() {
        return isFirstNameEdited;
    }

    /**
     * Only stores the flag and does not compare it with firstName, so the caller decides what
     * counts as an edit.
     */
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

    public boolean isDobEdited() {
        return isDobEdited;
    }

    public void setDobEdited(boolean isDobEdited) {
        this.isDobEdited = isDobEdited;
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

    public boolean isHouseNoEdited() {
        return isHouseNoEdited;
    }

    public void setHouseNoEdited(boolean isHouseNoEdited) {
        this.isHouseNoEdited = isHouseNoEdited;
    }

    public boolean isStreetNameEdited() {
        return isStreetNameEdited;
    }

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

    /**
     * As with every flag setter here, a later call overwrites the earlier value, so setting false
     * after true clears the edit mark.
     */
    public void setPincodeEdited(boolean isPincodeEdited) {
        this.isPincodeEdited = isPincodeEdited;
    }
}
