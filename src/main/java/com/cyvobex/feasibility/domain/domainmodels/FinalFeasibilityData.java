/*
 * Mutable holder for the feasibility state gathered during address entry: RSU check results, the
 * chosen network element, coordinates, address parts and flags. Most fields start as empty
 * strings, flatNo starts as "-", and the network element starts as the shared dummyNE placeholder.
 * copyAll pulls most fields from another instance. The two reset methods put back those same start
 * values, so an address edit clears less than a pin code edit. getAddress glues the address parts
 * into one string for comparison or display.
 */
package com.cyvobex.feasibility.domain.domainmodels;

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement;

import java.util.HashMap;
import java.util.List;

public final class FinalFeasibilityData{

    /**
     * The RSU fields below are set together by callers and cleared together by the reset methods,
     * except speed, DSL tech and fees, which neither reset touches.
     */
    private boolean isRSUValidated=false;
    private String rsuNumber="";
    private Integer rsuSpeed=0;
    private String rsuDSLTech="";
    private String rsuActivationFees="";
    /**
     * Starts on the placeholder element instead of null, and both resets restore it, so
     * getSelectedNetworkElement returns null only after setSelectedNetworkElement(null).
     */
    private NetworkElement selectedNetworkElement= FeasibilityDataValidationKt.dummyNE;
    private double latitude;
    private double longitude;
    private List<String> planAllowed;
    /**
     * Boxed, so it stays null until set.
     */
    private Boolean lcoFlag;
    private String billingPortabilityFlag;
    private String addressString ="";
    private String locality ="";
    private String landmark ="";
    private String district ="";
    private String pinCode ="";
    /**
     * "-" rather than empty; resetDataPincodeChange restores the same value.
     */
    private String flatNo ="-";
    private String streetName ="";
    private String city ="";
    private String state ="";
    private String addressGroup;
    /**
     * Starts as an empty map, so getOtherData is non-null unless setOtherData(null) is called.
     */
    private HashMap<String, String> otherData=new HashMap<>();
    private boolean isHighRise;
    private boolean isAtLocation;
    private FeasibleNetworkElements.AreaAddress tokenisedAddress;
    private String telemediaPlanSelected;


    /**
     * Assigns references, so after the call both instances share the same otherData map and the
     * same tokenised address and network element objects. planAllowed, lcoFlag,
     * billingPortabilityFlag, addressGroup, isAtLocation and telemediaPlanSelected are not copied
     * and keep this instance's values.
     */
    public void copyAll(FinalFeasibilityData feasibilityData) {
        tokenisedAddress=feasibilityData.tokenisedAddress;
        isRSUValidated = feasibilityData.isRSUValidated;
        rsuNumber = feasibilityData.rsuNumber;
        rsuSpeed = feasibilityData.rsuSpeed;
        rsuDSLTech = feasibilityData.rsuDSLTech;
        rsuActivationFees = feasibilityData.rsuActivationFees;
        selectedNetworkElement = feasibilityData.selectedNetworkElement;
        latitude = feasibilityData.latitude;
        longitude = feasibilityData.longitude;
        addressString = feasibilityData.addressString;
        locality = feasibilityData.locality;
        landmark = feasibilityData.landmark;
        pinCode = feasibilityData.pinCode;
        city = feasibilityData.city;
        state = feasibilityData.state;
        streetName = feasibilityData.streetName;
        district = feasibilityData.district;
        flatNo = feasibilityData.flatNo;
        isHighRise = feasibilityData.isHighRise;
        otherData=feasibilityData.otherData;


    }

    /**
     * Clears only what depends on the exact address: RSU validation, tokenised address, RSU
     * number, the address string and the network element. Pin code, city, state and the other
     * address parts stay as they are.
     */
    public void resetDataAddressChange() {
        isRSUValidated = false;
        tokenisedAddress=null;
        rsuNumber = "";
        addressString ="";
        selectedNetworkElement = FeasibilityDataValidationKt.dummyNE;
    }

    /**
     * Clears everything resetDataAddressChange does, plus the pin code, flat number, high-rise
     * flag, city, state, street, landmark and locality. District, coordinates and the RSU speed,
     * tech and fees are left unchanged.
     */
    public void resetDataPincodeChange() {
        tokenisedAddress=null;
        isRSUValidated = false;
        rsuNumber = "";
        selectedNetworkElement = FeasibilityDataValidationKt.dummyNE;
        addressString ="";
        pinCode= "";
        flatNo= "-";
        isHighRise = false;
        city = "";
        state = "";
        streetName = "";
        landmark = "";
        locality = "";
    }

    /**
     * Joins the parts with no separators in a fixed order. With locality "A", city "B", pinCode
     * "1" and all else at defaults, the result is "A"+""+""+"B"+""+"-"+""+"1" = "AB-1". A part set
     * to null appears as the text "null".
     */
    public String getAddress(){
        return locality+landmark+district+city+state+flatNo+streetName+pinCode;
    }


    public String getAddressGroup() {
        return addressGroup;
    }

    public String getAddressString() {
        return addressString;
    }

    public String getBillingPortabilityFlag() {
        return billingPortabilityFlag;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public String getLandmark() {
        return landmark;
    }

    public double getLatitude() {
        return latitude;
    }

    public Boolean getLcoFlag() {
        return lcoFlag;
    }

    public String getLocality() {
        return locality;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the live map, so callers' changes affect this object and any instance that shares it
     * through copyAll.
     */
    public HashMap<String, String> getOtherData() {
        return otherData;
    }

    public String getPinCode() {
        return pinCode;
    }

    public List<String> getPlanAllowed() {
        return planAllowed;
    }

    public String getRsuActivationFees() {
        return rsuActivationFees;
    }

    public String getRsuDSLTech() {
        return rsuDSLTech;
    }

    public String getRsuNumber() {
        return rsuNumber;
    }

    /**
     * Boxed; 0 by default, but null if set to null.
     */
    public Integer getRsuSpeed() {
        return rsuSpeed;
    }

    public NetworkElement getSelectedNetworkElement() {
        return selectedNetworkElement;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public boolean isAtLocation() {
        return isAtLocation;
    }

    public boolean isHighRise() {
        return isHighRise;
    }

    public boolean isRSUValidated() {
        return isRSUValidated;
    }

    public void setAddressGroup(String addressGroup) {
        this.addressGroup = addressGroup;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setAtLocation(boolean isAtLocation) {
        this.isAtLocation = isAtLocation;
    }

    public void setBillingPortabilityFlag(String billingPortabilityFlag) {
        this.billingPortabilityFlag = billingPortabilityFlag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setHighRise(boolean isHighRise) {
        this.isHighRise = isHighRise;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLcoFlag(Boolean lcoFlag) {
        this.lcoFlag = lcoFlag;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Replaces the map reference; the old map is not changed.
     */
    public void setOtherData(HashMap<String, String> otherData) {
        this.otherData = otherData;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlanAllowed(List<String> planAllowed) {
        this.planAllowed = planAllowed;
    }

    public void setRSUValidated(boolean isRSUValidated) {
        this.isRSUValidated = isRSUValidated;
    }

    public void setRsuActivationFees(String rsuActivationFees) {
        this.rsuActivationFees = rsuActivationFees;
    }

    public void setRsuDSLTech(String rsuDSLTech) {
        this.rsuDSLTech = rsuDSLTech;
    }

    public void setRsuNumber(String rsuNumber) {
        this.rsuNumber = rsuNumber;
    }

    public void setRsuSpeed(Integer rsuSpeed) {
        this.rsuSpeed = rsuSpeed;
    }

    public void setSelectedNetworkElement(NetworkElement networkElement) {
        this.selectedNetworkElement = networkElement;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getTelemediaPlanSelected() {
        return telemediaPlanSelected;
    }

    public void setTelemediaPlanSelected(String telemediaPlanSelected) {
        this.telemediaPlanSelected = telemediaPlanSelected;
    }

    public FeasibleNetworkElements.AreaAddress getTokenisedAddress() {
        return tokenisedAddress;
    }

    public void setTokenisedAddress(FeasibleNetworkElements.AreaAddress areaAddress) {
        this.tokenisedAddress = areaAddress;
    }
}
