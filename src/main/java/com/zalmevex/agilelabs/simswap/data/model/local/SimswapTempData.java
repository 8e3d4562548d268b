/*
 * Holds the values that a SIM swap flow gathers from screen to screen: customer, SIM, eKYC,
 * charges, declarations, consent, location and image data. Every field is static and is reached
 * through the single INSTANCE object, so every caller reads and writes one shared set of values.
 * One step stores a value with a setter and a later step reads it back with the matching getter.
 * Nothing is checked, copied or saved, so a getter returns exactly the value or reference that was
 * last stored. clearTempData resets most of this state between journeys.
 */
package com.zalmevex.agilelabs.simswap.data.model.local;

import android.location.Location;

import com.zalmevex.agilelabs.simswap.data.model.EkycCustomerDetails;
import com.zalmevex.agilelabs.simswap.data.model.PoaPoiList;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerDetailsBean;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse;
import com.cyvobex.kyc.data.models.OcrQrDataDto;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The only constructor is private and INSTANCE is created once when the class loads, so no other
 * instance can exist. The methods are instance methods, but each one reads or writes a static
 * field, so calling them through INSTANCE is the same as touching class-level state.
 */
public final class SimswapTempData {
    /**
     * Callers reach the state through SimswapTempData.INSTANCE. There are no static accessors, so
     * this reference is the only way in.
     */
    public static final SimswapTempData INSTANCE = new SimswapTempData();
    private static String customerAlternateNumberChanged;
    private static String customerCircle;
    private static String customerCircleEsimEnable;
    private static String customerDeclarationDkyc;
    private static SimswapCustomerDetailsBean customerDetails;
    private static String customerEkycName;
    private static String customerNumber;
    private static String dynamicMessageTemplate;
    private static String dynamicMessageTemplateForEsim;
    private static String eidNumber;
    private static EkycCustomerDetails ekycCustomerDetails;
    private static String imsiNumber;
    private static String isEsimEnableInSimswapApi;
    /**
     * Unlike the other boxed flags, this one starts as null and only becomes false after the first
     * clearTempData call. A getter called before any set or clear therefore returns null.
     */
    private static Boolean isJK10;
    /**
     * Primitive flags start as false and clearTempData sets them back to false, so "never set" and
     * "set to false" look the same to callers.
     */
    private static boolean isEsimEnable;
    private static boolean isQRcodeScanned;
    private static String journeyCafNumber;
    private static String journeyInteractionId;
    private static Location location;
    private static OcrQrDataDto ocrQrDataDto;
    private static LinkedList<PoaPoiList> poiList;
    private static String posDeclarationDkyc;
    private static boolean pre2postConsentFlag;
    private static String pre2postConsentText;
    private static boolean pre2postFlag;
    private static String productType;
    private static String simCategory;
    private static String simNumber;
    private static String simswapChargesAmount;
    /**
     * Boxed Boolean allows three states. Null means the value was never set or was cleared, so
     * callers must check for null before unboxing.
     */
    private static Boolean simswapChargesEnabled;
    private static String simswapChargesPaymentMode;
    private static String simswapReason;
    private static String simswapReasonLabel;
    private static SimswapStateResult simswapStateResult;
    private static SimswapStaticDataResponse staticData;
    private static Boolean updateDobViaEkyc;
    private static String updatedDobForEkyc;
    /**
     * Starts as false and clearTempData resets it to false, but the setter accepts any Boolean,
     * including null.
     */
    private static Boolean isDkycDecByCustomerVerified = false;
    /**
     * Starts as an empty map. clearTempData empties whatever map this field holds at that moment
     * rather than creating a new one.
     */
    private static HashMap<String, String> tempImageMap = new HashMap<>();

    private SimswapTempData() {
    }

    /**
     * Resets the journey state field by field: object and String fields become null, primitive
     * flags become false, and isJK10 and isDkycDecByCustomerVerified become false rather than
     * null. location and customerCircle are not assigned here, so values set before a clear are
     * still returned afterwards. Any field added to the class stays populated across journeys
     * unless it is also reset in this method.
     */
    public final void clearTempData() {
        simswapChargesPaymentMode = null;
        simswapChargesEnabled = null;
        updateDobViaEkyc = null;
        updatedDobForEkyc = null;
        journeyInteractionId = null;
        customerNumber = null;
        ekycCustomerDetails = null;
        journeyCafNumber = null;
        simswapReasonLabel = null;
        simswapChargesAmount = null;
        simswapReason = null;
        simNumber = null;
        imsiNumber = null;
        eidNumber = null;
        isEsimEnable = false;
        poiList = null;
        isQRcodeScanned = false;
        ocrQrDataDto = null;
        staticData = null;
        isDkycDecByCustomerVerified = false;
        customerDeclarationDkyc = null;
        posDeclarationDkyc = null;
        customerDetails = null;
        simswapStateResult = null;
        customerAlternateNumberChanged = null;
        // Empties the map in place. If setTempImageMap stored a caller's map, that caller's map is
        // emptied too. If null was stored, this line throws NullPointerException, and the fields
        // after it are not reset.
        tempImageMap.clear();
        pre2postFlag = false;
        pre2postConsentFlag = false;
        pre2postConsentText = null;
        customerEkycName = null;
        // Sets false, not null, so after a clear isJK10() returns FALSE, whereas before the first
        // clear it returns null.
        isJK10 = false;
        isEsimEnableInSimswapApi = null;
        productType = null;
        simCategory = null;
        dynamicMessageTemplate = null;
        dynamicMessageTemplateForEsim = null;
        // customerCircleEsimEnable is reset here, but its sibling customerCircle is not.
        customerCircleEsimEnable = null;
    }

    public final void setEkycCustomerDetails(EkycCustomerDetails ekycCustomerDetails) {
        SimswapTempData.ekycCustomerDetails = ekycCustomerDetails;
    }

    public final EkycCustomerDetails getEkycCustomerDetails() {
        return ekycCustomerDetails;
    }

    public final void setJourneyInteractionId(String journeyInteractionId) {
        SimswapTempData.journeyInteractionId = journeyInteractionId;
    }

    public final String getJourneyInteractionId() {
        return journeyInteractionId;
    }

    public final void setSimswapChargesPaymentMode(String simswapChargesPaymentMode) {
        SimswapTempData.simswapChargesPaymentMode = simswapChargesPaymentMode;
    }

    public final String getSimswapChargesPaymentMode() {
        return simswapChargesPaymentMode;
    }

    public final void setSimswapChargesAmount(String simswapChargesAmount) {
        SimswapTempData.simswapChargesAmount = simswapChargesAmount;
    }

    public final String getSimswapChargesAmount() {
        return simswapChargesAmount;
    }

    public final void setSimswapChargesEnabled(Boolean simswapChargesEnabled) {
        SimswapTempData.simswapChargesEnabled = simswapChargesEnabled;
    }

    public final Boolean getSimswapChargesEnabled() {
        return simswapChargesEnabled;
    }

    public final void setUpdateDobViaEkyc(Boolean updateDobViaEkyc) {
        SimswapTempData.updateDobViaEkyc = updateDobViaEkyc;
    }

    public final Boolean getUpdateDobViaEkyc() {
        return updateDobViaEkyc;
    }

    public final void setUpdatedDobForEkyc(String updatedDobForEkyc) {
        SimswapTempData.updatedDobForEkyc = updatedDobForEkyc;
    }

    public final String getUpdatedDobForEkyc() {
        return updatedDobForEkyc;
    }

    public final void setCustomerNumber(String customerNumber) {
        SimswapTempData.customerNumber = customerNumber;
    }

    public final String getCustomerNumber() {
        return customerNumber;
    }

    public final void setJourneyCafNumber(String journeyCafNumber) {
        SimswapTempData.journeyCafNumber = journeyCafNumber;
    }

    public final String getJourneyCafNumber() {
        return journeyCafNumber;
    }

    public final void setOcrQrDataDto(OcrQrDataDto ocrQrDataDto) {
        SimswapTempData.ocrQrDataDto = ocrQrDataDto;
    }

    public final OcrQrDataDto getOcrQrDataDto() {
        return ocrQrDataDto;
    }

    public final void setSimswapReason(String simswapReason) {
        SimswapTempData.simswapReason = simswapReason;
    }

    public final String getSimswapReason() {
        return simswapReason;
    }

    public final void setSimswapReasonLabel(String simswapReasonLabel) {
        SimswapTempData.simswapReasonLabel = simswapReasonLabel;
    }

    public final String getSimswapReasonLabel() {
        return simswapReasonLabel;
    }

    /**
     * The primitive boolean is stored as given and read back by isQRcodeScanned(). It is reset to
     * false by clearTempData.
     */
    public final void setQRcodeScanned(boolean isQRcodeScanned) {
        SimswapTempData.isQRcodeScanned = isQRcodeScanned;
    }

    public final boolean isQRcodeScanned() {
        return isQRcodeScanned;
    }

    /**
     * The Location reference is stored without copying. clearTempData never resets it, so a later
     * journey sees the last stored location until this setter is called again.
     */
    public final void setLocation(Location location) {
        SimswapTempData.location = location;
    }

    public final Location getLocation() {
        return location;
    }

    /**
     * The list reference is kept as is, so changes the caller makes to the list later are visible
     * through getPoiList, and the reverse is also true.
     */
    public final void setPoiList(LinkedList<PoaPoiList> poiList) {
        SimswapTempData.poiList = poiList;
    }

    public final LinkedList<PoaPoiList> getPoiList() {
        return poiList;
    }

    public final void setSimNumber(String simNumber) {
        SimswapTempData.simNumber = simNumber;
    }

    public final String getSimNumber() {
        return simNumber;
    }

    public final void setImsiNumber(String imsiNumber) {
        SimswapTempData.imsiNumber = imsiNumber;
    }

    public final String getImsiNumber() {
        return imsiNumber;
    }

    public final void setEsimEnable(boolean isEsimEnable) {
        SimswapTempData.isEsimEnable = isEsimEnable;
    }

    public final boolean isEsimEnable() {
        return isEsimEnable;
    }

    public final void setEidNumber(String eidNumber) {
        SimswapTempData.eidNumber = eidNumber;
    }

    public final String getEidNumber() {
        return eidNumber;
    }

    public final void setStaticData(SimswapStaticDataResponse staticData) {
        SimswapTempData.staticData = staticData;
    }

    public final SimswapStaticDataResponse getStaticData() {
        return staticData;
    }

    /**
     * Accepts null even though the field starts as false. After
     * setDkycDecByCustomerVerified(null), isDkycDecByCustomerVerified() returns null, and unboxing
     * that into a boolean throws NullPointerException.
     */
    public final void setDkycDecByCustomerVerified(Boolean isDkycDecByCustomerVerified) {
        SimswapTempData.isDkycDecByCustomerVerified = isDkycDecByCustomerVerified;
    }

    /**
     * Returns the boxed value. It is false by default and after clearTempData, and null only if
     * null was explicitly set.
     */
    public final Boolean isDkycDecByCustomerVerified() {
        return isDkycDecByCustomerVerified;
    }

    public final void setCustomerDeclarationDkyc(String customerDeclarationDkyc) {
        SimswapTempData.customerDeclarationDkyc = customerDeclarationDkyc;
    }

    public final String getCustomerDeclarationDkyc() {
        return customerDeclarationDkyc;
    }

    public final void setPosDeclarationDkyc(String posDeclarationDkyc) {
        SimswapTempData.posDeclarationDkyc = posDeclarationDkyc;
    }

    public final String getPosDeclarationDkyc() {
        return posDeclarationDkyc;
    }

    /**
     * The bean reference is stored directly. Changes to its fields after storing are visible to
     * every later reader.
     */
    public final void setCustomerDetails(SimswapCustomerDetailsBean customerDetails) {
        SimswapTempData.customerDetails = customerDetails;
    }

    public final SimswapCustomerDetailsBean getCustomerDetails() {
        return customerDetails;
    }

    public final void setSimswapStateResult(SimswapStateResult simswapStateResult) {
        SimswapTempData.simswapStateResult = simswapStateResult;
    }

    public final SimswapStateResult getSimswapStateResult() {
        return simswapStateResult;
    }

    public final void setCustomerAlternateNumberChanged(String customerAlternateNumberChanged) {
        SimswapTempData.customerAlternateNumberChanged = customerAlternateNumberChanged;
    }

    public final String getCustomerAlternateNumberChanged() {
        return customerAlternateNumberChanged;
    }

    /**
     * Replaces the shared map with the caller's own map object, with no copy made. Later writes
     * through either reference affect the same map, and clearTempData will empty it.
     */
    public final void setTempImageMap(HashMap<String, String> tempImageMap) {
        SimswapTempData.tempImageMap = tempImageMap;
    }

    /**
     * Returns the live map, not a copy. Callers that put or remove entries change the shared
     * journey state directly.
     */
    public final HashMap<String, String> getTempImageMap() {
        return tempImageMap;
    }

    public final void setPre2postFlag(boolean pre2postFlag) {
        SimswapTempData.pre2postFlag = pre2postFlag;
    }

    /**
     * Plain boolean getter. It returns false both before the flag is first set and after
     * clearTempData.
     */
    public final boolean getPre2postFlag() {
        return pre2postFlag;
    }

    public final void setPre2postConsentFlag(boolean pre2postConsentFlag) {
        SimswapTempData.pre2postConsentFlag = pre2postConsentFlag;
    }

    public final boolean getPre2postConsentFlag() {
        return pre2postConsentFlag;
    }

    public final void setPre2postConsentText(String pre2postConsentText) {
        SimswapTempData.pre2postConsentText = pre2postConsentText;
    }

    public final String getPre2postConsentText() {
        return pre2postConsentText;
    }

    public final void setCustomerEkycName(String customerEkycName) {
        SimswapTempData.customerEkycName = customerEkycName;
    }

    public final String getCustomerEkycName() {
        return customerEkycName;
    }

    /**
     * Stores the boxed value as given, so passing null brings back the never-cleared state
     * described on the field.
     */
    public final void setJK10(Boolean isJK10) {
        SimswapTempData.isJK10 = isJK10;
    }

    /**
     * May return null, TRUE or FALSE. It is null only before the first clear or after an explicit
     * null set.
     */
    public final Boolean isJK10() {
        return isJK10;
    }

    /**
     * This value is stored as a String, not a Boolean, and is returned unchanged by
     * isEsimEnableInSimswapApi(). Callers compare the text themselves, and it is null after
     * clearTempData.
     */
    public final void setEsimEnableInSimswapApi(String isEsimEnableInSimswapApi) {
        SimswapTempData.isEsimEnableInSimswapApi = isEsimEnableInSimswapApi;
    }

    /**
     * Despite the is- prefix, this returns the stored String, or null when unset.
     */
    public final String isEsimEnableInSimswapApi() {
        return isEsimEnableInSimswapApi;
    }

    public final void setProductType(String productType) {
        SimswapTempData.productType = productType;
    }

    public final String getProductType() {
        return productType;
    }

    public final void setSimCategory(String simCategory) {
        SimswapTempData.simCategory = simCategory;
    }

    public final String getSimCategory() {
        return simCategory;
    }

    public final void setDynamicMessageTemplate(String dynamicMessageTemplate) {
        SimswapTempData.dynamicMessageTemplate = dynamicMessageTemplate;
    }

    public final String getDynamicMessageTemplate() {
        return dynamicMessageTemplate;
    }

    /**
     * clearTempData does not reset this field, so the value set in an earlier journey is returned
     * until setCustomerCircle is called again.
     */
    public final String getCustomerCircle() {
        return customerCircle;
    }

    public final void setCustomerCircle(String customerCircle) {
        SimswapTempData.customerCircle = customerCircle;
    }

    /**
     * Kept separately from dynamicMessageTemplate. clearTempData sets both to null.
     */
    public final void setDynamicMessageTemplateForEsim(String dynamicMessageTemplateForEsim) {
        SimswapTempData.dynamicMessageTemplateForEsim = dynamicMessageTemplateForEsim;
    }

    public final String getDynamicMessageTemplateForEsim() {
        return dynamicMessageTemplateForEsim;
    }

    /**
     * Returns null after clearTempData, because this field, unlike customerCircle, is part of the
     * reset.
     */
    public final String getCustomerCircleEsimEnable() {
        return customerCircleEsimEnable;
    }

    public final void setCustomerCircleEsimEnable(String customerCircleEsimEnable) {
        SimswapTempData.customerCircleEsimEnable = customerCircleEsimEnable;
    }
}
