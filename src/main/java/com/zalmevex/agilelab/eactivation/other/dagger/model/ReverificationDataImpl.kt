/*
 * Supplies reverification settings and agent, store and POS details by reading string and boolean
 * keys from the injected LocationPreferences, turning missing strings into empty strings in the
 * non-null getters. Role checks scan the dynamic LOB list passed in, after sorting it in place.
 * The face-auth circle check opens its own preferences store through the application instance. Two
 * flags come from AppUtils2 rather than from stored keys.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model

import android.content.Context
import com.zalmevex.agilelab.eactivation.beans.DynamicLobData
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication
import com.zalmevex.agilelab.ekyc.utils.BuildType

import java.util.Collections

import unnamed.AppUtils2
import unnamed.BuildTypeResolver
import unnamed.ReverificationData
import unnamed.LocationPreferences

class ReverificationDataImpl(private val mySharedPrefs: LocationPreferences, private val dynamicLobResponse: DynamicLobResponse) : ReverificationData {

    /**
     * Splits the stored value on colons, so "A:B" gives [A, B]. An absent key gives null, and an
     * empty stored string gives a one-item list holding an empty string.
     */
    override fun getSMSSenderId(): List<String>? {
        return mySharedPrefs.getString("key_multiple_sender_id")?.split(":")?.toList()
    }

    fun isCircleFaceAUthEnabled(): Boolean {
        // Reads from a store named eCaf_prefs, fetched through the application, rather than from
        // the injected mySharedPrefs.
        val prefs = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", Context.MODE_PRIVATE)

        val strCurrentCircle = prefs.getString("circle_name")

        val disabledCirclesStr = prefs.getString("disable_face_auth_circle_wise_simswap")

        // Returns true only when the current circle is listed as disabled. With no list stored,
        // the result is false.
        if(disabledCirclesStr == null) return false
        val disabledCirclesArray = disabledCirclesStr.split(":").toTypedArray()
        val disabledCirclesList = listOf(*disabledCirclesArray)
        // Example: a stored "KA:TN" with circle "TN" gives true. A null circle never matches,
        // since the split list holds only strings.
        return disabledCirclesList.contains(strCurrentCircle)
    }

    override fun isJkCircle(): Boolean {
        // The match ignores case, so "jk" also counts. An unset circle reads as an empty string
        // and gives false.
        return getCircleName().equals("JK", true)
    }

    override fun getAgentAadhaarNo(): String {
        return mySharedPrefs.getString("agent_aadhaar") ?: ""
    }

    override fun getAgentName(): String {
        return mySharedPrefs.getString("postpaid_pos_agent_name") ?: ""
    }

    override fun getBuildType(): BuildType {
        return BuildTypeResolver.INSTANCE.getBuildType()
    }

    override fun getCircleName(): String {
        return mySharedPrefs.getString("circle_name") ?: ""
    }

    override fun getEkycBiometricType(): String? {
        return mySharedPrefs.getString("ekyc_biometric_type")
    }

    override fun getEkycFType(): String? {
        return mySharedPrefs.getString(" ekyc_f_type")
    }


    fun getLapuNumber(): String {
        return mySharedPrefs.getString("lapu_number") ?: ""
    }

    fun getUserName(): String? {
        return mySharedPrefs.getString("postpaid_store_name")
    }

    override fun getPosAddress(): String {
        return mySharedPrefs.getString("postpaid_store_address") ?: ""
    }

    override fun getPosCode(): String {
        return mySharedPrefs.getString("postpaid_pos_code") ?: ""
    }

    override fun getPosEkycStatus(): String? {
        return mySharedPrefs.getString(" pos_ekyc_verification_status")
    }

    override fun getPosImageInteractionId(): String {
        return mySharedPrefs.getString(" pos_interaction_id") ?: ""
    }

    override fun getPosMobileNumber(): String {
        return mySharedPrefs.getString("pos_number") ?: ""
    }

    override fun getPosName(): String {
        return mySharedPrefs.getString("postpaid_store_name") ?: ""
    }

    override fun getPosUidToken(): String? {
        return mySharedPrefs.getString(" pos_uid")
    }

    override fun getStoreId(): String {
        return mySharedPrefs.getString("store_id") ?: ""
    }

    override fun isAutoReadOtpPos(): Boolean {
        // Inverts the stored flag, so this reports true whenever disable_auto_read_pos_otp reads
        // false.
        return !mySharedPrefs.getBoolean("disable_auto_read_pos_otp")
    }

    override fun isCustomerEkycAuthEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_ekcy_cust_auth")
    }

    override fun isEkycFlowEnabled(): Boolean {
        // True only when an EKYC role entry is reached before any Legacy profile in the sorted
        // list.
        return searchCartRoles("EKYC")
    }

    override fun isEndUserKYCUPCEnabled(): Boolean {
        return mySharedPrefs.getBoolean("isEndUserKYCUPCParse")
    }

    override fun isFamilyDetailsFormEnabled() = AppUtils2.isFamilyDetailsCircle()

    override fun isPosEkycAuthEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_ekcy_pos_auth")
    }

    fun isPosEkycVerified(): Boolean {
        return mySharedPrefs.getBoolean(" pos_ekyc_status")
    }

    override fun isQREnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_qr")
    }

    override fun isRTVOTPEnabled(): Boolean? {
        return mySharedPrefs.getBoolean("enable_rtv_flag")
    }

    override fun isRefereePoaPoiNumberEnabled() = AppUtils2.isRefereePoaPoiNumberRevEnabled()

    override fun isTiltCheckEnabled(): Boolean {
        return mySharedPrefs.getBoolean("enable_tilt_check")
    }

    override fun loginAgentId(): String {
        return mySharedPrefs.getString("olm_id") ?: ""
    }

    // Walks the sorted roles; a "Legacy" profile ends the search before a match
    private fun searchCartRoles(name: String): Boolean {
        val dynamicLobDatas = dynamicLobResponse.dynamicLobData
        // Sorts the list held by dynamicLobResponse in place, so later readers of that list see
        // this order too.
        Collections.sort(dynamicLobDatas, DynamicLobData.dynamicLobComparator)
        dynamicLobDatas.forEach {
            // The profile match ignores case and runs before the role check, so a Legacy entry
            // whose role matches still gives false. roleName must match exactly.
            if (it.profile.equals("Legacy", true)) return false
            if (it.roleName == name) return true
        }
        // An empty list, or one with no matching role, gives false.
        return false
    }
}
