/*
 * Checks whether GPS is on and, when it is off, asks the Play services settings client to check or
 * resolve a high-accuracy location request. checkLocationSettings answers through the callback
 * right away when the GPS provider is enabled. Otherwise a success reports on, and a failure
 * either launches the system resolution dialog with LAUNCH_LOCATION_REQUEST_CODE or reports off
 * with resolution required. That path casts context to Activity, so it needs an Activity context.
 * When the dialog launches, the callback is not called; the outcome arrives as that Activity's
 * result for the request code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

class GpsSettingsChecker(private val context: Context) {

    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationRequest: LocationRequest

    private val settingsRequest: LocationSettingsRequest

    init {
        // High accuracy with a 10 second interval and a 2 second fastest interval; only the
        // settings check uses this request.
        locationRequest = LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(10000)
            setFastestInterval(2000)
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        settingsRequest = builder.build()
    }

    fun checkLocationSettings(callback: ((locationOn:Boolean, isResolutionRequired:Boolean) -> Unit)?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS is already on, so it reports on with no resolution and the settings client is
            // never called.
            callback?.invoke(true, false)
        } else {
            settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(context as Activity) {
                    onSettingsSuccess(callback, it)
                }
                .addOnFailureListener(context as Activity) { e ->
                    handleResolutionFailure(callback, e)
                }
        }
    }

    private fun onSettingsSuccess(
        callback: ((locationOn: Boolean, isResolutionRequired: Boolean) -> Unit)?,
        it: Any?
    ) {
        // Any success counts as location on; the response itself is not read.
        callback?.invoke(true, false)
    }

    private fun handleResolutionFailure(
        callback: ((locationOn: Boolean, isResolutionRequired: Boolean) -> Unit)?,
        e: Exception
    ) {
        // Throws ClassCastException if the failure is not an ApiException.
        val apiException = e as ApiException
        // Status codes other than the two handled below report location off, like
        // SETTINGS_CHANGE_UNAVAILABLE.
        when (apiException.statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvableException = e as ResolvableApiException
                    // The user's answer reaches the Activity's result handling with request code
                    // 5551; the callback is not called on this path.
                    resolvableException.startResolutionForResult(context as Activity, LAUNCH_LOCATION_REQUEST_CODE)
                } catch (sie: IntentSender.SendIntentException) {
                    // If the resolution intent cannot be sent, it reports off with resolution
                    // required.
                    callback?.invoke(false, true)
                }

            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                callback?.invoke(false, true)
            }
            else -> callback?.invoke(false, true)
        }
    }

    /**
     * Checks only the GPS provider, synchronously and without the settings client; network
     * location does not count.
     */
    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    companion object {
        const val LAUNCH_LOCATION_REQUEST_CODE = 5551
    }
}
