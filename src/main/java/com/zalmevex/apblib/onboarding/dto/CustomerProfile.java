/*
 * Holds one customer's identity and address details as a lazily created shared profile, along with
 * a few static session values. Callers get the profile through getInstance, fill it with the
 * setters and read it back with the getters. clearCustomerProfile drops the profile, so the next
 * getInstance call starts with a fresh object holding default values. The static ID fields live
 * outside that profile and are not reset when it is cleared.
 */
package com.zalmevex.apblib.onboarding.dto;

import java.util.ArrayList;
import java.util.List;

public class CustomerProfile {
    /**
     * These four public static fields belong to the class, not to the profile object. They keep
     * their values after clearCustomerProfile and must be reset on their own if a new session
     * needs them blank.
     */
    public static String customerID,sessionId, referer,refererCustNo;
    /**
     * The single shared profile. It is null until the first getInstance call and becomes null
     * again after clearCustomerProfile.
     */
    private static com.zalmevex.apblib.onboarding.dto.CustomerProfile customerProfile;
    /**
     * The personal and component address fields start as empty strings, so their getters return ""
     * rather than null until a setter stores something else, including null.
     */
    private String custName = "";
    private String custDOB = "";
    private String custGender = "";
    private String custEmail = "";
    /**
     * Unlike the fields around them, the four address lines and photo have no initializer, so they
     * read as null until set.
     */
    private String addressLine1;
    private String addressLine2;
    private  String addressLine3;
    private  String addressLine4;
    private String custCareOf = "";
    private String custHouse = "";
    private String custStreet = "";
    private String custLandmark = "";
    private String custLocality = "";
    private String custVTC = "";
    private String custPostOffice = "";
    private String custSubDistrict = "";
    private String custDistrict = "";
    private String custState = "";
    private String custPincode = "";
    private String photo;

    /**
     * Starts as an empty list, so getCorporateList on a fresh profile returns an empty list rather
     * than null.
     */
    private List<String> corporateList=new ArrayList<>();

    /**
     * Creates the profile on the first call and returns that same object on every later call until
     * it is cleared. Two callers holding the result share every change either one makes.
     */
    public static com.zalmevex.apblib.onboarding.dto.CustomerProfile getInstance(){
        if(customerProfile == null){
            customerProfile = new com.zalmevex.apblib.onboarding.dto.CustomerProfile();
        }
        return customerProfile;
    }

    /**
     * Only the static reference is dropped. Callers that kept the old object still see its values,
     * while the next getInstance returns a new profile with default fields.
     */
    public static void clearCustomerProfile(){
        customerProfile = null;
    }



    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    /**
     * Returns the live list, so adding to or removing from it changes the profile itself.
     */
    public List<String> getCorporateList() {
        return corporateList;
    }

    public String getCustCareOf() {
        return custCareOf;
    }

    public String getCustDOB() {
        return custDOB;
    }

    public String getCustDistrict() {
        return custDistrict;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public String getCustGender() {
        return custGender;
    }

    public String getCustHouse() {
        return custHouse;
    }

    public String getCustLandmark() {
        return custLandmark;
    }

    public String getCustLocality() {
        return custLocality;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustPincode() {
        return custPincode;
    }

    public String getCustPostOffice() {
        return custPostOffice;
    }

    public String getCustState() {
        return custState;
    }

    public String getCustStreet() {
        return custStreet;
    }

    public String getCustSubDistrict() {
        return custSubDistrict;
    }

    public String getCustVTC() {
        return custVTC;
    }

    public String getPhoto() {
        return photo;
    }


    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    /**
     * Stores the given reference as is. A null argument makes getCorporateList return null
     * afterwards.
     */
    public void setCorporateList(List<String> corporateList) {
        this.corporateList = corporateList;
    }

    public void setCustCareOf(String custCareOf) {
        this.custCareOf = custCareOf;
    }

    public void setCustDOB(String custDOB) {
        this.custDOB = custDOB;
    }

    public void setCustDistrict(String custDistrict) {
        this.custDistrict = custDistrict;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public void setCustGender(String custGender) {
        this.custGender = custGender;
    }

    public void setCustHouse(String custHouse) {
        this.custHouse = custHouse;
    }

    public void setCustLandmark(String custLandmark) {
        this.custLandmark = custLandmark;
    }

    public void setCustLocality(String custLocality) {
        this.custLocality = custLocality;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPincode(String custPincode) {
        this.custPincode = custPincode;
    }

    public void setCustPostOffice(String custPostOffice) {
        this.custPostOffice = custPostOffice;
    }

    public void setCustState(String custState) {
        this.custState = custState;
    }

    public void setCustStreet(String custStreet) {
        this.custStreet = custStreet;
    }

    public void setCustSubDistrict(String custSubDistrict) {
        this.custSubDistrict = custSubDistrict;
    }

    public void setCustVTC(String custVTC) {
        this.custVTC = custVTC;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
