/*
 * Adapts this app's state into the PosPaidRequestBean contract that the postpaid flow reads. The
 * constructor keeps the identity values it is given and takes a single location fix through
 * FetchLocationWrapper, and the matching getters return those captured values unchanged. The other
 * getters either query the shared LocationPreferences instance, delegate to static AppUtils2
 * circle checks, or return literals. Only the location is computed during construction, so
 * building an instance is cheap apart from that one location call.
 */
package com.zalmevex.agilelab.eactivation.controller;

import android.content.Context;
import android.location.Location;

import com.android.postpaid_jk.beans.PosPaidRequestBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;

import unnamed.FeatureFlags;
import unnamed.LocationPreferences;
import unnamed.UrlEndpoints;
import unnamed.AppUtils2;

/**
 * Supplies configuration to the postpaid flow. Identity values are fixed at construction, while
 * most flags are read from LocationPreferences on every call, so a changed pref applies on the next read
 * without rebuilding this object.
 */
public class RequestBean extends PosPaidRequestBean {
    /**
     * Shared by every pref-backed getter, none of which checks it for null, so a null prefs
     * argument shows up as a NullPointerException only when the first such getter runs.
     */
    private LocationPreferences mySharedPrefs;
    private FetchLocationWrapper fetchLocationWrapper;
    /**
     * Set once in the constructor from the wrapper and returned as-is by getLocation; if the
     * wrapper gave null, getLocation returns null for the life of this object.
     */
    private Location location;
    private String mAppName;
    private String mJwtToken;
    private String mCircleId;
    private String mNdsCircleCode;
    private String interactionId;
    /**
     * Returned by getPostActivationBaseUrl; unlike the other service URLs in this class, it is
     * held in a field rather than written inline in its getter.
     */
    private final String postActivationBaseUrl = "https://backend.example:9443/post-activation-process";
    private String registeredMsisdn;


    /**
     * Stores every identity value exactly as passed, with no null or format checks. The context is
     * used only to build the location wrapper and is not kept afterwards.
     */
    public RequestBean(LocationPreferences sharedPrefs, String appName, String jwtToken, String circleId, String ndsCircleCode, String interactionId, String registeredMsisdn, Context context) {
        this.mySharedPrefs = sharedPrefs;
        mAppName = appName;
        mJwtToken = jwtToken;
        mCircleId = circleId;
        this.mNdsCircleCode = ndsCircleCode;
        this.interactionId = interactionId;
        this.registeredMsisdn = registeredMsisdn;

        fetchLocationWrapper = new FetchLocationWrapper(context);
        location = fetchLocationWrapper.getLocation();

    }

    /**
     * The version string is a literal, so it does not follow the installed package version.
     */
    @Override
    public String getVersionName() {
        return "385 10.2.83";
    }

    @Override
    public boolean enableEsim() {
        // The eSIM switch comes from FeatureFlags rather than LocationPreferences.
        return AppUtils2.isEsimEnabled();
    }


    /**
     * Returns the constructor's interaction id; getPosInteractionId further down reads a separate
     * value from prefs, and nothing here keeps the two in step.
     */
    @Override
    public String getInteractionId() {
        return interactionId;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /**
     * No default is passed to getBoolean or getString in any pref-backed getter, so the result for
     * an unset key is whatever LocationPreferences returns.
     */
    @Override
    public boolean getOCRScanningPostpaid() {
        return mySharedPrefs.getBoolean("enable_ocr_postpaid");
    }

    @Override
    public String getAgentName() {
        return mySharedPrefs.getString("postpaid_pos_agent_name");
    }

    @Override
    public boolean isCombinedJourneyEnabled() {
        return mySharedPrefs.getBoolean("enable_combined_journey");
    }

    @Override
    public boolean enableParentConsent() {
        return mySharedPrefs.getBoolean("enabled_parent_consent");
    }

    @Override
    public boolean isDisableAutoReadPosOtp() {
        return mySharedPrefs.getBoolean("disable_auto_read_pos_otp");
    }


    @Override
    public String getAppName() {
        return mAppName;
    }


    @Override
    public String getPosInteractionId() {
        return mySharedPrefs.getString(" pos_interaction_id");
    }

    @Override
    public void updateLocation(Location location) {

    }

    /**
     * Inverts a circle check, so a circle where AppUtils2 reports face auth disabled gets false,
     * and every other circle gets true.
     */
    @Override
    public boolean isWhiteBackgroundRequired() {
        return !AppUtils2.isFaceAuthDisabledCircle();
    }


    @Override
    public boolean isAlternateNumberTypeDisable() {
        return mySharedPrefs.getBoolean("disable_alternate_number_type");
    }


    @Override
    public boolean isDndDisable() {
        return mySharedPrefs.getBoolean("disable_feature_dnd_check");
    }

    /**
     * Hard-wired to false, so no pref can switch the GST migrated path on.
     */
    @Override
    public boolean isGSTMigratedApi() {
        return false;
    }

    @Override
    public boolean disableFNFNT() {
        return mySharedPrefs.getBoolean("disable_fnfnt_btrfly");
    }

    @Override
    public boolean disableOtpOperation() {
        return mySharedPrefs.getBoolean("disable_otp_operation_v2");
    }

    /**
     * Fixed environment code; neither prefs nor the constructor can change it.
     */
    @Override
    public String getBiometricEnv() {
        return "P";
    }

    @Override
    public boolean enablePWDImage() {
        return mySharedPrefs.getBoolean("enable_pwd");
    }

    /**
     * Inverted pref: a true disable_liveness value gives false, and a false value gives true.
     */
    @Override
    public boolean isLivenessCHeck() {
        return !mySharedPrefs.getBoolean("disable_liveness");
    }

    @Override
    public boolean isEsimEmailVerificationDisable() {
        return mySharedPrefs.getBoolean("disable_esim_email_verification");
    }

    @Override
    public boolean isP2POn() {
        return mySharedPrefs.getBoolean("enable_p2p_otp");
    }

    @Override
    public String getPostActivationBaseUrl() {
        return postActivationBaseUrl;
    }

    @Override
    public boolean isSilentLogin() {
        return mySharedPrefs.getBoolean("isSilentLogin");
    }


    @Override
    public boolean isPosLiveImageDisable() {
        return mySharedPrefs.getBoolean("disable_pos_live_image");
    }

    @Override
    public String getStoreId() {
        return mySharedPrefs.getString("store_id");
    }

    @Override
    public boolean isRtvEnabled() {
        return mySharedPrefs.getBoolean("enable_rtv_flag");
    }


    /**
     * Same inversion as isLivenessCHeck: a true disable_face_auth value turns face matching off.
     */
    @Override
    public boolean isFacematch() {
        return !mySharedPrefs.getBoolean("disable_face_auth");
    }

    @Override
    public boolean enableValidateMnp() {
        return mySharedPrefs.getBoolean("enable_validate_mnp_reconnection");
    }


    @Override
    public boolean isEnableValidateJourney() {
       return mySharedPrefs.getBoolean("enable_validate_images");
    }

    /**
     * The Orion, Thor and eCaf commons URLs are literals inside their getters and are not read
     * from prefs.
     */
    @Override
    public String getOrionUrl() {
        return "https://backend.example:9443/orion-prepaid";
    }

    @Override
    public String getThorUrl() {
        return "https://backend.example:9443/thor-preorder";
    }

    @Override
    public boolean enableMnpUPCImage() {
        return mySharedPrefs.getBoolean("enable_upc_image");

    }

    /**
     * Decided by the circle check in AppUtils2, not by a pref.
     */
    @Override
    public boolean enablePosOnBoarding() {
        return AppUtils2.isPosOnboardingValidateCircle();
    }

    @Override
    public boolean isWhiteBGButtonEnabled() {
        return mySharedPrefs.getBoolean("enable_image_white_bg");
    }

    @Override
    public String getmEcafButterflyUrl() {
        return UrlEndpoints.ECAF_BUTTERFLY_URL;
    }

    @Override
    public String getSMSSenderId() {
        return mySharedPrefs.getString("key_multiple_sender_id");
    }

    /**
     * The getters from here down to getJwtToken return constructor values, which do not change
     * when prefs change.
     */
    @Override
    public String getCircleId() {
        return mCircleId;
    }

    @Override
    public String getNdsCircleCode() {
        return mNdsCircleCode;
    }

    @Override
    public String getRegisteredMsisdn() {
        return registeredMsisdn;
    }

    @Override
    public String getJwtToken() {
        return mJwtToken;
    }

    @Override
    public boolean isPOSPhotoCacheEnabled() {
        return mySharedPrefs.getBoolean("enable_pos_photo_cache");
    }

    @Override
    public boolean isQrEnabled() {
        return mySharedPrefs.getBoolean("enable_qr_postpaid");
    }

    @Override
    public boolean isOtpMigratedToCommon() {
        return mySharedPrefs.getBoolean("is_otp_migrated_to_common");
    }

    @Override
    public String getEcafCommonsUrl() {
        return "https://backend.example:9443/ecaf-commons";
    }

    /**
     * The retailer token comes from the access_token pref and is separate from the JWT passed to
     * the constructor, so the two can differ.
     */
    @Override
    public String getRetailerToken() {
        return mySharedPrefs.getString("access_token");
    }


    @Override
    public boolean disableSdkCamera() {
        return mySharedPrefs.getBoolean(" disable_sdk_camera");
    }


    @Override
    public boolean disabledMigratedAPI() {
        return mySharedPrefs.getBoolean("disable_migrated_api");
    }

    @Override
    public boolean enableValidateImageApi() {
        return mySharedPrefs.getBoolean(" enable_pos_validate_api");
    }


    /**
     * Fixed to false; no pref or constructor value changes it.
     */
    @Override
    public boolean isAgent() {
        return false;
    }

    @Override
    public String getPosCode() {
        return mySharedPrefs.getString("postpaid_pos_code");
    }

    @Override
    public String getMsisdn() {
        return mySharedPrefs.getString("pos_number");
    }

    @Override
    public String getPostPaidStoreAddress() {
        return mySharedPrefs.getString("postpaid_store_address");
    }


    @Override
    public String getLapuNumber() {
        return mySharedPrefs.getString("lapu_number");
    }

    @Override
    public String getPostStoreName() {
        return mySharedPrefs.getString("postpaid_store_name");
    }

    @Override
    public boolean isEnableCorporateImage() {
        return mySharedPrefs.getBoolean(" enable_corporate_image");
    }

    /**
     * Reads circle_name from prefs, while getCircleId returns the constructor value, so the two
     * come from separate sources.
     */
    @Override
    public String getCircleName() {
        return mySharedPrefs.getString("circle_name");
    }

    /**
     * The answer is whatever AppUtils2.isFamilyDetailsCircle reports.
     */
    @Override
    public boolean isJKorNesa() {
        String circleName = mySharedPrefs.getString("circle_name");
        return AppUtils2.isFamilyDetailsCircle();
    }


    /**
     * Read from its own key, separate from enable_ocr_postpaid, so OCR scanning and autofill can
     * be toggled independently.
     */
    @Override
    public boolean autoFilledData() {
        return mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid");
    }

}
