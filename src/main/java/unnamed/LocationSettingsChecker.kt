/*
 * Checks whether GPS is on and, if it is not, asks Play services to check the settings needed for
 * a high-accuracy location request. The result is reported through a callback of two booleans:
 * (true, false) when location is usable and (false, true) when it is not. When the user must act,
 * the system resolution dialog starts with request code 5551, and the callback is not called; the
 * user's choice comes back to the Activity as an activity result. The context must be an Activity,
 * because both listeners and the resolution cast it to one.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

class LocationSettingsChecker(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun requestLocationSettings(callback: ((Boolean, Boolean) -> Unit)?) {
        // Fast path: if the GPS provider is already on, success is reported without calling the
        // settings client.
        val isGpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (isGpsProviderEnable) {
            callback?.invoke(true, false)
        } else {
            // Both listeners are tied to the Activity's lifecycle, and the cast makes an Activity
            // context a precondition.
            settingsClient
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener(context as Activity) { notifySettingsSuccess(callback, it) }
                .addOnFailureListener(context) { resolveSettingsFailure(this, callback, it) }
        }
    }

    private val settingsClient = LocationServices.getSettingsClient(context)
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Asks for high accuracy, with a 10 s interval and a 2 s fastest interval. It is used only to
     * build settingsRequest and never to request updates.
     */
    private val locationRequest = LocationRequest.create().apply {
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        setInterval(10_000L)
        setFastestInterval(2000L.toLong())
    }

    // The "always show" flag is set on the builder before the request is built.
    private val settingsRequest = LocationSettingsRequest.Builder().run {
        addLocationRequest(locationRequest)
        setAlwaysShow(true)
        build()
    }

    /**
     * Makes the same check as the fast path in requestLocationSettings, but never prompts the
     * user.
     */
    fun isGpsEnabled() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    companion object {
        // The settings response is ignored, since any success means location is usable.
        private fun notifySettingsSuccess(callback: ((Boolean, Boolean) -> Unit)?, o: Any?) {
            callback?.invoke(true, false)
        }

        private fun resolveSettingsFailure(
            checker: LocationSettingsChecker,
            callback: ((Boolean, Boolean) -> Unit)?,
            e: Exception
        ) {
            // Casts the failure to ApiException. RESOLUTION_REQUIRED launches the dialog, and
            // every other status code reports (false, true).
            when ((e as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        (e as ResolvableApiException).startResolutionForResult(
                            checker.context as Activity,
                            5551
                        )
                    } catch (ignored: IntentSender.SendIntentException) {
                        // On the resolution path, the callback runs only when the dialog cannot be
                        // launched.
                        callback?.invoke(false, true)
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> callback?.invoke(false, true)

                else -> callback?.invoke(false, true)
            }
        }
    }

}
