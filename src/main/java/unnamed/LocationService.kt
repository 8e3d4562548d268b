/*
 * Finds the device's location by listening to both the GPS and network providers, and stops at the
 * first fix whose accuracy meets minAccuracy. Results go out through a LiveData of LocationResult.
 * fetchCurrentLocation checks the permission, registers this object as the listener and schedules
 * timeoutRunnable. onLocationChanged remembers each valid fix, and once one is accurate enough it
 * stops updates, saves the fix to shared preferences and posts it, which also cancels the timeout.
 * If the timeout fires first, the result falls back to the last received fix, then the saved fix,
 * then an error message. init copies the builder's settings into fields, so the builder's defaults
 * are the ones that take effect.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import com.cyvobex.location_module.LastKnownLocationTime

internal class LocationService(builder: LocationServiceBuilder) : LocationListener {

    /**
     * These initial values are always overwritten in init, so for example minAccuracy ends up as
     * the builder's 1000 unless set, never 2000.
     */
    private var context: Context? = null
    private var loggingEnabled: Boolean = false
    private var lastKnownLocationTime = LastKnownLocationTime.DEFAULT
    private var locationTimeoutMillis = 60000L
    private var minAccuracy = 2000

    /**
     * The Handler binds to the Looper of whichever thread first reads handler, normally the caller
     * of fetchCurrentLocation. timeoutRunnable is posted to and removed from this one instance.
     */
    private val handlerLazy = lazy(HandlerFactory)
    private val resultLiveDataLazy = lazy(ResultLiveDataFactory)
    /**
     * Lazy evaluation matters here: prefsName is declared further down, so an eager initializer
     * would read it before it was assigned.
     */
    private val sharedPrefsLazy = lazy {
        context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
    /**
     * This is null when context is null, and every use goes through ?., so location calls then do
     * nothing.
     */
    private val locationManagerLazy = lazy {
        context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    private val handler get() = handlerLazy.value
    private val locationManager get() = locationManagerLazy.value
    private val resultLiveData get() = resultLiveDataLazy.value
    private val sharedPrefs get() = sharedPrefsLazy.value

    /**
     * Holds the most recent valid fix of any accuracy. It is cleared at the start of each fetch
     * and used by the timeout fallback.
     */
    private var lastLocation: Location? = null
    private val prefsName: String = "location_prefs"
    /**
     * Runs on handler after locationTimeoutMillis unless postResult removes it first. The three
     * branches are tried in order: the last received fix, then the saved fix, then an error.
     */
    private val timeoutRunnable = Runnable {
        log("max time lapsed and required location not found", true)
        stopLocationUpdates()
        lastLocation?.let {
            log(
                "max time lapsed and required location not " +
                        "found, location with higher accuracy is found::: " +
                        "latitude:${it.latitude}, " +
                        "longitude:${it.longitude}, " +
                        "accuracy:${it.accuracy}", true
            )
            // This calls postValue directly rather than postResult, so it posts even with no
            // active observers.
            resultLiveData.postValue(
                LocationResult(
                    isDesiredAccuracyNotMeet = true,
                    location = lastLocation
                )
            )
        } ?: readLocationFromPrefs()?.also {
            // Example: saved at 1_000_000 with durationMillis 300_000 and now 1_400_000 gives
            // 1_300_000 < 1_400_000, so it counts as too old.
            val isTooOld =
                lastKnownLocationTime != LastKnownLocationTime.DEFAULT
                        && it.time + lastKnownLocationTime.durationMillis < System.currentTimeMillis()
            // A saved fix that is too old gives the same error message as having no saved fix at
            // all.
            if (isTooOld) {
                postResult(
                    LocationResult(
                        message = "Location is not found. Please ensure location services are on high accuracy and " + "try again."
                    )
                )
            } else {
                postResult(
                    LocationResult(
                        isObsoleteLocation = true,
                        location = it
                    )
                )
                log("max time lapsed and required location not found, " + "last known location from prefs found::: " + "latitude:${it.latitude}, " + "longitude:${it.longitude}, " + "accuracy:${it.accuracy}", true)
            }
        } ?: postResult(
            LocationResult(
                message = "Location is not found. Please ensure location services are on high accuracy and try again."
            )
        )
    }

    init {
        context = builder.context
        loggingEnabled = builder.loggingEnabled
        lastKnownLocationTime = builder.lastKnownLocationTime
        locationTimeoutMillis = builder.timeoutMillis
        minAccuracy = builder.minAccuracy
    }

    /**
     * minTime is 100 ms and minDistance is 0.01 m, so almost every fix is delivered. Each provider
     * has its own try, so a failure on GPS still lets the network provider register. Without a
     * Looper argument, the calling thread must have a Looper.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val minTime: Long = 100
        val minDistance = 0.01f
        try {
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                minTime,
                minDistance,
                this,
            )
        } catch (ex: Exception) {
            log(
                ex.message ?: "Exception occurred during request location " + "update for GPS provider",
                true
            )
        }

        try {
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                minTime,
                minDistance,
                this,
            )
        } catch (ex: Exception) {
            log(
                ex.message ?: "Exception occurred during request location " + "update for network provider",
                true
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopLocationUpdates() {
        try {
            log("stopLocationUpdates", false)
            // One removeUpdates call unregisters this listener from both providers.
            locationManager?.removeUpdates(this)
        } catch (ex: Exception) {
            log(
                ex.message ?: "Exception occurred during stop location updates",
                true
            )
        }
    }

    /**
     * Values are stored as strings, apart from time. A missing accuracy becomes 0f, a missing time
     * becomes 0, and a missing provider falls back to GPS. The method returns null unless both
     * latitude and longitude were saved.
     */
    private fun readLocationFromPrefs(): Location? {
        log("getLocationFromPrefs", false)
        var provider: String? = null
        var accuracy = 0f
        var latitude: Double? = null
        var longitude: Double? = null
        var time = 0L
        sharedPrefs?.also {
            provider = it.getString("provider", null)
            accuracy = it.getString("accuracy", null)?.toFloat() ?: 0f
            latitude = it.getString("latitude", null)?.toDouble()
            longitude = it.getString("longitude", null)?.toDouble()
            time = it.getLong("time", 0)
        }

        return if (latitude != null && longitude != null) {
            Location(provider ?: LocationManager.GPS_PROVIDER).apply {
                this.accuracy = accuracy
                // The !! operators are needed because these local vars are assigned inside a
                // lambda, which blocks smart casts.
                this.latitude = latitude!!
                this.longitude = longitude!!
                this.time = time
            }
        } else {
            log("no location found in prefs", false)
            null
        }
    }

    private fun saveLocationToPrefs(location: Location) {
        log("saveLocationToPrefs", false)
        sharedPrefs?.also { sharedPrefs ->
            sharedPrefs.edit()?.apply {
                putString("accuracy", location.accuracy.toString())
                putString("provider", location.provider)
                // This stores the time of saving, not the fix's own time. The age checks in
                // timeoutRunnable and getLastKnownLocation measure from this stored value.
                putLong("time", System.currentTimeMillis())
                putString("latitude", location.latitude.toString())
                putString("longitude", location.longitude.toString())
            }?.apply()
        }
    }

    /**
     * Every call cancels the pending timeout, so a fix that arrives in time stops the fallback
     * from also posting.
     */
    private fun postResult(locationResult: LocationResult) {
        if (resultLiveData.hasActiveObservers()) {
            resultLiveData.postValue(locationResult)
        }
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun hasLocationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else {
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

    private fun log(text: String, shouldAlwaysLog: Boolean = false) {
        // Both flags must be true, so calls that pass false never log, even with logging enabled.
        if (loggingEnabled && shouldAlwaysLog) Log.e("LocationService", text)
    }

    fun fetchCurrentLocation() {
        log("fetchCurrentLocation :: method called", false)
        // If the permission is missing, the message is posted and no updates are requested or
        // timeout scheduled.
        if (!hasLocationPermission(context!!)) {
            resultLiveData.postValue(
                LocationResult(
                    message = "Permission denied. " + "Please provide location permission."
                )
            )
        } else {
            // Clearing this keeps a fix from an earlier fetch from being used by this fetch's
            // timeout.
            lastLocation = null
            requestLocationUpdates()
            handler.postDelayed(timeoutRunnable, locationTimeoutMillis)
        }
    }

    /**
     * Reads only the saved fix from shared preferences and never queries the providers.
     */
    fun getLastKnownLocation(): Location? {
        val location = readLocationFromPrefs()
        // The saved location is returned when no window is set, when it is within the window,
        // or when its accuracy is below minAccuracy. Example: duration 300_000, saved at 1_000_000
        // and now 1_200_000 means it is within the window, so it is returned.
        return if (
            location != null
            && (lastKnownLocationTime == LastKnownLocationTime.DEFAULT
                    || (location.time + lastKnownLocationTime.durationMillis
                    >= System.currentTimeMillis())
                    || (location.accuracy < minAccuracy))
        ) location else null
    }

    override fun onLocationChanged(location: Location?) {
        // A fix with zero accuracy, latitude or longitude is ignored and does not replace
        // lastLocation.
        if (location != null && location.accuracy != 0f && location.latitude != 0.0 && location.longitude != 0.0) {
            lastLocation = location
            log(
                "Temp location:: " + location.latitude.toString() + ", " + location.longitude
                    .toString() + " ::Accuracy" + location.accuracy, false
            )
            // Example with minAccuracy 1000: accuracy 1500 is only remembered and updates
            // continue, while 800 stops updates, saves the fix and posts it.
            if (location.accuracy <= minAccuracy) {
                log(
                    "Location with minimum accuracy met:: " + location.latitude.toString() + ", " + location.longitude.toString(),
                    false
                )
                stopLocationUpdates()
                saveLocationToPrefs(location)
                postResult(LocationResult(location = location))
            }
        } else {
            log("Change location with wrong data:: ${location?.latitude}, ${location?.longitude}", false)
        }
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    fun getLocationResultLiveData(): LiveData<LocationResult> {
        // Returned as the read-only LiveData type, so callers observe results but cannot post
        // them.
        return resultLiveData
    }

    /**
     * Collects the settings through chained setters. Only context is required, and the rest keep
     * these defaults unless set before build.
     */
    class LocationServiceBuilder {
        internal val context: Context
        internal var loggingEnabled: Boolean = false
        internal var lastKnownLocationTime = LastKnownLocationTime.DEFAULT
        internal var timeoutMillis = 60000L
        internal var minAccuracy = 1000

        constructor(context: Context) {
            this.context = context
        }

        fun setLoggingEnabled(loggingEnabled: Boolean): LocationServiceBuilder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        fun setLastKnownLocationTime(lastKnownLocationTime: LastKnownLocationTime): LocationServiceBuilder {
            this.lastKnownLocationTime = lastKnownLocationTime
            return this
        }

        fun setTimeoutMillis(timeoutMillis: Long): LocationServiceBuilder {
            this.timeoutMillis = timeoutMillis
            return this
        }

        fun setMinAccuracy(minAccuracy: Int): LocationServiceBuilder {
            this.minAccuracy = minAccuracy
            return this
        }

        fun build(): LocationService {
            return LocationService(this)
        }

    }

    /**
     * Each outcome fills different fields. A success has only location. A timeout with a weaker
     * fix sets isDesiredAccuracyNotMeet, and one using the saved fix sets isObsoleteLocation.
     * Failures carry only message.
     */
    data class LocationResult(
        val location: Location? = null,
        val isDesiredAccuracyNotMeet: Boolean = false,
        val isObsoleteLocation: Boolean = false,
        val message: String? = null
    )
}
