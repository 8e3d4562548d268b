/*
 * Publishes whether the current connection counts as secure, as a LiveData of NetworkSecurity.
 * When the first observer becomes active, it checks the active network at once. It then listens
 * for changes by API level: a default-network callback from N, a cellular/Wi-Fi request on
 * Lollipop, or a connectivity broadcast receiver below that. Each of these paths ends in
 * checkNetworkTypeSecurity, which posts a value and updates the shared companion flag. onInactive
 * removes the listener that onActive added, so the two calls must alternate.
 */
package com.zalmevex.apblib.util

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import com.zalmevex.apblib.R

class InternetConnectivityLiveData(val context: Context) :
    LiveData<InternetConnectivityLiveData.NetworkSecurity>() {

    /**
     * Assigned only by getConnectivityManagerCallback; onInactive reads it from API 21 up, so an
     * onActive must come first there.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    enum class NetworkSecurity(val isSecure: Boolean) {
        SECURE(true), UNSECURE(false)
    }
    companion object {

        const val ACTION_CONNECTIVITY_CHANGE =
            "android.net.conn.CONNECTIVITY_CHANGE"

        /**
         * Shared by all instances and set beside each posted value, so code with no observer can
         * read the last verdict; it stays true until a Wi-Fi check says otherwise.
         */
        var isSecureNetWork = true

    }

    private var networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_CONNECTIVITY_CHANGE) {
                notifyNetworkStatus()
            }
        }
    }

    /**
     * Builds a fresh callback on each call and overwrites the field, so onInactive unregisters the
     * latest one; onActive calls this only at API 21 or above, so the throwing branch is not
     * reached from there.
     */
    private fun getConnectivityManagerCallback(): ConnectivityManager.NetworkCallback {
        when {
            Build.VERSION.SDK_INT < 21 -> throw IllegalAccessError(context.getString(R.string.should_not_have_happened))
            else -> {
                networkCallback =
                    object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            // Reads the default active network instead of the network passed in,
                            // and skips the isConnected test that notifyNetworkStatus makes; a
                            // null result posts nothing.
                            val currentNetwork = connectivityManager.activeNetworkInfo
                            currentNetwork?.let {
                                checkNetworkTypeSecurity(context,
                                    it
                                )
                            }
                        }
                        // Losing a network posts nothing, so observers keep the last value.
                        override fun onLost(network: Network) {
                        }
                    }
            }
        }
        return networkCallback
    }

    // Listens for cellular and Wi-Fi networks
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun lollipopNetworkAvailableRequest() {
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivityManager.registerNetworkCallback(builder.build(), getConnectivityManagerCallback())
    }

    private fun notifyNetworkStatus() {
        val currentNetwork = connectivityManager.activeNetworkInfo
        // A null or disconnected active network leaves the value and the flag unchanged.
        currentNetwork?.let {
            if (currentNetwork.isConnected) {
                checkNetworkTypeSecurity(context,it)
            }
        }
    }

    /**
     * Mobile data is always secure and also clears the stored public-network agreement. For Wi-Fi,
     * the quotes WifiInfo puts around the SSID are stripped, so "\"Home\"" matches a scan result
     * named Home. Each matching scan result posts, so with several access points sharing one SSID
     * the last one wins; no match, null scan results or other network types post nothing.
     */
    fun checkNetworkTypeSecurity(context: Context, currentNetwork : NetworkInfo) {
        when (currentNetwork.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                    isSecureNetWork = true
                    APBSharedPrefrenceUtil.putBoolean(
                        "isAgreeWithPublicNetwork",
                        false
                    )
                    postValue(NetworkSecurity.SECURE)
            }
            ConnectivityManager.TYPE_WIFI -> {
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = wifiManager.connectionInfo
                val connectedWifiName = connectionInfo.ssid
                val scanResults = wifiManager.scanResults
                if (scanResults != null) {
                    for (result in scanResults) {
                        if (connectedWifiName.replace(
                                "\"",
                                ""
                            ) == result.SSID
                        ) {
                            val capabilities = result.capabilities
                            // Any capabilities string containing WPA counts as secure:
                            // [WPA2-PSK-CCMP][ESS] gives SECURE, while [WEP][ESS] or [ESS] gives
                            // UNSECURE.
                            if (capabilities.contains("WPA2") || capabilities.contains("WPA3")
                                || capabilities.contains("WPA")
                            ) {
                                isSecureNetWork = true
                                postValue(NetworkSecurity.SECURE)
                            } else {
                                isSecureNetWork = false
                                postValue(NetworkSecurity.UNSECURE)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
    override fun onActive() {
        super.onActive()
        // Gives new observers a value without waiting for a change event.
        notifyNetworkStatus()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> lollipopNetworkAvailableRequest()
            else -> {
                context.registerReceiver(
                    networkReceiver,
                    IntentFilter(ACTION_CONNECTIVITY_CHANGE)
                )
            }
        }
    }
    override fun onInactive() {
        super.onInactive()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> connectivityManager.unregisterNetworkCallback(
                networkCallback
            )
            else -> {
                context.unregisterReceiver(networkReceiver)
            }
        }
    }
}
