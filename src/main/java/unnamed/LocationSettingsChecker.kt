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

/**
 * The context must be an Activity whenever GPS is off, because both the settings check and the
 * resolution cast it and throw otherwise.
 */
class LocationSettingsChecker(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun requestLocationSettings(callback: ((Boolean, Boolean) -> Unit)?) {
        val isGpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // With GPS already on, the settings client is skipped, so no Activity is needed on this
        // path.
        if (isGpsProviderEnable) {
            callback?.invoke(true, false)
        } else {
            settingsClient
                .w(settingsRequest)
                .i(context as Activity) { notifySettingsSuccess(callback, it) }
                .f(context) { resolveSettingsFailure(this, callback, it) }
        }
    }

    private val settingsClient = LocationServices.getSettingsClient(context)
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationRequest = LocationRequest.O0().apply {
        M1(LocationRequest.PRIORITY_HIGH_ACCURACY)
        o1(10_000L)
        h1(2000L.toLong())
    }

    // The "always show" flag is set on the builder only after the request has been built.
    private val settingsRequest = LocationSettingsRequest.a().run {
        // Initializers run top to bottom, so locationRequest must stay declared above this
        // property or it is still null here.
        a(locationRequest)
        b().also { c(true) }
    }

    fun isGpsEnabled() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    companion object {
        private fun notifySettingsSuccess(callback: ((Boolean, Boolean) -> Unit)?, o: Any?) {
            callback?.invoke(true, false)
        }

        private fun resolveSettingsFailure(
            checker: LocationSettingsChecker,
            callback: ((Boolean, Boolean) -> Unit)?,
            e: Exception
        ) {
            // Any exception other than an ApiException throws a ClassCastException at this cast.
            when ((e as ApiException).b()) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // When this call succeeds the callback is not invoked; 5551 is the request
                    // code passed with the Activity.
                    try {
                        (e as ResolvableApiException).c(
                            checker.context as Activity,
                            5551
                        )
                    } catch (ignored: IntentSender.SendIntentException) {
                        callback?.invoke(false, true)
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> callback?.invoke(false, true)
            }
        }
    }

}
