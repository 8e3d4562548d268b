/*
 * Exposes Android navigation and stored retailer data to React Native JavaScript. The navigation
 * methods build an Intent, start it through ActivityUtils from the current activity and then
 * finish that activity. With no current activity, neither step runs. The parameter methods gather
 * values from APBSharedPrefrenceUtil and Util into a Payload, convert it with
 * RnUtils.jsonToWritableMap and pass the map as the callback's only argument.
 * openPaymentResultScreen relies on createUtilityBundle to flatten two JavaScript maps into one
 * Bundle of extras.
 */
package com.zalmevex.apblib.reactnative.bridge

import android.content.Intent
import android.os.Bundle
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.activity.WebviewActivity
import com.zalmevex.apblib.reactnative.BBPSPaymentResultActivity
import com.zalmevex.apblib.reactnative.Payload
import com.zalmevex.apblib.reactnative.RnUtils
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.dto.UtilityBlock
import com.garnerex.core.ActivityUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.lang.ref.WeakReference

class APBUtilityBridge(val mContext: ReactApplicationContext) : ReactContextBaseJavaModule(mContext) {
    private var reactApplicationContextWeakReference = WeakReference(mContext)
    private val utilityBlock:UtilityBlock = UtilityBlock()

    @ReactMethod
    fun saveProfileData(merchantName: String, postalCode: String, agentId: String, geoCode: String) {
        // Only agentId is written, under the preference key "agentId".
        APBSharedPrefrenceUtil.putString("agentId", agentId)
    }

    @ReactMethod
    fun setToken(token:String){
        APBSharedPrefrenceUtil.putToken(token)
    }

    @ReactMethod
    fun openPaymentResultScreen(responsePayLoad: ReadableMap,purposePayload:ReadableMap){
        val payloadBundle = createUtilityBundle(responsePayLoad,purposePayload)
        val intent = Intent(mContext, BBPSPaymentResultActivity::class.java)
        intent.putExtras(payloadBundle)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The Intent starts while the calling activity still exists, and the next line then
            // closes that activity. If currentActivity is null, no screen opens and nothing is
            // finished.
            mContext.currentActivity?.let { ActivityUtils.INSTANCE.startSecureActivity(it, intent) }
            getCurrentActivity()?.finish()
    }

    /**
     * Transaction fields come from responsePayload and customer fields come from
     * purposeResponsePayLoad. In this bundle isSuccess is always true and isTimeOut is always
     * false.
     */
    private fun createUtilityBundle(responsePayload:ReadableMap,purposeResponsePayLoad:ReadableMap):Bundle{
        responsePayload.toHashMap()
        purposeResponsePayLoad.toHashMap()
        val refId = responsePayload.getString(Keys.companion.bbpsRefNo)
        val txnRefId = responsePayload.getString(Keys.companion.voltTxnId)
        val txnDateTime = responsePayload.getString(Keys.companion.txnDateTime)
        val consumerName = purposeResponsePayLoad.getString(Keys.companion.customerName)
        val mobileNumber = purposeResponsePayLoad.getString(Keys.companion.customerId)
        val isBBps = purposeResponsePayLoad.getBoolean(Keys.companion.isBBPS)
        val billerName = responsePayload.getString(Keys.companion.billerName)
        val msisdn = purposeResponsePayLoad.getString(Keys.companion.customerMobileNo)
        val autoPayment = responsePayload.getString(Keys.companion.billAmount)
        // A null or absent conFee yields "0". For example, conFee "5.00" gives ccf "5.00".
        val ccf = if (responsePayload.getString(Keys.companion.conFee) != null) responsePayload.getString(Keys.companion.conFee) else "0"
        // dueAmount and the literal "billAmount" key both carry the billAmount value, so a bill of
        // "250" appears under both keys.
        val dueAmount = autoPayment
        val ref1 = purposeResponsePayLoad.getString(Keys.companion.reference1)
        val ref2 = purposeResponsePayLoad.getString(Keys.companion.reference2)
        val ref3 = purposeResponsePayLoad.getString(Keys.companion.reference3)
        val ref4 = purposeResponsePayLoad.getString(Keys.companion.reference4)
        val ref5 = purposeResponsePayLoad.getString(Keys.companion.reference5)

        val bundle = Bundle()
        // Each present reference adds a pair: the label key holds the reference key name and the
        // value key holds the reference's value. An absent reference adds neither, so having only
        // reference1 and reference3 gives two pairs.
        if (ref1 != null) {
            bundle.putString(Keys.companion.ref1Label, Keys.companion.reference1)
            bundle.putString(Keys.companion.ref1Value, ref1)
        }

        if (ref2 != null) {
            bundle.putString(Keys.companion.ref2Label, Keys.companion.reference2)
            bundle.putString(Keys.companion.ref2Value, ref2)
        }

        if (ref3 != null) {
            bundle.putString(Keys.companion.ref3Label, Keys.companion.reference3)
            bundle.putString(Keys.companion.ref3Value, ref3)
        }
        if (ref4 != null) {
            bundle.putString(Keys.companion.ref4Label, Keys.companion.reference4)
            bundle.putString(Keys.companion.ref4Value, ref4)
        }
        if (ref5 != null) {
            bundle.putString(Keys.companion.ref5Label, Keys.companion.reference5)
            bundle.putString(Keys.companion.ref5Value, ref5)
        }
        // These fields are put even when null, because Bundle.putString stores a null mapping
        // rather than skipping the key.
        bundle.putString(Keys.companion.bbpsRefNumber, refId);
        bundle.putString(Keys.companion.txnId, txnRefId);
        bundle.putString(Keys.companion.txnDateTime, txnDateTime);
        bundle.putBoolean(Keys.companion.isSuccess,true);
        bundle.putString(Keys.companion.ccf, ccf);
        bundle.putString(Keys.companion.dueAmount, dueAmount);
        bundle.putString("billAmount", autoPayment);
        bundle.putString(Keys.companion.customerName, consumerName);
        bundle.putString(Keys.companion.customerMobileNo, msisdn);
        bundle.putBoolean(Keys.companion.isBBPS, isBBps);
        bundle.putBoolean(Keys.companion.isTimeOut,false);
        bundle.putString(Keys.companion.billerName, billerName);
        // customerId carries the customer ID from the purpose payload.
        bundle.putString(Keys.companion.customerId, mobileNumber);
        return bundle
    }

    @ReactMethod
    fun getBankUtilitiesAdditionParameter(headerCallback: Callback) {
        val map = Payload()
        map.add(Keys.companion.feSessionId, Util.getFeSessionId())
        // A missing balance defaults to "0", and the mobileNo-based fields default to "".
        map.add(Keys.companion.retailerBalance, APBSharedPrefrenceUtil.getString("Retailer Balance","0"))
        // customerId and actorId both take the stored mobileNo, and customerName is always "NA".
        map.add(Keys.companion.customerId, APBSharedPrefrenceUtil.getString("mobileNo", ""))
        map.add(Keys.companion.actorId, APBSharedPrefrenceUtil.getString("mobileNo", ""))
        map.add(Keys.companion.customerName, "NA")
        val postalCode = APBSharedPrefrenceUtil.getString("shopPinCode","")
        // The shop pin code is used when Util.isValidString accepts it. Otherwise pinCode is sent,
        // defaulting to "".
        if (Util.isValidString(postalCode))
            map.add(Keys.companion.postalCode, postalCode)
        else
            map.add(Keys.companion.postalCode, APBSharedPrefrenceUtil.getString("pinCode", ""))
        // agentId and terminalId carry the same Util.getTerminalId(true) value.
        map.add(Keys.companion.agentId, Util.getTerminalId(true))
        map.add(Keys.companion.terminalId, Util.getTerminalId(true))
        // These coordinates are the login location, while geoCode below uses the shop coordinates.
        map.add(Keys.companion.latitude,APBSharedPrefrenceUtil.getLoginLocationLatitude())
        map.add(Keys.companion.longitude,APBSharedPrefrenceUtil.getLoginLocationLongitude())

        map.add(Keys.companion.reqType, "BillFetch");
        map.add(Keys.companion.bbpsChannel, "AGT");
        // Shop latitude and longitude are joined with a comma, so "28.61" and "77.20" give
        // "28.61,77.20". With neither stored, the value is ",".
        map.add(Keys.companion.geoCode, APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        headerCallback.invoke(RnUtils.jsonToWritableMap(map))
    }

    @ReactMethod
    fun getIsProduction(headerCallback: Callback) {
        val map = Payload()
        map.add(Keys.companion.isProduction,APBLibApp.isProduction())
        headerCallback.invoke(RnUtils.jsonToWritableMap(map))
    }

    @ReactMethod
    fun getRetailerProfileAdditionParameter(headerCallback: Callback) {
        val map = Payload()
        map.add(Keys.companion.customerId,APBSharedPrefrenceUtil.getString("mobileNo", ""))
        map.add(Keys.companion.agentId, Util.getTerminalId(true))
        map.add(Keys.companion.terminalId, Util.getTerminalId(true))
        // Unlike getBankUtilitiesAdditionParameter, latitude and longitude here are the stored
        // shop coordinates, each defaulting to "".
        map.add(Keys.companion.latitude, APBSharedPrefrenceUtil.getString("shopLat",""))
        map.add(Keys.companion.longitude, APBSharedPrefrenceUtil.getString("shopLong",""))
        headerCallback.invoke(RnUtils.jsonToWritableMap(map))
    }


    @ReactMethod
    fun goToEditProfile(){
        val intent = Intent(mContext, APBActivity::class.java)
        // APBActivity receives whichFragmentToLoad as the Int 16.
        intent.putExtra("whichFragmentToLoad",16)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK )

        mContext.currentActivity?.let { ActivityUtils.INSTANCE.startSecureActivity(it, intent) }
        getCurrentActivity()?.finish()
    }

    @ReactMethod
    fun openWebView(url:String, bridgeParam: ReadableMap?=null){
        val intent = Intent(mContext, WebviewActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK )
        // Without bridgeParam the extras start as an empty Bundle. Otherwise they start as
        // bridgeParam's entries, converted by RnUtils.readableMapToBundleWithDoubleSupport.
        val bundle:Bundle = bridgeParam?.let { RnUtils.readableMapToBundleWithDoubleSupport(it) } ?: Bundle()
        // loadUrl is put after the conversion, so it replaces any loadUrl entry that bridgeParam
        // carried.
        bundle.putString("loadUrl",url);
        intent.putExtras(bundle)
        mContext.currentActivity?.let { ActivityUtils.INSTANCE.startSecureActivity(it, intent) }
        getCurrentActivity()?.finish()
    }


    /**
     * JavaScript looks this module up by this string through NativeModules.
     */
    override fun getName(): String {
        return "RNAPBUtilityBridgeRetailer"
    }
}
