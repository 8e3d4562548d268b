package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Wraps the fused location client for the re-verification screens. initialize() must run before
 * requestLocationUpdates: the client stays null until then, and while Play services are missing.
 * Every problem is reported to the callback instead of being thrown.
 */
class LocationHelper(private val context: Context, private val callback: Callback?) {

    interface Callback {
        fun isGooglePlayServicesAvailable(isSuccess: Boolean, errorCode: Int, apiAvailability: GoogleApiAvailability?)

        fun locationOff()

        fun locationRequestFailure(e: Exception)

        fun noPermission()
    }

    private var client: FusedLocationProviderClient? = null

    /** One minute between updates, both as the interval and as the fastest interval. */
    private val locationRequest: LocationRequest
        get() = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL_MS)
            .setFastestInterval(UPDATE_INTERVAL_MS)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

    private fun checkPlayServices(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        if (availability == null) {
            callback?.isGooglePlayServicesAvailable(false, -1, null)
            return false
        }
        val resultCode = availability.isGooglePlayServicesAvailable(context)
        if (resultCode != 0) {
            callback?.isGooglePlayServicesAvailable(availability.isUserResolvableError(resultCode), resultCode, availability)
            return false
        }
        return true
    }

    /** Returns this, so the call can be chained; a second call reuses the client. */
    fun initialize(): LocationHelper {
        if (!checkPlayServices()) return this
        if (client == null) client = LocationServices.getFusedLocationProviderClient(context)
        return this
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(locationCallback: LocationCallback) {
        if (!isProviderEnabled(LocationManager.NETWORK_PROVIDER) || !isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback?.locationOff()
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            callback?.noPermission()
            return
        }
        val fused = client ?: return
        fused.requestLocationUpdates(locationRequest, locationCallback, null)
            .addOnFailureListener { e ->
                e.printStackTrace()
                callback?.locationRequestFailure(e)
            }
    }

    /** Stops the updates and drops the client, so initialize() must run again before a restart. */
    fun removeLocationUpdates(locationCallback: LocationCallback) {
        val fused = client ?: return
        fused.removeLocationUpdates(locationCallback)
        client = null
    }

    private fun isProviderEnabled(provider: String): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(provider)
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 60_000L
    }
}
