/*
 * Holds, in one mutable object, everything a KYC form collects for a cart: identifiers, a rounded
 * location, proof and address details, "same as" flags, OTP timestamps, declarations and consent
 * text. Values arrive in three ways: through the single setters; through setAllData, which copies
 * most fields from another instance; or through setRePushData, which rebuilds addresses, proofs
 * and details from a CafSubmitOrder. resetData clears the customer-entered part and leaves the
 * cart, session, location and terms fields as they are. The class has no locking, and nested
 * objects and lists are held by reference, so instances that share them see each other's changes.
 */
package com.cyvobex.kyc.data.models;

import android.location.Location;

import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob;
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The boolean "same as" flags and the matching Address fields are stored independently of each
 * other. No method here copies one address into another when a flag is true, so readers must check
 * the flag and pick the address themselves.
 */
public final class KycFormData {

    private String serviceSubType;
    private String cartId;
    /**
     * The list reference is stored and handed out as is by the setter, the getter and setAllData,
     * so the same list can be reachable from several instances.
     */
    private ArrayList<String> subCartIds;
    /**
     * Starts as "" and setLob rejects null, so as long as values come through this class it is
     * never null.
     */
    private String lob = "";
    /**
     * Latitude and longitude stay null until set, and their setters store them already rounded to
     * three decimals.
     */
    private Double latitude;
    private Double longitude;
    private String interactionId;
    private String cafNumber;
    private String stateCode;
    private String state;
    private String country;
    private String nationality;
    /**
     * isDNDActivated and isPWD are boxed, so null means "not set", and unboxing either one at a
     * call site while it is null throws NullPointerException. setAllData copies isPWD but not
     * isDNDActivated, and resetData clears isPWD only.
     */
    private Boolean isDNDActivated;
    private String customerName;
    private PoaPoiDetails poaDetails;
    private boolean isPoiSameAsPoa;
    private PoaPoiDetails poiDetails;
    private Address poaAddress;
    private Address companyAddress;
    private boolean isLocalAddressSameAsPoa;
    private Address localAddress;
    private Address refereeAddress;
    private boolean isBillingAddressSameAsPoa;
    private boolean isBillingAddressSameAsInstallation;
    private boolean isInstallationAddressSameAsPoa;
    private Address billingAddress;
    private Address installationAddress;
    private CustomerDetails customerDetails;
    private CompanyDetails companyDetails;
    private RefereeDetails refereeDetails;
    private FnFntData fnFntData;
    private AdditionalDetails additionalDetails;
    private OtherConnectionsDetails familyDetails;
    private PaymentModeDetails paymentModeDetails;
    private Boolean isPWD;
    private GstData gstData;
    private OcrQrDataDto ocrQrDataDto;
    private GSTTaskClob gstTaskDetails;
    private boolean isQRcodeScanned;
    private boolean isRepush;
    /**
     * The OTP and referee times are kept as plain strings; nothing here parses or compares them.
     * setAllData copies only the referee pair, so the receiver's POS and customer OTP times
     * survive a copy, while resetData clears all six.
     */
    private String refereeSentTime;
    private String refereeVerifyTime;
    private String posOtpVerifyTime;
    private String posOtpSentTime;
    private String customerOtpVerifyTime;
    private String customerOtpSentTime;
    /**
     * The declarations and the consent text are cleared by resetData but are not copied by
     * setAllData.
     */
    private String posDeclaration;
    private String customerDeclaration;
    private String commonKycConsent;

    /**
     * Set only through setPrerequisitePrepaidPlanData, and neither setAllData nor resetData
     * touches it, unlike prerequisitePlanDataForKyc, which setAllData copies.
     */
    private Task prerequisitePrepaidPlanData;
    private PrerequisitePlanDataForKyc prerequisitePlanDataForKyc;

    private boolean isDobEkycAPI;
    private String uniquePosCode;
    /**
     * customerTnC and posTnC start as "" and their setters reject null; custUid also starts as "",
     * but its setter accepts null.
     */
    private String customerTnC="";
    private String posTnC="";
    private String custUid="";
    private boolean isAadhaar;
    private String posInteractionId;
    private String faceMatchScore;
    /**
     * The referee proof fields are filled by setRePushData from the referee's own proof list and
     * carry only proof type, name and number.
     */
    private PoaPoiRefereeDetails poaRefereeDetails;
    private PoaPoiRefereeDetails poiRefereeDetails;
    private boolean isRefreePoiSameAsPoa;


    /**
     * All fields keep Java defaults (null or false) except lob, customerTnC, posTnC and custUid,
     * which start as "".
     */
    public KycFormData() {
    }


    // Coordinates are rounded to 3 decimals; missing values fall back to 0.0
    public final Location getLocation() {
        // Each call builds a fresh Location with provider "gps", so changing the returned object
        // does not affect this instance's coordinates.
        Location location = new Location("gps");
        // roundTo3Decimal returns a String, which is parsed back to a double before it is set on
        // the Location.
        String roundedLatitude = latitude != null ? UtilExtsKt.roundTo3Decimal(latitude) : null;
        location.setLatitude(roundedLatitude != null ? Double.parseDouble(roundedLatitude) : 0.0);
        String roundedLongitude = longitude != null ? UtilExtsKt.roundTo3Decimal(longitude) : null;
        location.setLongitude(roundedLongitude != null ? Double.parseDouble(roundedLongitude) : 0.0);
        return location;
    }

    public final AdditionalDetails getAdditionalDetails() {
        return additionalDetails;
    }

    public final Address getBillingAddress() {
        return billingAddress;
    }

    public final String getCafNumber() {
        return cafNumber;
    }

    public final String getCartId() {
        return cartId;
    }

    public final String getCommonKycConsent() {
        return commonKycConsent;
    }

    public final Address getCompanyAddress() {
        return companyAddress;
    }

    public final CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCustUid() {
        return custUid;
    }

    public final String getCustomerDeclaration() {
        return customerDeclaration;
    }

    public final CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getCustomerOtpSentTime() {
        return customerOtpSentTime;
    }

    public final String getCustomerOtpVerifyTime() {
        return customerOtpVerifyTime;
    }

    public final String getCustomerTnC() {
        return customerTnC;
    }

    public final String getFaceMatchScore() {
        return faceMatchScore;
    }

    public final OtherConnectionsDetails getFamilyDetails() {
        return familyDetails;
    }

    public final FnFntData getFnFntData() {
        return fnFntData;
    }

    public final GstData getGstData() {
        return gstData;
    }

    public final GSTTaskClob getGstTaskDetails() {
        return gstTaskDetails;
    }

    public final Address getInstallationAddress() {
        return installationAddress;
    }

    public final String getInteractionId() {
        return interactionId;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final String getLob() {
        return lob;
    }

    public final Address getLocalAddress() {
        return localAddress;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final String getNationality() {
        return nationality;
    }

    public final OcrQrDataDto getOcrQrDataDto() {
        return ocrQrDataDto;
    }

    public final PaymentModeDetails getPaymentModeDetails() {
        return paymentModeDetails;
    }

    public final Address getPoaAddress() {
        return poaAddress;
    }

    public final PoaPoiDetails getPoaDetails() {
        return poaDetails;
    }

    public final PoaPoiRefereeDetails getPoaRefereeDetails() {
        return poaRefereeDetails;
    }

    public final PoaPoiDetails getPoiDetails() {
        return poiDetails;
    }

    public final PoaPoiRefereeDetails getPoiRefereeDetails() {
        return poiRefereeDetails;
    }

    public final String getPosDeclaration() {
        return posDeclaration;
    }

    public final String getPosInteractionId() {
        return posInteractionId;
    }

    public final String getPosOtpSentTime() {
        return posOtpSentTime;
    }

    public final String getPosOtpVerifyTime() {
        return posOtpVerifyTime;
    }

    public final String getPosTnC() {
        return posTnC;
    }

    public final PrerequisitePlanDataForKyc getPrerequisitePlanDataForKyc() {
        return prerequisitePlanDataForKyc;
    }

    public final Task getPrerequisitePrepaidPlanData() {
        return prerequisitePrepaidPlanData;
    }

    public final Address getRefereeAddress() {
        return refereeAddress;
    }

    public final RefereeDetails getRefereeDetails() {
        return refereeDetails;
    }

    public final String getRefereeSentTime() {
        return refereeSentTime;
    }

    public final String getRefereeVerifyTime() {
        return refereeVerifyTime;
    }

    public final String getServiceSubType() {
        return serviceSubType;
    }

    public final String getState() {
        return state;
    }

    public final String getStateCode() {
        return stateCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions or removals change this
     * object's list.
     */
    public final ArrayList<String> getSubCartIds() {
        return subCartIds;
    }
    public final String getUniquePosCode() {
        return uniquePosCode;
    }

    /**
     * Copied by setAllData and cleared by resetData, but not set by setRePushData.
     */
    public final boolean isAadhaar() {
        return isAadhaar;
    }

    public final boolean isBillingAddressSameAsInstallation() {
        return isBillingAddressSameAsInstallation;
    }

    public final boolean isBillingAddressSameAsPoa() {
        return isBillingAddressSameAsPoa;
    }

    public final Boolean isDNDActivated() {
        return isDNDActivated;
    }

    public final boolean isDobEkycAPI() {
        return isDobEkycAPI;
    }

    public final boolean isInstallationAddressSameAsPoa() {
        return isInstallationAddressSameAsPoa;
    }

    public final boolean isLocalAddressSameAsPoa() {
        return isLocalAddressSameAsPoa;
    }

    public final Boolean isPWD() {
        return isPWD;
    }

    public final boolean isPoiSameAsPoa() {
        return isPoiSameAsPoa;
    }

    public final boolean isQRcodeScanned() {
        return isQRcodeScanned;
    }

    public final boolean isRefreePoiSameAsPoa() {
        return isRefreePoiSameAsPoa;
    }

    public final boolean isRepush() {
        return isRepush;
    }

    /**
     * Clears customer-entered data through the setters: name, country, nationality, proofs, all
     * six addresses and their flags, the detail objects, isPWD, OTP and referee times, OCR/QR
     * data, declarations, consent and isAadhaar. These keep their values: serviceSubType, cartId,
     * subCartIds, lob, location, interactionId, cafNumber, state, stateCode, terms, custUid,
     * uniquePosCode, gstTaskDetails, both plan data fields, isRepush, isDNDActivated,
     * isDobEkycAPI, posInteractionId, faceMatchScore and isRefreePoiSameAsPoa.
     */
    public final void resetData() {
        this.setCountry(null);
        this.setNationality(null);
        this.setCustomerName(null);
        this.setPoaDetails(null);
        this.setPoiSameAsPoa(false);
        this.setPoiDetails(null);
        this.setPoaAddress(null);
        this.setCompanyAddress(null);
        this.setLocalAddressSameAsPoa(false);
        this.setLocalAddress(null);
        this.setRefereeAddress(null);
        this.setBillingAddressSameAsPoa(false);
        this.setBillingAddressSameAsInstallation(false);
        this.setInstallationAddressSameAsPoa(false);
        this.setBillingAddress(null);
        this.setInstallationAddress(null);
        this.setCustomerDetails(null);
        this.setCompanyDetails(null);
        this.setRefereeDetails(null);
        this.setFnFntData(null);
        this.setAdditionalDetails(null);
        this.setFamilyDetails(null);
        this.setPaymentModeDetails(null);
        this.setGstData(null);
        this.setPWD(null);
        this.setRefereeVerifyTime(null);
        this.setRefereeSentTime(null);
        this.setPosOtpVerifyTime(null);
        this.setPosOtpSentTime(null);
        this.setCustomerOtpVerifyTime(null);
        this.setCustomerOtpSentTime(null);
        this.setOcrQrDataDto(null);
        this.setQRcodeScanned(false);
        this.setPosDeclaration(null);
        this.setCustomerDeclaration(null);
        this.setCommonKycConsent(null);
        this.setAadhaar(false);
        this.setPoaRefereeDetails(null);
        this.setPoiRefereeDetails(null);
    }

    public final void setAadhaar(boolean aadhar) {
        this.isAadhaar = aadhar;
    }

    public final void setAdditionalDetails(AdditionalDetails additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    /**
     * Copies field by field from data into this instance. If data is null, the parameter check
     * fails before any field changes. Object fields are copied as references, so nested details,
     * addresses and the subCartIds list become shared between both instances. isDNDActivated, the
     * four POS and customer OTP times, both declarations, commonKycConsent and
     * prerequisitePrepaidPlanData are not copied and keep the receiver's values.
     */
    public final void setAllData(KycFormData data) {
        Intrinsics.checkNotNullParameter(data, "it");
        this.setPrerequisitePlanDataForKyc(data.prerequisitePlanDataForKyc);
        this.serviceSubType = data.serviceSubType;
        this.isRepush = data.isRepush;
        this.cartId = data.cartId;
        this.subCartIds = data.subCartIds;
        this.lob = data.lob;
        // Latitude and longitude pass through their setters, so the copied values are rounded to
        // three decimals again instead of being assigned directly.
        this.setLatitude(data.latitude);
        this.setLongitude(data.longitude);
        this.interactionId = data.interactionId;
        this.cafNumber = data.cafNumber;
        this.stateCode = data.stateCode;
        this.state = data.state;
        this.country = data.country;
        this.nationality = data.nationality;
        this.customerName = data.customerName;
        this.poaDetails = data.poaDetails;
        this.isPoiSameAsPoa = data.isPoiSameAsPoa;
        this.poiDetails = data.poiDetails;
        this.poaAddress = data.poaAddress;
        this.companyAddress = data.companyAddress;
        this.companyDetails = data.companyDetails;
        this.isLocalAddressSameAsPoa = data.isLocalAddressSameAsPoa;
        this.localAddress = data.localAddress;
        this.refereeAddress = data.refereeAddress;
        this.isBillingAddressSameAsPoa = data.isBillingAddressSameAsPoa;
        this.isBillingAddressSameAsInstallation = data.isBillingAddressSameAsInstallation;
        this.isInstallationAddressSameAsPoa = data.isInstallationAddressSameAsPoa;
        this.billingAddress = data.billingAddress;
        this.installationAddress = data.installationAddress;
        this.customerDetails = data.customerDetails;
        this.refereeDetails = data.refereeDetails;
        this.fnFntData = data.fnFntData;
        this.additionalDetails = data.additionalDetails;
        this.familyDetails = data.familyDetails;
        this.paymentModeDetails = data.paymentModeDetails;
        this.isPWD = data.isPWD;
        this.gstData = data.gstData;
        this.ocrQrDataDto = data.ocrQrDataDto;
        this.gstTaskDetails = data.gstTaskDetails;
        this.isQRcodeScanned = data.isQRcodeScanned;
        this.refereeSentTime = data.refereeSentTime;
        this.refereeVerifyTime = data.refereeVerifyTime;
        this.customerTnC = data.customerTnC;
        this.posTnC = data.posTnC;
        this.custUid = data.custUid;
        this.isAadhaar = data.isAadhaar;
        this.posInteractionId=data.posInteractionId;
        this.faceMatchScore=data.faceMatchScore;
        this.poaRefereeDetails=data.poaRefereeDetails;
        this.poiRefereeDetails=data.poiRefereeDetails;
        this.isRefreePoiSameAsPoa=data.isRefreePoiSameAsPoa;
        this.isDobEkycAPI=data.isDobEkycAPI;
        this.uniquePosCode=data.uniquePosCode;
    }

    public final void setBillingAddress(Address address) {
        this.billingAddress = address;
    }

    public final void setBillingAddressSameAsInstallation(boolean isSame) {
        this.isBillingAddressSameAsInstallation = isSame;
    }

    public final void setBillingAddressSameAsPoa(boolean isSame) {
        this.isBillingAddressSameAsPoa = isSame;
    }

    public final void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final void setCommonKycConsent(String commonKycConsent) {
        this.commonKycConsent = commonKycConsent;
    }

    public final void setCompanyAddress(Address companyAddress) {
        this.companyAddress = companyAddress;
    }

    public final void setCompanyDetails(CompanyDetails companyDetails) {
        this.companyDetails = companyDetails;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCustUid(String custUid) {
        this.custUid = custUid;
    }

    public final void setCustomerDeclaration(String customerDeclaration) {
        this.customerDeclaration = customerDeclaration;
    }

    public final void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setCustomerOtpSentTime(String otpSentTime) {
        this.customerOtpSentTime = otpSentTime;
    }

    public final void setCustomerOtpVerifyTime(String otpSentTime) {
        this.customerOtpVerifyTime = otpSentTime;
    }

    /**
     * With the "" default, this null check keeps customerTnC non-null as far as this class sets
     * it, and a null argument fails here before the field changes.
     */
    public final void setCustomerTnC(String tnC) {
        Intrinsics.checkNotNullParameter(tnC, "<set-?>");
        this.customerTnC = tnC;
    }

    /**
     * The only method that changes isDNDActivated; no bulk method reads or writes it.
     */
    public final void setDNDActivated(Boolean dNDActivated) {
        this.isDNDActivated = dNDActivated;
    }


    public final void setDobEkycAPI(boolean dobEkycAPI) {
        this.isDobEkycAPI = dobEkycAPI;
    }


    public final void setFaceMatchScore(String faceMatchScore) {
        this.faceMatchScore = faceMatchScore;
    }

    public final void setFamilyDetails(OtherConnectionsDetails familyConnection) {
        this.familyDetails = familyConnection;
    }

    public final void setFnFntData(FnFntData fnFntData) {
        this.fnFntData = fnFntData;
    }

    public final void setGstData(GstData gstData) {
        this.gstData = gstData;
    }

    /**
     * Copied by setAllData but not cleared by resetData, unlike gstData, which resetData sets to
     * null.
     */
    public final void setGstTaskDetails(GSTTaskClob details) {
        this.gstTaskDetails = details;
    }

    public final void setInstallationAddress(Address address) {
        this.installationAddress = address;
    }

    public final void setInstallationAddressSameAsPoa(boolean isSame) {
        this.isInstallationAddressSameAsPoa = isSame;
    }

    public final void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Stores the value parsed back from roundTo3Decimal's String, so getLatitude returns the
     * rounded value, not the raw reading.
     */
    public final void setLatitude(Double latitude) {
        this.latitude = Double.parseDouble(UtilExtsKt.roundTo3Decimal(latitude));
    }

    public final void setLob(String lob) {
        // A null lob fails here and leaves the previous value in place.
        Intrinsics.checkNotNullParameter(lob, "<set-?>");
        this.lob = lob;
    }

    public final void setLocalAddress(Address localAddress) {
        this.localAddress = localAddress;
    }

    public final void setLocalAddressSameAsPoa(boolean isSame) {
        this.isLocalAddressSameAsPoa = isSame;
    }

    /**
     * Same rounding round trip as setLatitude, applied to longitude.
     */
    public final void setLongitude(Double longitude) {
        this.longitude = Double.parseDouble(UtilExtsKt.roundTo3Decimal(longitude));
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public final void setOcrQrDataDto(OcrQrDataDto ocrQrDataDto) {
        this.ocrQrDataDto = ocrQrDataDto;
    }

    public final void setPWD(Boolean isPWD) {
        this.isPWD = isPWD;
    }

    public final void setPaymentModeDetails(PaymentModeDetails modeDetails) {
        this.paymentModeDetails = modeDetails;
    }

    public final void setPoaAddress(Address address) {
        this.poaAddress = address;
    }

    public final void setPoaDetails(PoaPoiDetails poaDetails) {
        this.poaDetails = poaDetails;
    }

    public final void setPoaRefereeDetails(PoaPoiRefereeDetails poaRefereeDetails) {
        this.poaRefereeDetails = poaRefereeDetails;
    }

    public final void setPoiDetails(PoaPoiDetails poiDetails) {
        this.poiDetails = poiDetails;
    }

    public final void setPoiRefereeDetails(PoaPoiRefereeDetails poiRefereeDetails) {
        this.poiRefereeDetails = poiRefereeDetails;
    }

    public final void setPoiSameAsPoa(boolean isSame) {
        this.isPoiSameAsPoa = isSame;
    }

    public final void setPosDeclaration(String posDeclaration) {
        this.posDeclaration = posDeclaration;
    }

    public final void setPosInteractionId(String posInteractionId) {
        this.posInteractionId = posInteractionId;
    }

    public final void setPosOtpSentTime(String otpSentTime) {
        this.posOtpSentTime = otpSentTime;
    }

    public final void setPosOtpVerifyTime(String otpSentTime) {
        this.posOtpVerifyTime = otpSentTime;
    }

    /**
     * Same null rule as setCustomerTnC, so posTnC keeps its "" default or the last non-null value.
     */
    public final void setPosTnC(String tnC) {
        Intrinsics.checkNotNullParameter(tnC, "<set-?>");
        this.posTnC = tnC;
    }

    public final void setPrerequisitePlanDataForKyc(PrerequisitePlanDataForKyc prerequisitePlanDataForKyc) {
        this.prerequisitePlanDataForKyc = prerequisitePlanDataForKyc;
    }

    /**
     * The only way prerequisitePrepaidPlanData gets a value.
     */
    public final void setPrerequisitePrepaidPlanData(Task task) {
        this.prerequisitePrepaidPlanData = task;
    }

    public final void setQRcodeScanned(boolean qrCodeScanned) {
        this.isQRcodeScanned = qrCodeScanned;
    }

    /**
     * Rebuilds form state from a submitted order and fails at the parameter check if data is null.
     * Only values present in the order are written. An address or proof type that does not appear
     * leaves the matching field as it was, and a null kyc block leaves everything except the
     * addresses untouched. isRepush is not set here; it comes from setRepush.
     */
    public final void setRePushData(CafSubmitOrder data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<KycAddress> addresses = data.getAddresses();
        if (addresses != null) {
            Iterator<KycAddress> it = addresses.iterator();
            while (it.hasNext()) {
                KycAddress address = it.next();
                // Each entry becomes a new Address from its eight parts before its type is
                // checked, so entries of unknown types are built and then dropped.
                Address updatedAddress = new Address(address.getHouseNo(),
                        address.getStreetName(),
                        address.getLocality(),
                        address.getLandmark(),
                        address.getPinCode(),
                        address.getCityName(),
                        address.getDistrict(),
                        address.getStateName());
                // Matching uses exact, case-sensitive strings. Any type other than these six is
                // ignored, and a null type makes the switch throw NullPointerException. When a
                // type repeats, the last entry wins: for example, [POA a, BILLING b, POA c] leaves
                // poaAddress = c and billingAddress = b.
                switch (address.getAddressType()) {
                    case "POA":
                        poaAddress = updatedAddress;
                        break;
                    case "REFEREE":
                        refereeAddress = updatedAddress;
                        break;
                    case "INSTALLATION":
                        installationAddress = updatedAddress;
                        break;
                    case "COMPANY":
                        companyAddress = updatedAddress;
                        break;
                    case "BILLING":
                        billingAddress = updatedAddress;
                        break;
                    case "LOCAL":
                        localAddress = updatedAddress;
                        break;
                }
            }
        }
        KycData kyc = data.getKyc();
        if (kyc != null) {
            // These setters assign whatever the kyc block returns, including null, so a value
            // missing from the order clears the field here. The five "same as" flags are taken
            // over as well. isRefreePoiSameAsPoa, customerName and isAadhaar are not set from the
            // order.
            setAdditionalDetails(kyc.getAdditionalDetails());
            setFamilyDetails(kyc.getFamilyDetails());
            setCafNumber(kyc.getCafNumber());
            setInteractionId(kyc.getInteractionId());
            setCountry(kyc.getCountry());
            setNationality(kyc.getNationality());
            setCustomerDetails(kyc.getCustomerDetails());
            setCompanyDetails(kyc.getCompanyDetails());
            setFnFntData(kyc.getFntData());
            setGstData(kyc.getGstData());
            setBillingAddressSameAsPoa(kyc.isBillingAddressSameAsPoa());
            setBillingAddressSameAsInstallation(kyc.isBillingAddressSameAsInstallation());
            setInstallationAddressSameAsPoa(kyc.isInstallationAddressSameAsPoa());
            setLocalAddressSameAsPoa(kyc.isLocalAddressSameAsPoa());
            setPoiSameAsPoa(kyc.isPoiSameAsPoa());
            setPaymentModeDetails(kyc.getPaymentModeDetails());
            // Assigned directly, with the same effect as setRefereeDetails; the referee proofs
            // below are read from this same object.
            refereeDetails = kyc.getRefereeDetails();
            uniquePosCode=kyc.getUniquePosCode();
            // Proof types are compared with Intrinsics.areEqual, which handles null, so a proof
            // with a null type is skipped. Only "POA" and "POI" are used, and for repeats the last
            // one wins. If a type is absent, poaDetails or poiDetails keeps its previous value.
            List<KycProofData> kycProofs = kyc.getKycProofs();
            if (kycProofs != null) {
                for (KycProofData kycProofData : kycProofs) {
                    PoaPoiDetails pojo=new PoaPoiDetails(kycProofData.getProofType(),
                            kycProofData.getProofName(),
                            kycProofData.getProofNumber(),
                            kycProofData.getIssuingDate(),
                            kycProofData.getPlaceOfIssue(),
                            kycProofData.getIssueAuthority(),
                            kycProofData.getExpiryDate());
                    if (Intrinsics.areEqual(kycProofData.getProofType(),"POA")){
                        poaDetails=pojo;
                    }
                    else if (Intrinsics.areEqual(kycProofData.getProofType(),"POI")){
                        poiDetails=pojo;
                    }
                }
            }
            // Each referee proof keeps only type, name and number, and follows the same POA/POI
            // matching and last-wins rule as the customer proofs.
            if (kyc.getRefereeDetails() != null) {
                List<KycProofData> proofs = kyc.getRefereeDetails().getKycProofs();
                if (proofs != null) {
                    for (KycProofData proofData : proofs) {
                        PoaPoiRefereeDetails pojo=new PoaPoiRefereeDetails(proofData.getProofType(),proofData.getProofName(),proofData.getProofNumber());
                        if (Intrinsics.areEqual(proofData.getProofType(),"POA"))
                            poaRefereeDetails=pojo;
                        else if (Intrinsics.areEqual(proofData.getProofType(),"POI"))
                            poiRefereeDetails=pojo;

                    }
                }
            }
        }

    }

    public final void setRefereeAddress(Address address) {
        this.refereeAddress = address;
    }

    public final void setRefereeDetails(RefereeDetails refereeDetails) {
        this.refereeDetails = refereeDetails;
    }

    public final void setRefereeSentTime(String otpSentTime) {
        this.refereeSentTime = otpSentTime;
    }

    public final void setRefereeVerifyTime(String otpSentTime) {
        this.refereeVerifyTime = otpSentTime;
    }

    /**
     * Set only here and by setAllData; both resetData and setRePushData leave it unchanged.
     */
    public final void setRefreePoiSameAsPoa(boolean isPoiSameAsPoa) {
        this.isRefreePoiSameAsPoa = isPoiSameAsPoa;
    }

    /**
     * Copied by setAllData, but resetData never clears it and setRePushData never sets it.
     */
    public final void setRepush(boolean repush) {
        this.isRepush = repush;
    }

    public final void setServiceSubType(String serviceSubType) {
        this.serviceSubType = serviceSubType;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public final void setSubCartIds(ArrayList<String> cartIds) {
        this.subCartIds = cartIds;
    }
    /**
     * Also filled by setRePushData from the kyc block and copied by setAllData, but kept by
     * resetData.
     */
    public final void setUniquePosCode(String UniquePosCode) {
        this.uniquePosCode = UniquePosCode;
    }
}
