/*
 * Holds personal and address fields of a scanned Aadhaar record, with a parse status code. Every
 * text field starts as an empty string rather than null, so getters give "" for parts never set.
 * getCareOf also cleans the stored care-of text as it reads it.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScannedAadhaarData {
    /**
     * Values for statusCode. An int field starts at 0, so a new instance reads STATUS_SUCCESS
     * until setStatusCode says otherwise.
     */
    public static final int STATUS_PARSE_ERROR = 1;
    public static final int STATUS_SUCCESS = 0;
    int statusCode;
    String uid = "";
    String name = "";
    String gender = "";
    String yob = "";
    String careOf = "";
    String house = "";
    String street = "";
    String landMark = "";
    String locality = "";
    String village = "";
    String postOffice = "";
    String dist = "";
    String subdist = "";
    String state = "";
    String pinCode = "";
    public String dob = "";

    /**
     * Strips one leading relation prefix and an optional colon right after it, then trims the text
     * and writes it back to careOf, so this getter changes the stored value. For example, "W/o:
     * Name" loses "W/o:", leaves " Name", and is stored as "Name". A prefix later in the text, or
     * after a leading space, is left alone because the pattern is anchored at the start.
     */
    public String getCareOf() {
        String contdwho = careOf;
        try {
            // strips a leading relation prefix such as "S/O", "D\O:" or "W/o"
            Pattern pattern = Pattern.compile("^([S|s|D|d|C|c|H|h|W|w][\\\\|/][o|O])(:){0,1}");
            Matcher matcher = pattern.matcher(contdwho);
            // With the anchored pattern, replaceFirst removes at most one prefix per call.
            contdwho = matcher.replaceFirst("");
            careOf = contdwho.trim();
        } catch (Exception e) {
            // keep the stored value unchanged
        }
        // A null careOf makes matcher throw, so the catch returns null as stored.
        return careOf;
    }

    public String getDist() {
        return this.dist;
    }

    public String getDob() {
        return this.dob;
    }

    public String getGender() {
        return this.gender;
    }

    public String getHouse() {
        return this.house;
    }

    public String getLandMark() {
        return this.landMark;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getName() {
        return this.name;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getState() {
        return this.state;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStreet() {
        return this.street;
    }

    public String getSubdist() {
        return this.subdist;
    }

    public String getUid() {
        return this.uid;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
