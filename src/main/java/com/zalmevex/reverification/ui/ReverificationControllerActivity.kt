package com.zalmevex.reverification.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import unnamed.ApiClientProvider2
import unnamed.LayoutIds
import unnamed.LocationHelper
import unnamed.ReverificationSession
import unnamed.ReverificationViewModel2
import unnamed.ReverificationViewModelFactory
import unnamed.R
import unnamed.ViewIds
import unnamed.formatThreeDecimals
import unnamed.isNonBlank
import unnamed.hasValidCoordinates
import unnamed.isInvalidLocation
import unnamed.isMockLocation
import unnamed.showToast
import unnamed.ResourceIds3

/**
 * Handles location permissions, fix, and launches router features.
 *
 */
class ReverificationControllerActivity :
    BaseActivity<ReverificationViewModel2>() {

    private var locationClient: LocationHelper? = null
    private var lastLocation: Location? = null

    private var timeoutHandler: Handler? = null
    private var retryCount = 0
    private val timeoutMillis = 10_000L

    private var feature: AppFeature? = null
    private var fragmentFeatureData: Bundle? = null

    private var startTimeMillis = 0L

    // Launch initial feature exactly once per Activity recreation
    private var featureLaunched = false

    /**
     * On timeout this falls back to the session-held location instead of waiting any longer for a
     * fresh fix.
     */
    private val timeoutRunnable = Runnable { onLocationFixed() }

    private val locationCheckHandler = Handler(Looper.getMainLooper())

    private val locationCheckRunnable = Runnable {
        getLocationClient()?.requestLocationUpdates(locationResultCallback)
    }


    /**
     * Location result callback when we get either success or failure from LocationHelper.
     * Handles the error cases:
     * - GPS location disabled
     * - Location off
     * - Location request failed
     * - Permission not granted
     */
    private val locationCallback = object : LocationHelper.Callback {
        override fun isGooglePlayServicesAvailable(
            isSuccess: Boolean,
            errorCode: Int,
            apiAvailability: GoogleApiAvailability?
        ) {
            // An errorCode of -1 together with a null GoogleApiAvailability is treated as Play
            // services being absent.
            if (!isSuccess && errorCode == -1 && apiAvailability == null) {
                // GoogleApiAvailability is null: Google play services not found
                navigator?.showMessageWithListener("Google play services not found!") { _, _ -> onBackPressed() }
                return
            }

            if (apiAvailability?.isUserResolvableError(errorCode)!!) {
                // User's device has the right Google Play Services version but is disabled/ or updates needed
                val dialog = apiAvailability.getErrorDialog(this@ReverificationControllerActivity, errorCode, 9000)
                dialog?.show()
            } else {
                // User's device is too old or has an update issue we can't resolve, no point in trying to fix
                navigator?.showMessageWithListener("Google play services not found!") { _, _ -> onBackPressed() }
            }
        }

        /**
         * This is the case when google play services is enabled but the location is not ON.
         */
        override fun locationOff() {
            showGpsDisabled()
        }

        override fun locationRequestFailure(e: Exception) {
            e.printStackTrace()
        }

        override fun noPermission() {
            // Location permission missing: open the app settings
            navigator?.showMessageWithListener("Please provide location permission.") { dialog, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The settings screen is opened for the package named by this session value.
                val uri = Uri.fromParts("package", ReverificationSession.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * Callback when location is fetched. From here it will handle all the business logic
     * for validating the location before launching features.
     */
    private val locationResultCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.lastLocation?.let { handleLocationResult(it) }
        }
    }

    override fun initDependencies() {
        // The theme is chosen from the session value, ignoring case. It must be set before the
        // layout is inflated to take effect.
        if(ReverificationSession.appName.equals("Mitra-App", ignoreCase = true)){
            setTheme(R.style.MitraTheme)
        } else {
            setTheme(R.style.EcafTheme)
        }
    }

    override fun getLayoutId(): Int =
        LayoutIds.reverification_controller_activity_reverification.also {
            // The timeout is measured from this moment, so the wait covers layout and view setup
            // as well as the location request.
            startTimeMillis = System.currentTimeMillis()
        }

    override fun createViewModel(): ReverificationViewModel2 {
        val apiClientProvider = ApiClientProvider2(this)
        val repository = ReverificationRepository(apiClientProvider)
        val factory = ReverificationViewModelFactory(repository)
        // The ViewModel is scoped to this activity, so it survives configuration changes while the
        // flags here reset.
        return ViewModelProvider(this, factory).get(ReverificationViewModel2::class.java)
    }

    override fun initView() {
        feature = intent.extras?.get("key_fragment_feature") as AppFeature
        fragmentFeatureData = intent.extras?.get("key_fragment_feature_data") as Bundle

        // When a location is already held, the feature launches immediately and no timeout is
        // scheduled.
        if (hasValidCoordinates(lastLocation)) {
            navigator?.dismissProgress()
            if(!featureLaunched) {
                launchInitialFeature()
                featureLaunched = true
            }
        } else {
            // If 3,000 ms have already passed, the timer is posted for the remaining 7,000 ms.
            // Once the full 10,000 ms have elapsed, the fallback runs at once.
            val elapsed = System.currentTimeMillis() - startTimeMillis
            if (elapsed >= timeoutMillis) {
                // Use last fetched location or handle error
                onLocationFixed()
            } else {
                timeoutHandler = Handler(Looper.getMainLooper()).also {
                    it.postDelayed(timeoutRunnable, timeoutMillis - elapsed)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detach location callback while paused
        locationCheckHandler.removeCallbacks(locationCheckRunnable)
        stopLocationUpdates()
    }

    override fun onDestroy() {
        timeoutHandler?.removeCallbacks(timeoutRunnable)
        timeoutHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Check for major error first
        if (!ReverificationSession.posCircle.isNonBlank()) {
            navigator?.showMessageWithListener("Something went wrong. Please restart application.") { _, _ ->
                finish()
            }
            return
        }

        if (!hasValidCoordinates(lastLocation)) {
            // The progress dialog is shown only while no valid location is held.
            navigator?.showProgress("Loading", "Fetching location data...")
        }
        scheduleLocationCheck()
    }

    override fun onViewReady() {
    }

    /**
     * Schedule a delayed registration of the location callback.
     */
    private fun scheduleLocationCheck() {
        // Registration of the location callback is delayed by 500 ms on the main thread.
        locationCheckHandler.postDelayed(locationCheckRunnable, 500)
    }

    private fun getLocationClient(): LocationHelper? {
        if (locationClient == null) {
            locationClient = LocationHelper(ReverificationSession.application, locationCallback).initialize()
        }
        return locationClient
    }

    /**
     * Stop location updates.
     */
    private fun stopLocationUpdates() {
        getLocationClient()?.removeLocationUpdates(locationResultCallback)
        // Clearing the reference makes the next getLocationClient call build a new helper with the
        // same callback.
        locationClient = null
    }

    /**
     * Handle the location result response. If it is a valid location, then it will proceed forward
     * otherwise it will handle error cases.
     */
    private fun handleLocationResult(location: Location) {
        navigator?.dismissProgress()

        // Once a valid location has been kept, later results are ignored. The progress dialog is
        // still dismissed above.
        if (hasValidCoordinates(lastLocation)) return

        if (!hasValidCoordinates(location)) {
            // Location error: Unable to get location
            navigator?.showMessageWithListener("Unable to get location.") { _, _ -> onBackPressed() }
            return
        }

        // Mock location
        if (isMockLocation(location)) {
            // Updates are stopped before the dialog so no further results arrive while it is
            // shown.
            stopLocationUpdates()
            navigator?.showMessageWithListener("It is illegal to mock location. Turn off Mock location from developer options first to use this app.") { _, _ -> onBackPressed() }
            return
        }

        // Location inaccuracy retry logic
        if (location.isInvalidLocation()) {
            // Allows two retries, so at most three inaccurate readings are taken before the error
            // is shown.
            if (retryCount < 2) {
                retryCount++
                stopLocationUpdates()
                // Re-registration happens 500 ms later through a newly created LocationHelper,
                // because stopping cleared the cached one.
                scheduleLocationCheck()
            } else {
                // Location error: Set GPS location on 'High Accuracy'...
                navigator?.showMessageWithListener("Location Error! Set GPS location on \u2018High Accuracy\u2019. You can also find a location with better network or change mobile handset & try again") { _, _ -> onBackPressed() }
            }
            return
        }
        acceptLocation(location)
    }

    /**
     * Accepting the location after all validations in [handleLocationResult]
     */
    private fun acceptLocation(location: Location) {
        // Round to 3 decimal places
        try {
            location.apply {
                // Each coordinate is formatted to three decimals and parsed back to Double. If
                // that throws, the catch leaves the original coordinates unchanged.
                latitude = formatThreeDecimals(latitude).toDouble()
                longitude = formatThreeDecimals(longitude).toDouble()
            }
        } catch (_: Exception) { /* non-fatal */ }
        // Store globally
        ReverificationSession.lastLocation = location
        lastLocation = location
        stopLocationWait()

        if(!featureLaunched) {
            // Setting the flag before launching means a second accepted location or a timeout
            // cannot launch the feature again.
            featureLaunched = true
            launchInitialFeature()
        }
    }

    private fun navigateToFeature(bundle: Bundle?, feature: AppFeature?) {
        when (feature) {
            // Only these three features navigate, replacing the current screen in the home
            // container. Any other feature, or null, launches nothing.
            AppFeature.ENTER_OTP, AppFeature.ENTER_MOBILE_NUMBER, AppFeature.SUCCESS_PAGE ->{ appRouter.navigate(
                feature, ResourceIds3.home_container, bundle, NavigationStackAction.REPLACE_CURRENT)
            }
            else -> {}
        }
    }

    private fun onLocationFixed() {
        // Cancels the pending timeout so this fallback runs at most once from the timer.
        stopLocationWait()
        val loc = ReverificationSession.lastLocation
        // A null session value after the timeout closes the screen with a toast rather than a
        // dialog.
        if (loc == null) {
            // No location available at all after timeout
            showToast(this, "Unable to get location, Please find open ground to get location")
            finish()
            return
        }
        // ensure rounded coordinates
        loc.apply {
            latitude = formatThreeDecimals(latitude).toDouble()
            longitude = formatThreeDecimals(longitude).toDouble()
        }
        lastLocation = loc

        if(!featureLaunched) {
            featureLaunched = true
            launchInitialFeature()
        }
    }

    /**
     * This function will be used to launch the initial feature based on AppFeature enum passed from the caller.
     * Depending upon the feature, we will navigate to the respective fragment.
     */
    private fun launchInitialFeature() {
        navigateToFeature(fragmentFeatureData, feature)
    }


    /**

     * Show GPS disabled message
     */
    private fun showGpsDisabled() {
        navigator?.dismissProgress()
        navigator?.showAlertDialog(
            null,
            "Please enable GPS by selecting High Accuracy in location settings",
            "Turn ON",
            { dialog, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            null,
            null
        )
    }

    /**
     * Stop location wait and cleanup
     */
    private fun stopLocationWait() {
        navigator?.dismissProgress()
        // After a location is accepted, the timer must not fire onLocationFixed later.
        timeoutHandler?.removeCallbacks(timeoutRunnable)
        timeoutHandler = null
    }

    companion object

}
