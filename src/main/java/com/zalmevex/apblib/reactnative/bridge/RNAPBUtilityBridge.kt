/*
 * Provides a React Native module named "RNAPBUtilityBridge" whose methods return without side
 * effects. The navigation, profile and tracking methods have empty bodies. Each method that takes
 * a Callback invokes it once with a single null argument.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.lang.ref.WeakReference

class RNAPBUtilityBridge(val mContext: ReactApplicationContext) : ReactContextBaseJavaModule(mContext) {
    private var reactApplicationContextWeakReference = WeakReference(mContext)
    private interface Keys{
        companion object{
            val imei = "imei"
            val feSessionId = "feSessionId"
            val customerId = "customerId"
            val actorId = "actorId"
            val channel = "channel"
            val customerName = "customerName"
            val geoCode = "geoCode";
            val postalCode = "postalCode";
            val agentId = "agentId"
            val merchantId = "merchantId"
            val merchantMsisdn = "merchantMsisdn"
            val merchantName = "merchantName"
            val reqType = "reqType";
            val bbpsChannel = "bbpsChannel"
            /**
             * Only accessToken, merLat and merLong are const, so only they are compile-time
             * constants usable in annotations.
             */
            const val accessToken = "accessToken"
            val sessionToken = "sessionToken"
            val isInitiatedFromBank = "isInitiatedFromBank"
            const val merLat = "merLat"
            const val merLong = "merLong";
            val walletType = "walletType"

        }
    }

    @ReactMethod
    fun saveProfileData(merchantName: String, postalCode: String, agentId: String, geoCode: String) {
    }

    @ReactMethod
    fun goToUpgradeProfile(){

    }

    @ReactMethod
    fun goToEditProfile(){

    }

    fun getFessionId() : String{
        return ""
    }

    @ReactMethod
    fun trackNetCoreEvents(eventTitle:String,eventName:String){

    }


    @ReactMethod
    fun trackFirebaseEvents(eventName:String,bridgeParams: ReadableMap?=null){

    }


    @ReactMethod
    fun getFessionId(callback: Callback){
        // JavaScript receives null as the first callback argument, and the three callback methods
        // below behave the same way.
        callback.invoke(null)
    }


    @ReactMethod
    fun getbankUtilitiesParams(callback: Callback){
        callback.invoke(null)
    }


    @ReactMethod
    fun getBankUtilitiesAdditionParameter(headerCallback: Callback){
        headerCallback.invoke(null)
    }


    @ReactMethod
    fun getCurrentAccountParams(callback: Callback){
        callback.invoke(null)
    }


    /**
     * This differs from the "RNAPBUtilityBridgeRetailer" name in APBUtilityBridge, so JavaScript
     * addresses the two modules separately.
     */
    override fun getName(): String {
        return "RNAPBUtilityBridge"
    }

}
