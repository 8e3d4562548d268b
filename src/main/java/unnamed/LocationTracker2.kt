/*
 * Wraps the fused location provider for one-shot and continuous location. Each public entry point
 * stores a closure in location that checks permissions, requesting them if missing. When
 * permissions are granted, that closure stores a fetcher in fetchLocation and checks device
 * location settings; a passing settings check runs fetchLocation. invokeLocation and
 * runFetchLocation re-run the stored closures, for example once the activity gets permission or
 * settings results. Both are lateinit and throw if called before fetchCurrentLocation or
 * startTracking. Any fix that isBetterLocation prefers over the cached one is saved to
 * CacheManager.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import androidx.core.content.ContextCompat.checkSelfPermission

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class LocationTracker2(private val context: Context, private val handler: Handler) {

    interface LocationChangeListener {
        fun onLocationChanged(locationFix: LocationFix)
    }

    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private lateinit var location: () -> Unit
    private lateinit var fetchLocation: () -> Unit

    /**
     * Holds the callback registered by the last updates fetcher, so the next one can unregister it
     * before registering its own.
     */
    var locationCallback: LocationCallback? = null
    /**
     * Counts null lastLocation results in a row; it is reset by a non-null result or after giving
     * up, and the one-shot fetcher's retries share it.
     */
    private var retryCount = 0

    fun fetchCurrentLocation(
        baseActivity: Activity,
        locationListener: LocationChangeListener
    ) {
        // Permissions are re-checked each time the closure runs, so calling invokeLocation after a
        // grant goes on to the settings check.
        location = {
            if (checkOrRequestPermissions(baseActivity)) {
                fetchLocation = createFetcher(locationListener)
                requestLocationSettings(baseActivity)
            }
        }
        location()
    }

    /**
     * True if there is no cached fix, the raw location has no accuracy, the new fix's accuracy is
     * under 100, the cached fix is less accurate, or the cached fix is more than ONE_MINUTE*30
     * (1,800,000) older. Example: cached accuracy 50, new 150, same time, accuracy present → every
     * test fails, so it returns false and nothing is saved.
     */
    private fun isBetterLocation(
        old: LocationFix?,
        updated: Location,
        new: LocationFix
    ) =
        old == null || !updated.hasAccuracy() || new.accuracy() < 100 ||
                old.accuracy() > new.accuracy() || old.time() + ONE_MINUTE * 30 < new.time()


    @SuppressLint("MissingPermission")
    fun startTracking(
        locationChangedListener: LocationChangeListener,
        activity: Activity
    ) {
        location = {
            if (checkOrRequestPermissions(activity)) {
                fetchLocation = createUpdatesFetcher(locationChangedListener)
                requestLocationSettings(activity)
            }
        }
        location()
    }

    /**
     * Makes any settings request made within 2000 ms of the previous one return at once; the flag
     * is cleared only by the delayed post, not when the task completes.
     */
    private var isRequesting = false
    private fun requestLocationSettings(activity: Activity?) {
        if (isRequesting) return
        isRequesting = true

        handler.postDelayed({ clearRequesting() }, 2000) // reset the flag to request again.

        val settingsClient = LocationServices.getSettingsClient(context)
        val locationSettings: LocationSettingsRequest =
            LocationSettingsRequest
                .Builder()
                .addLocationRequest(createLocationRequest()).build()
        val task: Task<LocationSettingsResponse> =
            settingsClient.checkLocationSettings(locationSettings)
        task.addOnSuccessListener { onSettingsSuccess(it) }
        // Only a ResolvableApiException with a non-null activity shows the system dialog, whose
        // result reaches the activity with code 1002; any other failure, or a SendIntentException,
        // ends the attempt without fetching.
        task.addOnFailureListener(OnFailureListener { resolveSettingsException(activity, it) })
    }

    private fun clearRequesting() {
        isRequesting = false
    }

    private fun resolveSettingsException(activity: Activity?, exception: java.lang.Exception) {
        try {
            if (exception is ResolvableApiException && activity != null) {
                exception.startResolutionForResult(
                    activity,
                    REQUEST_CHECK_SETTINGS_CODE
                )
            }
        } catch (sendEx: IntentSender.SendIntentException) {
        }
    }

    /**
     * Runs whichever fetcher the last entry point stored.
     */
    private fun onSettingsSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        fetchLocation()
    }

    /**
     * Builds a one-shot read of lastLocation. With retrying false it is the first attempt, and
     * only that attempt calls the listener, even with a fix built from null. On null, retries
     * follow every 2000 ms while retryCount <= 3: counts 0,1,2,3 each start a retry, so four
     * retries in all, and the next null resets the count to 0.
     */
    @SuppressLint("MissingPermission")
    private fun createFetcher(emitter: LocationChangeListener, retrying: Boolean = false): () -> Unit = {
        fusedClient.lastLocation.addOnSuccessListener { location: Location? ->
            val locationFix = LocationFix.fromLocation(location)
            if (!retrying) emitter.onLocationChanged(locationFix)
            if (location == null) {
                if (retryCount <= 3) {
                    retryCount++
                    handler.postDelayed({ createFetcher(emitter, true)() }, 2000)
                } else {
                    retryCount = 0
                }
            } else {
                retryCount = 0
                val old = CacheManager.getCachedFix()
                if (isBetterLocation(old, location, locationFix)) {
                    CacheManager.save(locationFix)
                }
            }
        }
    }

    /**
     * Replaces any earlier callback so only one is registered at a time. Every non-null result
     * reaches the listener whether or not it replaced the cached fix. The null looper makes
     * callbacks arrive on the calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    private fun createUpdatesFetcher(locationChangeListener: LocationChangeListener): () -> Unit =
        {
            locationCallback?.let { callbackBase ->
                fusedClient.removeLocationUpdates(callbackBase)
            }
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val location = locationResult.lastLocation
                    if (location != null) {
                        val locationFix = LocationFix.fromLocation(location)
                        val old = CacheManager.getCachedFix()
                        if (isBetterLocation(old, location, locationFix))
                            CacheManager.save(locationFix)
                        locationChangeListener.onLocationChanged(locationFix)
                    }
                }
            }
            fusedClient.requestLocationUpdates(
                createLocationRequest(),
                locationCallback!!,
                null
            )
        }

    /**
     * Both coarse and fine permissions must be granted. Otherwise it returns false, requesting
     * them with code 1034 only on API 23+ with a non-null activity; since the request is
     * asynchronous, the location closure must be run again to proceed once they are granted.
     */
    private fun checkOrRequestPermissions(activity: Activity?): Boolean {
        val isCoarseLocationPermissionGranted = checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isFineLocationPermissionGranted = checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (isCoarseLocationPermissionGranted && isFineLocationPermissionGranted) {
            return true
        } else {
            if (SDK_INT >= Build.VERSION_CODES.M && activity != null)
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    LOCATION_REQUEST_CODE
                )
        }
        return false
    }

    /**
     * Both the normal and the fastest update interval are ONE_MINUTE (60000 ms).
     */
    private fun createLocationRequest() = LocationRequest().apply {
        // update intervals and priority
        setInterval(ONE_MINUTE)
        setFastestInterval(ONE_MINUTE)
        setPriority(PRIORITY_HIGH_ACCURACY)
    }

    fun invokeLocation() = location()

    fun runFetchLocation() = fetchLocation()

    companion object {
        private const val ONE_MINUTE = 60000L
        private const val REQUEST_CHECK_SETTINGS_CODE = 1002
        private const val LOCATION_REQUEST_CODE = 1034
        private const val PRIORITY_HIGH_ACCURACY = 100
    }
}
