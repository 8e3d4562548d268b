/*
 * Supplies the simswap module with feature flags and agent, store and session values, read almost
 * entirely from the injected LocationPreferences under fixed keys. Several flag methods take a
 * line of business, upper-case it with the default locale and pick a prepaid or postpaid key;
 * broadband and unrecognised values give false. Flags named "disable_..." are inverted, so the
 * method reports whether the feature is on. A few values are fixed constants, and one check reads
 * a separately opened preferences file. The EKYC check scans the injected DynamicLobResponse and
 * sorts its list in place, so other holders of that list see the new order.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model

import android.content.Context
import com.zalmevex.agilelab.eactivation.beans.DynamicLobData
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.cyvobex.utility.ServiceType
import java.util.Collections
import java.util.Locale
import unnamed.AppUtils2
import unnamed.LocationPreferences

class SimswapDataImpl(private val mySharedPrefs: LocationPreferences, private val dynamicLobResponse: DynamicLobResponse) : SimswapData {

    /**
     * The upper-cased lob is compared with serviceType exactly as stored, without upper-casing it,
     * so a match needs that stored value to be all upper case. The decision itself comes from
     * AppUtils2.
     */
    override fun isFamilyDetailsEnabled(lob: String): Boolean {

        return if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType) {
            AppUtils2.isFamilyDetailsEnabled(ServiceType.POSTPAID.serviceType)
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType) {
            AppUtils2.isFamilyDetailsEnabled(ServiceType.PREPAID.serviceType)
        } else false
    }

    /**
     * Prepaid and postpaid each have their own disable key, and the result is its negation. For
     * example, if "disable_ocr_postpaid" is true, then "postpaid" gives false. Broadband always
     * gives false.
     */
    override fun isOCREnabled(lob: String): Boolean {
        return if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType.uppercase(Locale.getDefault())) {
            !mySharedPrefs.getBoolean("disable_ocr")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType.uppercase(Locale.getDefault())) {
            !mySharedPrefs.getBoolean("disable_ocr_postpaid")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.BROADBAND.serviceType.uppercase(Locale.getDefault())) {
            false
        } else false
    }

    /**
     * Follows the same per-lob pattern as isOCREnabled, negating a separate pair of disable keys
     * for address population.
     */
    override fun isOCRAddressPopulate(lob: String): Boolean {

        return if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType.uppercase(Locale.getDefault())) {
            !mySharedPrefs.getBoolean("disable_ocr_address_populate")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType.uppercase(Locale.getDefault())) {
            !mySharedPrefs.getBoolean("disable_ocr_address_populate_postpaid")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.BROADBAND.serviceType.uppercase(Locale.getDefault())) {
            false
        } else false
    }

    /**
     * Unlike the OCR checks, these keys are enable flags and are returned without negation.
     */
    override fun isAutoFillEnable(lob: String): Boolean {
        return if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType.uppercase(Locale.getDefault())) {
            mySharedPrefs.getBoolean("enable_autofilled_ocr")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType.uppercase(Locale.getDefault())) {
            mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.BROADBAND.serviceType.uppercase(Locale.getDefault())) {
            false
        } else false
    }

    /**
     * Reads "eCaf_prefs" through the application instance rather than the injected preferences.
     * The stored value is a colon-separated list of circle names. The method returns true when the
     * current circle matches one entry exactly. For example, "JK:DL" with circle "DL" gives true,
     * and "D" gives false. If the list is missing, the method returns false.
     */
    override fun isCircleFaceAUthEnabled(): Boolean {
        val ecafPref = LocationPreferences.getInstance(MyApplication.getInstance(), "eCaf_prefs", Context.MODE_PRIVATE)
        val circle_name = ecafPref.getString("circle_name")
        val disable_face_auth_circle_wise_simswap = ecafPref.getString("disable_face_auth_circle_wise_simswap") ?: return false
        val face_Auth_circle = disable_face_auth_circle_wise_simswap.split(":")
        return face_Auth_circle.contains(circle_name)

    }

    /**
     * Delegates the decision entirely to AppUtils2, which may return null.
     */
    override fun isSimswapAdditionalDataEnable(): Boolean? {
        return AppUtils2.isSimswapAdditionalDataCircle()

    }

    override fun isSimswapVanity(): Boolean {
        return mySharedPrefs.getBoolean("enable_sim_swap_vanity_flag")
    }

    override fun isNewWaterMarkEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_new_water_mark")
    }

    override fun isWhiteBGButtonEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_image_white_bg")
    }

    override fun isSimplifiedKYCEnable(): Boolean {
        return mySharedPrefs.getBoolean("enable_simplified_kyc")
    }

    override fun isValidatePosImageNew(): Boolean {
        return mySharedPrefs.getBoolean(" enable_pos_validate_api")
    }

    /**
     * Every branch, including the fallback, returns false, whatever lob is passed.
     */
    override fun isValidateQR(lob: String): Boolean {
        return if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType) {
            false
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType) {
            false
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.BROADBAND.serviceType) {
             false
        } else false
    }


    override fun isCustomerEkycAuthEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_ekcy_cust_auth")
    }

    /**
     * Uses a per-lob pattern like the OCR checks, but the keys are enable flags returned as read.
     * Broadband and unknown lobs give false.
     */
    override fun isValidatePosImage(lob: String): Boolean {
        return if (lob.uppercase(Locale.getDefault()) == ServiceType.PREPAID.serviceType.uppercase(Locale.getDefault())) {

            mySharedPrefs.getBoolean(" enable_pos_validate_api")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.POSTPAID.serviceType.uppercase(Locale.getDefault())) {
            mySharedPrefs.getBoolean(" enable_pos_validate_api_postpaid")
        } else if (lob.uppercase(Locale.getDefault()) == ServiceType.BROADBAND.serviceType.uppercase(Locale.getDefault())) {
            false
        } else false
    }

    /**
     * Both conditions must hold. With the literal on the left, a missing appName gives false
     * instead of failing.
     */
    override fun isAirtelWorksFlow(): Boolean {

        return mySharedPrefs.getBoolean("isSilentLogin") && "AIRTEL_WORK" == mySharedPrefs.getString("appName")
    }

    override fun isSimswapDkycPreToPostEnable(): Boolean? {
        return mySharedPrefs.getBoolean("isPreToPostDkycEnable")
    }


    /**
     * Sorts the shared dynamicLob list in place with the class comparator, then scans it in that
     * order. The first entry whose profile equals "Legacy", ignoring case, ends the scan with
     * false, even if a matching role appears later. For example, [EKYC, Legacy] gives true but
     * [Legacy, EKYC] gives false. An empty list, or no match, gives false. Matching on roleName is
     * case-sensitive.
     */
    private fun searchCartRoles(roleName: String?): Boolean {
        val dynamicLobResponse: MutableList<DynamicLobData> = this.dynamicLobResponse.dynamicLobData
        Collections.sort<DynamicLobData>(dynamicLobResponse, DynamicLobData.dynamicLobComparator)
        for (data in dynamicLobResponse) {
            if (data.profile.equals("Legacy", true)) {
                return false
            } else if (data.roleName == roleName) {
                return true
            }
        }
        return false
    }

    /**
     * True only when an "EKYC" role entry is reached before any Legacy profile in the sorted list.
     */
    override fun isEkycFlowEnabled(): Boolean {
        return searchCartRoles("EKYC")
    }


    // Method for getting all shared preference starts here
    override fun getDeviceMsisdn(): String {
        // Same key as registeredMsisdn, with the same empty-string fallback.
        return mySharedPrefs.getString("registration_mobile_msisdn") ?: ""
    }

    /**
     * A missing number becomes an empty string, so callers never receive null.
     */
    override fun registeredMsisdn(): String {
        return mySharedPrefs.getString("registration_mobile_msisdn")
                ?: ""
    }

    override fun getAgentId(): String {
        return mySharedPrefs.getString("olm_id") ?: ""
    }

    /**
     * Reads the same key that getUserName reads, but this method falls back to an empty string.
     */
    override fun getPosName(): String {
        return mySharedPrefs.getString("postpaid_store_name") ?: ""
    }


    override fun getPosAddress(): String {
        return mySharedPrefs.getString("postpaid_store_address") ?: ""
    }

    override fun getPosCode(): String {
        return mySharedPrefs.getString("postpaid_pos_code") ?: ""
    }


    override fun getAgentName(): String {
        return mySharedPrefs.getString("postpaid_pos_agent_name") ?: ""
    }

    /**
     * Fixed value; it is not read from preferences.
     */
    override fun getImageRetryCount(): Int {
        return 3
    }

    /**
     * Fixed value; it is not read from preferences.
     */
    override fun getImageRetakeThreshold(): Int {
        return 1
    }

    /**
     * Returns the stored profile status text rather than a boolean, with an empty string when it
     * is absent.
     */
    override fun isPosAgentVerified(): String {
        return mySharedPrefs.getString("postpaid_pos_agent_profile_status") ?: ""
    }

    /**
     * Negates a disable key, so the feature is on unless it has been explicitly disabled.
     */
    override fun isPOSPhotoSimplifiedEnabled(): Boolean {
        return !mySharedPrefs.getBoolean("disable_pos_simplified")
    }

    override fun getUserAgent(): String {
        return "android"
    }

    override fun getAgentType(): String {
        return mySharedPrefs.getString("agent_type") ?: ""
    }

    override fun getEkycFType(): String? {
        return mySharedPrefs.getString(" ekyc_f_type")
    }

    /**
     * The declared type allows null, but the fallback means an empty string is returned instead.
     */
    override fun getJwtToken(): String? {
        return mySharedPrefs.getString("jwt_token") ?: ""
    }

    override fun getAppName(): String? {
        return "ECAF"
    }

    override fun isRTVOTPEnabled(): Boolean? {
        return mySharedPrefs.getBoolean("enable_rtv_flag")
    }

    override fun isPosEkycAuthEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_ekcy_pos_auth")
    }

    /**
     * The ignore-case equals returns false when the stored circle is null, so no null check is
     * needed. For example, "jk" gives true.
     */
    override fun isJkCircle(): Boolean {
        val circleName = mySharedPrefs.getString("circle_name")
        return circleName.equals("JK", true)
    }

    override fun getStoreId(): String {
        return mySharedPrefs.getString("store_id") ?: ""
    }

    override fun isSimswapComplaince(): Boolean {
        return mySharedPrefs.getBoolean("enable_sim_swap_complaince")
    }

    /**
     * Negates the disable key, so the OTP is read automatically unless it is disabled.
     */
    override fun isAutoReadOtpPos(): Boolean {
        return !mySharedPrefs.getBoolean("disable_auto_read_pos_otp")
    }

    /**
     * Has its own disable key, separate from the general POS OTP flag, so the simswap flow can be
     * switched independently.
     */
    override fun isAutoReadOtpPosSimswap(): Boolean {
        return !mySharedPrefs.getBoolean("disable_auto_read_simswap_pos_otp")
    }

    override fun isSimChargesEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_simswap_charges")
    }

    override fun isEnableESIMInSS(): Boolean {
        return mySharedPrefs.getBoolean("enable_esim_simswap")
    }

    /**
     * Delegates to AppUtils2, and its nullable result is passed through unchanged.
     */
    override fun isComparePosOnboardingImage(): Boolean? {
        return AppUtils2.isPosOnboardingValidateCircle()
    }

    override fun isDkycOnboardingDisabled(): Boolean? {
        return mySharedPrefs.getBoolean("disable_dkyc_pos_onboarding")

    }

    override fun isPOSPhotoCacheEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_pos_photo_cache")
    }

    override fun isPosEkycVerified(): Boolean {
        return mySharedPrefs.getBoolean(" pos_ekyc_status")
    }

    override fun getPosUidToken(): String? {
        return mySharedPrefs.getString(" pos_uid")
    }

    override fun getEkycBiometricType(): String? {
        return mySharedPrefs.getString("ekyc_biometric_type")
    }

    override fun isDndDisabled(): Boolean {
        return mySharedPrefs.getBoolean("disable_feature_dnd_check")
    }

    override fun disablePosImage(): Boolean {
        return mySharedPrefs.getBoolean("disable_pos_live_image")
    }

    override fun getLapuNumber(): String {
        return mySharedPrefs.getString("lapu_number") ?: ""
    }

    override fun getAppVersion(): String {
        return "10.2.83(385)"
    }

    /**
     * Reads the injected preferences, whereas isCircleFaceAUthEnabled reads its circle from the
     * "eCaf_prefs" file.
     */
    override fun getCircleName(): String {
        return mySharedPrefs.getString("circle_name") ?: ""
    }


    override fun getAgentAadhaarNo(): String {
        return mySharedPrefs.getString("agent_aadhaar") ?: ""
    }


    override fun getPosImageInteractionId(): String {
        return mySharedPrefs.getString(" pos_interaction_id") ?: ""
    }

    override fun getPosMobileNumber(): String {
        return mySharedPrefs.getString("pos_number") ?: ""
    }

    /**
     * Shares the store-name key with getPosName but returns null when the key is absent.
     */
    override fun getUserName(): String? {
        return mySharedPrefs.getString("postpaid_store_name")
    }

}
