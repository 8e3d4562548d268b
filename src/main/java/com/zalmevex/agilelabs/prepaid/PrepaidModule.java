/*
 * Holds one process-wide instance that carries the configuration given to init. It forwards most
 * feature-flag and user-data queries to a host-supplied PrepaidDataInterface. Environment values
 * (hosts, base URLs, prod and automation flags, app name) are public static fields, so any code
 * can read them once init has run. The expected order of calls is init, then setWrapper, then the
 * queries. Until a wrapper is set, most queries return a default of false, zero, an empty string
 * or null. It also reports OCR timing events to Firebase Analytics, and its Orion and
 * CAF-encryption checks return fixed answers.
 */
package com.zalmevex.agilelabs.prepaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import com.androidnetworking.AndroidNetworking;

public class PrepaidModule {

    /**
     * Comes from the first init call only; later init calls do not replace it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Public label constants that callers can compare against; nothing in this class reads them.
     */
    public static final String ECAF = "ECAF";
    public static final String MITRA = "Mitra-App";

    /**
     * Created lazily by the first init and never reset, so get() fails until that first init.
     */
    private static PrepaidModule mPrepaidModule;
    private final Context context;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private static String TYPE;
    public static String BUTTER_FLY_BASE_URL;
    public static boolean IS_PROD;
    public static boolean IS_AUTOMATION;
    public static String ECAF_HOST;
    public static String SIMSWAP_HOST;
    public static String ENVIRONMENT;
    /**
     * Starts as true so logging is on before init runs; each init call overwrites it.
     */
    public static boolean IS_PRINT_LOGS =true;
    public static String APP_NAME;
    public static String POST_ACTIVATION_BASE_URL;
    public static String ECAF_COMMONS_URL;
    public static String ORION_HOST;
    public static String ORION_PREPAID;

    /**
     * Private so that init is the only way to build the instance; the Firebase handle is fetched
     * once here from the given context.
     */
    private PrepaidModule(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Throws IllegalStateException instead of returning null, so a missing init shows up at the
     * first access and not later as a null dereference.
     */
    public static PrepaidModule get() {
        if (mPrepaidModule == null) {
            throw new IllegalStateException("Initialize atleast once by calling init method");
        }
        return mPrepaidModule;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Only the first call builds the instance, but every call rewrites the static configuration.
     * For example, init(ctxA, …, prefsA) followed by init(ctxB, …, prefsB) leaves getContext()
     * returning ctxA and getSharedPreferences() returning prefsA, while ECAF_HOST and the other
     * statics hold the second call's values.
     */
    public static void init(Context context, boolean isPrintLogs, boolean isProd, String ecafHost,
                            String butterFlyBaseUrl, String simswapHost, String orionHost, String environment, String appName, String type, SharedPreferences sharedPreferences, boolean isAutomation, String postActivationBaseUrl, String ecafCommonsUrl, String orionPrepaid) {

        if (mPrepaidModule == null) {
            mPrepaidModule = new PrepaidModule(context, sharedPreferences);
        }
        IS_PRINT_LOGS = isPrintLogs;
        IS_PROD = isProd;
        ECAF_HOST = ecafHost;
        BUTTER_FLY_BASE_URL = butterFlyBaseUrl;
        SIMSWAP_HOST = simswapHost;
        ORION_HOST = orionHost;
        ENVIRONMENT = environment;
        APP_NAME = appName;
        TYPE= type;
        IS_AUTOMATION = isAutomation;
        POST_ACTIVATION_BASE_URL = postActivationBaseUrl;
        ECAF_COMMONS_URL = ecafCommonsUrl;
        ORION_PREPAID = orionPrepaid;

        // Sets up the networking library that the image uploads use; runs on every init call.
        AndroidNetworking.initialize(context);
    }

    /**
     * Packs the id, name and duration into one Bundle and sends it under the single Firebase event
     * name "select_content". Reports are therefore told apart by the event_id and event_name
     * parameters, not by the event name.
     */
    private void logEvent(String eventId, String eventName, long timeTaken) {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", eventId);
        bundle.putString("event_name", eventName);
        bundle.putLong("time_taken", timeTaken);
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent("select_content", bundle);
    }

    public boolean disableOtpOperation() {
        return dataWrapper.disableOtpOperation();
    }

    public String getAppName() {
        return APP_NAME;
    }

    /**
     * All three OCR helpers share the id "ocr_event" and differ only in event_name; the caller
     * measures timeTaken.
     */
    public void logPositiveOcrEvent(long timeTaken) {
        logEvent("ocr_event", "Positive_event", timeTaken);
    }

    public void logNegativeOcrEvent(long timeTaken) {
        logEvent("ocr_event", "Negative_event", timeTaken);
    }

    /**
     * Counts an OCR attempt with no duration, so time_taken is sent as 0.
     */
    public void logTotalOcrEvent() {
        logEvent("ocr_event", "Total_event", 0);
    }

    /**
     * Host-supplied data source; it stays null until setWrapper is called, and the guarded getters
     * below check for that null.
     */
    private PrepaidDataInterface dataWrapper;

    /**
     * Can be called again to swap the source. Passing null sends the guarded getters back to their
     * defaults.
     */
    public void setWrapper(PrepaidDataInterface wrapper) {
        this.dataWrapper = wrapper;
    }

    public boolean disablePosImage() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.disablePosImage();
    }

    public String getAadharToken() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getAadharToken();
    }

    /**
     * Backed by the wrapper's getToken, not by a method of the same name.
     */
    public String getAccessToken() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getToken();
    }

    public String getCircleId() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getCircleId();
    }

    public String getDeviceMsisdn() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getMsisdn();
    }

    /**
     * Returns 0 without a wrapper, which callers cannot tell apart from a real zero amount.
     */
    public int getFrcAmount() {
        if (dataWrapper == null)
            return 0;
        return dataWrapper.getFrcAmount();
    }

    public int getImageRetakeThreshold() {
        if (dataWrapper == null)
            return 0;
        return dataWrapper.getImageRetakeThreshold();
    }

    public int getImageRetryCount() {
        if (dataWrapper == null)
            return 0;
        return dataWrapper.getImageRetryCount();
    }

    public Location getLastLocation() {
        if (dataWrapper == null)
            return null;
        return dataWrapper.getLastLocation();
    }

    public String getName() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getName();
    }

    public String getOLMID() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getOLMId();
    }

    public String getPackageName() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getPackageName();
    }

    public String getParentUserIdentifier() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getParentUserIdentifier();
    }

    public String getPosCode() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getPosCode();
    }

    /**
     * Falls back to null rather than "", unlike most string getters here, so callers must
     * null-check.
     */
    public String getSMSSenderId() {
        if (dataWrapper == null)
            return null;
        return dataWrapper.getSMSSenderId();
    }

    /**
     * Without a wrapper this returns null, so check the intent before starting an activity with
     * it.
     */
    public Intent getScannerActivity(FragmentActivity context, boolean isBarcode) {
        if (dataWrapper == null)
            return null;
        return dataWrapper.getScannerActivity(context, isBarcode);
    }

    public String getStoreId() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getStoreId();
    }

    /**
     * Like getSMSSenderId, this falls back to null instead of an empty string.
     */
    public String getUniquePosCode() {
        if (dataWrapper == null)
            return null;
        return dataWrapper.getUniquePosCode();
    }

    public String getUserIdentifier() {
        if (dataWrapper == null)
            return "";
        return dataWrapper.getUserIdentifier();
    }

    /**
     * Asks the wrapper twice: once for the validity check and once for the value. A name that
     * Utils.isValid rejects comes back as "".
     */
    public String getUserName() {
        if (dataWrapper == null)
            return "";
        return Utils.isValid(dataWrapper.getUserName()) ? dataWrapper.getUserName() : "";
    }

    /**
     * With no wrapper the call does nothing, so the screen is not closed.
     */
    public void goBack(FragmentActivity activity) {
        if (dataWrapper == null)
            return;
        dataWrapper.goBack(activity);
    }

    public boolean isAuthorisationLetterEnable() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isAuthorisationLetterEnable();
    }

    public boolean isAutoFillEnable() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isAutoFillEnable();
    }

    public boolean isAutoReadOtpPos() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isAutoReadOtpPos();
    }

    public boolean isAutoReadOtpPosSimswap() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isAutoReadOtpPosSimswap();
    }


    public boolean isBlankSim() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isBlankSim();
    }

    public boolean isCheckEligibilityEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isCheckEligibilityEnabled();
    }

    /**
     * Backed by the wrapper's isCircleFaceAuthEnabled.
     */
    public boolean isCircleFaceAUthEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isCircleFaceAuthEnabled();
    }

    public boolean isComparePosOnboardingImage() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isComparePosOnboardingImage();
    }

    public boolean isEnableESIM() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isEnableESIM();
    }

    public boolean isEnableESIMInSS() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isEnableESIMInSS();
    }

    public boolean isFaceAuthEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isFaceAuthEnabled();
    }

    public boolean isFaceCircleEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isFaceCircleEnabled();
    }

    public boolean isFaceDedupeOnCommons() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isFaceDedupeOnCommons();
    }

    public boolean isFamilyDetailsFormEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isFamilyDetailsFormEnabled();
    }

    public boolean isImsEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isImsEnabled();
    }

    public boolean isJKCircle() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isJKCircle();
    }

    /**
     * Backed by the wrapper's isJkAsNesa.
     */
    public boolean isJkAsNesaCircle() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isJkAsNesa();
    }

    public boolean isLocationCachingEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isLocationCachingEnabled();
    }

    public boolean isNewWatermark() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isNewWatermark();
    }

    public boolean isOCRAddressPopulate() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isOCRAddressPopulate();
    }

    public boolean isOCREnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isOCREnabled();
    }

    public boolean isQREnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isQREnabled();
    }

    public boolean isRTVOTPEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isRTVOTPEnabled();
    }

    public boolean isSimChargesEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isSimChargesEnabled();
    }

    public boolean isSimswapComplaince() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isSimswapComplaince();
    }

    public boolean isSimswapVanity() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isSimswapVanity();
    }

    public boolean isTiltCheckEnabled() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isTiltCheckEnabled();
    }

    public boolean isUPCPhotoMandatory() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isUPCPhotoMandatory();
    }

    public boolean isUpcPhotoVisibile() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isUpcPhotoVisibile();
    }

    public boolean isUploadToCommons() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isUploadToCommons();
    }

    public boolean isValidatePosImage() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isValidatePosImage();
    }

    public boolean isValidateQR() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.isValidateQR();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Events are dropped silently while no wrapper is set.
     */
    public void logClickStreamEvent(String event, HashMap<String, Object> map) {
        if (dataWrapper == null)
            return;
        dataWrapper.logClickStreamEvent(event, map);
    }

    public void openSplashActivity(FragmentActivity fragmentActivity) {
        if (dataWrapper == null)
            return;
        dataWrapper.openSplashActivity(fragmentActivity);
    }

    /**
     * result is dereferenced here, so it must be non-null when a wrapper is present. The CAF
     * number handed to the wrapper is read from result.getCafNumber().
     */
    public void openSummaryFragment(FragmentActivity activity, AadhaarCreateCafResponseVO.Result result, String typeOfTrxn, String number, String amount, String cafNUmber, int totalAmount, String message, boolean isRollBaack, boolean isPricePoint, String gstAmount, String amountWithGst, ArrayList<FRPricePoint> frPricePoints) {
        if (dataWrapper == null)
            return;
        dataWrapper.openSummaryFragment(activity, result, typeOfTrxn, number, amount, result.getCafNumber(), totalAmount, message, isRollBaack, isPricePoint, gstAmount, amountWithGst, frPricePoints);
    }

    public boolean removeUID() {
        if (dataWrapper == null)
            return false;
        return dataWrapper.removeUID();
    }

    /**
     * These fault-check and flag calls, and watermarkVersion below, go straight to the wrapper
     * with no fallback, so setWrapper must have run before any of them.
     */
    public int getFaultySimCheckLimit() {
        return dataWrapper.faultySimCheckLimit();
    }

    /**
     * Backed by the wrapper's faultySimCheckNwFailureLimit.
     */
    public int getFaultySimCheckNwFailureRetryLimit() {
        return dataWrapper.faultySimCheckNwFailureLimit();
    }

    public boolean isFaultySimCheckEnabled() {
        return dataWrapper.isFaultySimCheckEnabled();
    }

    public boolean isPOSPhotoCacheEnabled() {
        return dataWrapper.isPOSPhotoCacheEnabled();
    }

    /**
     * The four Orion checks return true whatever the wrapper says; the wrapper is not consulted.
     */
    public boolean isOrionEnabled() {
        return true;
    }

    public boolean isOrionEnabledMNP() {
        return true;
    }

    public boolean isOrionEnabledForMNP() {
        return true;
    }

    public boolean isOrionEnabledForCYN() {
        return true;
    }

    public boolean isPWDEnabled() {
        return dataWrapper.isPWDEnabled();
    }

    public boolean isWhiteBGButtonEnabled() {
        return dataWrapper.isWhiteBGButtonEnabled();
    }

    /**
     * Always false; the wrapper has no say in it.
     */
    public boolean isCafEncryption(){
        return false;
    }

    public String watermarkVersion() {
        return dataWrapper.watermarkVersion();
    }

    /**
     * With no wrapper, the location update is discarded.
     */
    public void updateLocation(Location location) {
        if (dataWrapper == null)
            return;
        dataWrapper.updateLocation(location);
    }

    /**
     * Single-method callback that receives a msisdn string when it completes.
     */
    public interface CynListener {
        void onComplete(String msisdn);
    }

    /**
     * Implemented by the host application. Most of its methods back one PrepaidModule method of
     * the same or a similar name. Some names differ, such as getToken behind getAccessToken,
     * getOLMId behind getOLMID and faultySimCheckLimit behind getFaultySimCheckLimit. The module
     * keeps no copies of the answers and asks the implementation on every call.
     */
    public interface PrepaidDataInterface {
        String watermarkVersion();

        String getSMSSenderId();

        boolean isValidateQR();

        boolean isQREnabled();

        boolean isFaceAuthEnabled();

        String getAadharToken();

        String getCircleId();

        boolean isImsEnabled();

        boolean isJKCircle();

        boolean isUPCPhotoMandatory();

        boolean isUpcPhotoVisibile();

        boolean isOCREnabled();

        boolean isComparePosOnboardingImage();

        String getToken();

        int getFrcAmount();

        int getImageRetakeThreshold();

        int getImageRetryCount();

        String getImsi();

        String getImei();

        String getMsisdn();

        boolean isUploadToCommons();

        Location getLastLocation();

        String getName();

        boolean isTiltCheckEnabled();

        boolean isSimChargesEnabled();

        String getOLMId();

        String getParentUserIdentifier();

        String getPosCode();

        String getStoreId();

        String getUniquePosCode();


        boolean isCircleFaceAuthEnabled();


        boolean isAutoFillEnable();

        boolean isCheckEligibilityEnabled();

        boolean isSimswapVanity();


        boolean isJkAsNesa();


        boolean isFaceDedupeOnCommons();

        boolean isFamilyDetailsFormEnabled();

        boolean isRTVOTPEnabled();

        boolean isNewWatermark();

        boolean isFaceCircleEnabled();

        /**
         * The map is handed over as-is; the module adds no keys of its own.
         */
        void logClickStreamEvent(String event, HashMap<String, Object> map);

        void goBack(FragmentActivity activity);

        boolean isSimswapComplaince();

        boolean isEnableESIM();

        boolean isEnableESIMInSS();

        boolean isOCRAddressPopulate();


        boolean isLocationCachingEnabled();


        /**
         * isBarcode is passed through unchanged; the implementation decides which scanner intent
         * it returns.
         */
        Intent getScannerActivity(FragmentActivity context, boolean isBarcode);

        boolean isValidatePosImage();


        boolean isAutoReadOtpPos();

        String getUserIdentifier();

        boolean isAutoReadOtpPosSimswap();

        String getUserName();


        String getPackageName();


        int faultySimCheckLimit();


        int faultySimCheckNwFailureLimit();


        boolean isFaultySimCheckEnabled();


        boolean isPOSPhotoCacheEnabled();

        boolean isPWDEnabled();

        boolean isWhiteBGButtonEnabled();

        void updateLocation(Location location);

        void openSplashActivity(FragmentActivity context);

        /**
         * Receives the same arguments that PrepaidModule.openSummaryFragment collects, in the same
         * order.
         */
        void openSummaryFragment(FragmentActivity activity, AadhaarCreateCafResponseVO.Result result, String typeOfTrxn, String number, String amount, String cafNUmber, int totalAmount, String message, boolean isRollBaack, boolean isPricePoint, String gstAmount, String amountWithGst, ArrayList<FRPricePoint> frPricePoints);

        boolean removeUID();

        boolean disablePosImage();

        boolean disableOtpOperation();

        boolean isBlankSim();

        boolean isAuthorisationLetterEnable();

    }

}
