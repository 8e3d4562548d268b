/*
 * Supplies the prepaid module with the settings, identities and screens it asks for through
 * PrepaidModule.PrepaidDataInterface. Most answers are read from one shared "eCaf_prefs"
 * LocationPreferences store, either as a stored string or as a boolean flag. Some flags are
 * inverted "disable_" keys, some answers come from circle checks in AppUtils2, and some are fixed
 * values. The module's own navigation is routed back into this app: scanning goes to
 * QRScannerActivity, completion to FinishFragment2, and going back to the home screen. The
 * location written by updateLocation is the one later returned by getLastLocation.
 */
package com.zalmevex.agilelab.nonAadhaar.controller;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.activities.QRScannerActivity;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.FinishFragment2;
import unnamed.FragmentTransactions;
import unnamed.LocationPreferences;

public class PrepaidDataWrapper implements PrepaidModule.PrepaidDataInterface {
    /**
     * Built once per wrapper from the application context, so MyApplication must already have an
     * instance when a PrepaidDataWrapper is constructed. Every preference-backed method below
     * reads or writes this same store.
     */
    private final LocationPreferences prefs = LocationPreferences.getInstance(
            MyApplication.getAppInstance().getApplicationContext(), "eCaf_prefs", 0);

    /**
     * Fixed at construction and handed back unchanged by getMsisdn; it is not read from the
     * preferences.
     */
    private String registeredMsisdn;

    public PrepaidDataWrapper(String msisdn) {
        registeredMsisdn = msisdn;
    }

    @Override
    public Intent getScannerActivity(FragmentActivity context, boolean isAadhaar) {
        // Only builds the Intent; the caller decides how to start it. The "isAadhaar" extra tells
        // the scanner which kind of document is being scanned.
        Intent intent = new Intent(context, QRScannerActivity.class);
        intent.putExtra("isAadhaar", isAadhaar);
        return intent;
    }

    @Override
    public boolean isFamilyDetailsFormEnabled() {
        String stateName = prefs.getString("circle_name");
        return AppUtils2.isFamilyDetailsCircle();
    }

    @Override
    public boolean isJKCircle() {
        // The comparison ignores case, so a stored circle of "jk" or "Jk" also counts.
        return prefs.getString("circle_name").equalsIgnoreCase("JK");
    }

    @Override
    public boolean isJkAsNesa() {
        String stateName = prefs.getString("circle_name");
        return AppUtils2.isFamilyDetailsCircle();
    }

    @Override
    public void openSummaryFragment(
            FragmentActivity context,
            AadhaarCreateCafResponseVO.Result result,
            String customerStaffName,
            String staffNoName,
            String staffConnectionNo,
            String caf,
            int selectedOfferUi,
            String posCode,
            boolean tocMandatory,
            boolean isKonnectJourney,
            String customerName,
            String customerNumber,
            ArrayList<FRPricePoint> pricePoints
    ) {
        // The CAF number is stored on the shared TransactionBean instance, so later screens can
        // read it without receiving it as an argument.
        TransactionBean transactionBean = TransactionBean.getInstance();
        transactionBean.setCafNum(caf);
        Fragment finishFragment = new FinishFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isKonnectJourney", isKonnectJourney);
        finishFragment.setArguments(bundle);
        // The swap goes onto the back stack, so pressing back from the finish screen returns to
        // the fragment that was in R.id.container. Of the incoming values, only the CAF number and
        // the Konnect flag reach the finish flow here.
        FragmentTransactions.replaceFragmentWithBackStack(
                context.getSupportFragmentManager(),
                R.id.container,
                finishFragment,
                null
        );
    }

    @Override
    public boolean removeUID() {
        String circleName = prefs.getString("circle_name");
        // Case-insensitive match against five circle codes. For example, "Assam" and "ne" return
        // true, while "Delhi" returns false.
        return circleName.equalsIgnoreCase("JK") ||
                circleName.equalsIgnoreCase("NESA") ||
                circleName.equalsIgnoreCase("NE") ||
                circleName.equalsIgnoreCase("AS") ||
                circleName.equalsIgnoreCase("ASSAM");
    }

    @Override
    public boolean disableOtpOperation() {
        return prefs.getBoolean("disable_otp_operation_v2");
    }

    @Override
    public boolean disablePosImage() {
        return prefs.getBoolean("disable_pos_live_image");
    }

    /**
     * The fixed answers from here on (0 limits, a retake threshold of 1, 3 image retries, blank
     * IMEI and IMSI, blank SIM, and so on) do not depend on the preferences.
     */
    @Override
    public int faultySimCheckLimit() {
        return 0;
    }

    @Override
    public int faultySimCheckNwFailureLimit() {
        return 0;
    }

    @Override
    public String getAadharToken() {
        // The token is the stored "jwt_token" value. It is separate from the "access_token" that
        // getToken returns.
        return prefs.getString("jwt_token");
    }

    @Override
    public String getCircleId() {
        return prefs.getString("circle_name");
    }

    @Override
    public int getFrcAmount() {
        return 0;
    }

    @Override
    public int getImageRetakeThreshold() {
        return 1;
    }

    @Override
    public int getImageRetryCount() {
        return 3;
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getImsi() {
        return "";
    }

    @Override
    public Location getLastLocation() {
        // Returns whatever updateLocation last saved through the same preferences object.
        return prefs.getLastLocation();
    }

    @Override
    public String getMsisdn() {
        // The number passed to the constructor.
        return registeredMsisdn;
    }

    @Override
    public String getName() {
        return prefs.getString("postpaid_pos_agent_name");
    }

    @Override
    public String getOLMId() {
        return prefs.getString("olm_id");
    }

    @Override
    public String getPackageName() {
        // Comes from the application object rather than from the preferences.
        return MyApplication.getAppInstance().getPackageName();
    }

    @Override
    public String getParentUserIdentifier() {
        return prefs.getString("lapu_number");
    }

    @Override
    public String getPosCode() {
        return prefs.getString("postpaid_pos_code");
    }

    @Override
    public String getSMSSenderId() {
        return prefs.getString("key_multiple_sender_id");
    }

    @Override
    public String getStoreId() {
        return prefs.getString("store_id");
    }

    @Override
    public String getToken() {
        return prefs.getString("access_token");
    }

    @Override
    public String getUniquePosCode() {
        return prefs.getString("unique_pos_code");
    }

    @Override
    public String getUserIdentifier() {
        return prefs.getString("pos_number");
    }

    @Override
    public String getUserName() {
        return prefs.getString("postpaid_store_name");
    }

    @Override
    public void goBack(FragmentActivity context) {
        AppUtils2.openHome(context);
    }

    @Override
    public boolean isAuthorisationLetterEnable() {
        return prefs.getBoolean(" enable_corporate_image");
    }

    @Override
    public boolean isAutoFillEnable() {
        return prefs.getBoolean("enable_autofilled_ocr");
    }

    @Override
    public boolean isAutoReadOtpPos() {
        // Inverted flag: automatic OTP reading stays on unless "disable_auto_read_pos_otp" is set.
        // The other checks below that negate a "disable_" key follow the same rule.
        return !prefs.getBoolean("disable_auto_read_pos_otp");
    }

    @Override
    public boolean isAutoReadOtpPosSimswap() {
        return !prefs.getBoolean("disable_auto_read_simswap_pos_otp");
    }

    @Override
    public boolean isBlankSim() {
        return true;
    }

    @Override
    public boolean isCheckEligibilityEnabled() {
        return prefs.getBoolean("enable_mnp_prepaid_validate");
    }

    @Override
    public boolean isCircleFaceAuthEnabled() {
        // Circle-based rather than flag-based: the circle must not be on AppUtils2's list of
        // circles with face auth disabled.
        return !AppUtils2.isFaceAuthDisabledCircle();
    }

    @Override
    public boolean isComparePosOnboardingImage() {
        return AppUtils2.isPosOnboardingValidateCircle();
    }

    @Override
    public boolean isEnableESIM() {
        return prefs.getBoolean("enable_esim_prepaid");
    }

    @Override
    public boolean isEnableESIMInSS() {
        return prefs.getBoolean("enable_esim_simswap_prepaid");
    }

    @Override
    public boolean isFaceAuthEnabled() {
        return true;
    }

    @Override
    public boolean isFaceCircleEnabled() {
        return true;
    }

    @Override
    public boolean isFaceDedupeOnCommons() {
        return !prefs.getBoolean("disable_face_dedupe_prepaid");
    }

    @Override
    public boolean isFaultySimCheckEnabled() {
        return false;
    }

    @Override
    public boolean isImsEnabled() {
        return AppUtils2.isImsCircleEnabled();
    }

    @Override
    public boolean isLocationCachingEnabled() {
        // The decision is left to AppUtils2, which checks the current circle against the
        // "enable_location_caching_circle_wise" setting.
        return AppUtils2.isCircleEnabledFor("enable_location_caching_circle_wise");
    }

    @Override
    public boolean isNewWatermark() {
        return !prefs.getBoolean("disable_prepaid_watermark");
    }

    @Override
    public boolean isOCRAddressPopulate() {
        return !prefs.getBoolean("disable_ocr_address_populate");
    }

    @Override
    public boolean isOCREnabled() {
        return !prefs.getBoolean("disable_ocr");
    }

    @Override
    public boolean isPOSPhotoCacheEnabled() {
        return prefs.getBoolean("enable_pos_photo_cache");
    }

    @Override
    public boolean isPWDEnabled() {
        return prefs.getBoolean("enable_pwd");
    }

    @Override
    public boolean isQREnabled() {
        return prefs.getBoolean("enable_qr");
    }

    @Override
    public boolean isRTVOTPEnabled() {
        return prefs.getBoolean("enable_rtv_flag");
    }

    @Override
    public boolean isSimChargesEnabled() {
        return prefs.getBoolean("enable_simswap_charges");
    }

    @Override
    public boolean isSimswapComplaince() {
        return prefs.getBoolean("enable_sim_swap_complaince");
    }

    @Override
    public boolean isSimswapVanity() {
        return prefs.getBoolean("enable_sim_swap_vanity_flag");
    }

    @Override
    public boolean isTiltCheckEnabled() {
        return prefs.getBoolean("enable_tilt_check");
    }

    @Override
    public boolean isUPCPhotoMandatory() {
        return prefs.getBoolean("enable_prepaid_upc_cide");
    }

    @Override
    public boolean isUpcPhotoVisibile() {
        return prefs.getBoolean("enable_upc_visiblity_prepaid");
    }

    @Override
    public boolean isUploadToCommons() {
        return !prefs.getBoolean("disable_upload_common_image");
    }

    @Override
    public boolean isValidatePosImage() {
        return prefs.getBoolean(" enable_pos_validate_api");
    }

    @Override
    public boolean isValidateQR() {
        return false;
    }

    @Override
    public boolean isWhiteBGButtonEnabled() {
        return prefs.getBoolean("enable_image_white_bg");
    }

    @Override
    public void logClickStreamEvent(String label, HashMap<String, Object> stringObjectHashMap) {
    }

    @Override
    public void openSplashActivity(FragmentActivity context) {
    }

    @Override
    public void updateLocation(Location location) {
        // Persists the location so that getLastLocation can return it later, including from
        // another wrapper instance that shares the same store.
        prefs.saveLocation(location);
    }

    @Override
    public String watermarkVersion() {
        // With "enable_new_water_mark" set, the version is "2"; otherwise an empty string is
        // returned.
        if (prefs.getBoolean("enable_new_water_mark")) {
            return "2";
        }
        return "";
    }
}
