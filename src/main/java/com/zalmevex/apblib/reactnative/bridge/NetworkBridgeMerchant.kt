/*
 * Registers a React Native module named "RNNetworkBridge" whose createBankRequest takes a request
 * description and a Callback from JavaScript. Its body is empty, so a call returns without reading
 * its arguments or invoking the callback.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class NetworkBridgeMerchant(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun createBankRequest(
        method: Int,
        url: String,
        headers: ReadableMap? = null,
        params: ReadableMap? = null,
        body: ReadableMap? = null,
        isCached: Boolean = false,
        retryCount: Int = -1,
        timeout: Int = -1,
        isSecure: Boolean = false,
        isEncrypted: Boolean = false,
        callback: Callback
    ) {

    }


    override fun getName(): String = "RNNetworkBridge"
}
