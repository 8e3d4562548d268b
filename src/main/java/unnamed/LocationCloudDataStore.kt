/*
 * Fetches one current device location as a suspending call by bridging the fused location
 * provider's callback to a coroutine. getDataFromSource builds a one-update request and a callback
 * that resumes the stored continuation, then registers both on the main looper and suspends until
 * that callback fires. The result is the first location delivered, or a RuntimeException when that
 * location is null.
 */
package unnamed

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationCloudDataStore(
    private val fusedLocationClient: FusedLocationProviderClient
) {

    /**
     * The missing-permission lint check is suppressed, so callers must hold location permission
     * before calling.
     */
    @SuppressLint("MissingPermission")
    suspend fun getDataFromSource(jsonObject: JsonObject): Location {
        // Set inside suspendCoroutine, before the updates are requested, so the first callback
        // finds it.
        var mContinuation: Continuation<Location>? = null

        // Asks for a single update; the interval values are in milliseconds.
        val locationRequest = LocationRequest().apply {
            setNumUpdates(1)
            setInterval(10000L)
            setFastestInterval(5000L)
            setPriority(100)
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location of the result is used.
                val location = locationResult.locations[0]
                if (location != null) {
                    mContinuation?.resume(location)
                } else mContinuation?.resumeWithException(RuntimeException("Unable to fetch Location"))
                super.onLocationResult(locationResult)
            }
        }

        // Run on Main so Looper.myLooper() returns the main looper, which then delivers the
        // callbacks; suspends until the callback delivers the first location.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                mContinuation = continuation
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
            }
        }
    }
}
