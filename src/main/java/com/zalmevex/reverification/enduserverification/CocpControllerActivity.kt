/*
 * Gets a device location before routing to one of the end-user KYC screens named in the launch
 * intent. On resume it checks session state, shows a progress dialog and, 500 ms later, asks
 * LocationHelper for updates. Each fix then passes through processLocation, which rejects mock or
 * invalid fixes, retries, or saves a rounded fix. Meanwhile initView arms a timeout that falls
 * back to the location already stored in ReverificationSession. Whichever path succeeds first
 * calls proceedWithFeature once, guarded by locationRequested; for a repush it first loads DKYC
 * static data into the session and then navigates.
 */
package com.zalmevex.reverification.enduserverification

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseActivity
import com.zalmevex.reverification.ui.commons.constants.IntentData
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.appbar.MaterialToolbar
import unnamed.DrawableIds
import unnamed.EndUserKycRepo
import unnamed.EndUserKycViewModel
import unnamed.LayoutIds3
import unnamed.LocationHelper
import unnamed.ApiClientProvider2
import unnamed.ReverificationSession
import unnamed.ResourceIds3
import unnamed.R
import unnamed.ViewModelFactory2
import unnamed.formatThreeDecimals
import unnamed.hasItems
import unnamed.isNonBlank
import unnamed.hasValidCoordinates
import unnamed.isInvalidLocation
import unnamed.isMockLocation
import unnamed.showToast

class CocpControllerActivity : BaseActivity<EndUserKycViewModel>() {


    private var toolbar: MaterialToolbar? = null

    /**
     * Read from the intent extras in initView and passed unchanged to navigateToFeature.
     */
    private var feature: AppFeature? = null
    private var featureData: Bundle? = null

    /**
     * The view model is built lazily from a factory wrapping the repo and API client;
     * createViewModel hands this same instance to BaseActivity.
     */
    private val viewModelDelegate: EndUserKycViewModel by viewModels {
        ViewModelFactory2(EndUserKycRepo(ApiClientProvider2(this@CocpControllerActivity)))
    }

    /**
     * Set in getLayoutId and used by initView to shorten the timeout; if initView runs 300 ms
     * later, the fallback is posted after 9700 ms.
     */
    private var startTime: Long = 0
    /**
     * True only when featureData carries RepushResponseData with a non-null result; it selects the
     * DKYC fetch path in proceedWithFeature.
     */
    private var isRepush = false
    /**
     * Guards proceedWithFeature; every caller checks and sets it, so navigation starts at most
     * once per activity instance.
     */
    private var locationRequested = false

    /**
     * Holds the pending timeout; cancelLocationTimeout clears it, so a second cancel removes
     * nothing.
     */
    private var handler: Handler? = null

    /**
     * Cached helper; stopLocationUpdates drops it, so the next start builds and initializes a
     * fresh one.
     */
    private var locationManager: LocationHelper? = null
    /**
     * Once this has valid coordinates, processLocation ignores every later fix.
     */
    private var lastLocation: Location? = null
    /**
     * Counts restarts caused by invalid fixes; nothing in this class resets it.
     */
    private var retryCount = 0
    private val locationTimeoutMs: Long = 10000

    private val fetchLocationRunnable = Runnable {
        fetchLocationTask()
    }

    private val locationStartHandler = Handler(Looper.getMainLooper())
    private val startLocationRunnable = Runnable { startLocationUpdates() }

    /**
     * A null response sets all five session fields to null and still navigates. Because this runs
     * from a LiveData observer, each emission repeats the navigation.
     */
    private fun applyDkycResponse(response: CocpDkycStaticResponse?) {
        ReverificationSession.dkycCustomerDeclaration = response?.result?.declarations?.DkycCustomerLocal
        ReverificationSession.dkycPosDeclaration = response?.result?.declarations?.DkycPosLocal
        ReverificationSession.posMessageTemplate = response?.result?.declarations?.posMessageTemplate
        // Empty lists are stored as null
        val poaList = response?.result?.poaList
        ReverificationSession.poaList = if (hasItems(poaList)) poaList else null
        val poiList = response?.result?.poiList
        ReverificationSession.poiList = if (hasItems(poiList)) poiList else null

        navigateToFeature(featureData,feature)
    }

    /**
     * Called from both saveLocation and handleCurrentLocation, so whichever path wins stops the
     * other from running the fallback.
     */
    private fun cancelLocationTimeout() {
        navigator?.dismissProgress()
        handler?.let {
            it.removeCallbacks(fetchLocationRunnable)
            handler = null
        }
    }

    /**
     * The theme follows a case-insensitive match on the session app name.
     */
    override fun initDependencies() {
        if (ReverificationSession.appName.contains("Mitra-App", ignoreCase = true)) {
            setTheme(R.style.MitraTheme)
        } else {
            setTheme(R.style.EcafTheme)
        }
    }

    override fun getLayoutId(): Int {
        // Recording the start time here is a side effect that the timeout arithmetic in initView
        // depends on.
        startTime = System.currentTimeMillis()
        return LayoutIds3.cocp_controller_activity
    }

    override fun initView() {

        feature = intent?.extras?.get("key_fragment_feature") as? AppFeature
        featureData = intent?.extras?.get("key_fragment_feature_data") as? Bundle

        val parcelable = featureData?.getParcelable<RepushResponseData>(IntentData.REPUSH_DATA.name)
        if (parcelable != null && parcelable.result != null) {
            isRepush = true
        }

        toolbar = findViewById(ResourceIds3.mtv_toolbar)
        toolbar?.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        // Without a valid fix it either falls back at once, when 10 s have already passed, or
        // posts the fallback for the remaining time; with a fix it proceeds directly.
        if (!hasValidCoordinates(lastLocation)) {
            val elapsedTimeMs = System.currentTimeMillis() - startTime

            // Falls back to the stored location once the timeout has passed
            if (elapsedTimeMs >= locationTimeoutMs) {
                handleCurrentLocation()
            } else {
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(fetchLocationRunnable, locationTimeoutMs - elapsedTimeMs)
            }

        } else {
            navigator?.dismissProgress()
            if (!locationRequested) {
                proceedWithFeature()
                locationRequested = true
            }
        }
    }

    /**
     * Cancels a pending delayed start and stops updates, which also discards the helper; the
     * timeout on handler keeps running until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        locationStartHandler.removeCallbacks(startLocationRunnable)
        stopLocationUpdates()
    }

    override fun onDestroy() {
        handler?.removeCallbacks(fetchLocationRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A blank posCircle shows a dialog that finishes the activity, and location updates are
        // not started.
        if (!ReverificationSession.posCircle.isNonBlank()) {
            navigator?.showMessageWithListener("Something went wrong. Please restart application.", DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> this.onRestartDialogDismissed(dialogInterface, i) })
            return
        }

        // The progress dialog is later dismissed by processLocation, cancelLocationTimeout or the
        // GPS dialog.
        if (!hasValidCoordinates(lastLocation)) {
            navigator?.showProgress("Loading", "Fetching location data...")
        }
        scheduleLocationStart()
    }

    /**
     * The app whose name matches gets no navigation icon; any other app gets a back arrow.
     */
    override fun onViewReady() {
        if (ReverificationSession.appName.contains("Mitra-App", ignoreCase = true)) {
            toolbar?.navigationIcon = null
        } else {
            toolbar?.navigationIcon = ResourcesCompat.getDrawable(resources, DrawableIds.ic_arrow_back_black, theme)
        }
    }

    override fun createViewModel(): EndUserKycViewModel = getViewModelInstance()

    private fun getViewModelInstance(): EndUserKycViewModel = viewModelDelegate

    /**
     * Builds the helper on first use with the session application and locationCallback, caching
     * whatever initialize returns.
     */
    private fun getLocationManager(): LocationHelper? {
        if (locationManager == null) {
            val localizedStrings = ReverificationSession.application
            locationManager = LocationHelper(localizedStrings, locationCallback).initialize()
        }
        return locationManager
    }

    /**
     * Receives status reports from LocationHelper; each one shows a dialog, except a request
     * failure, which is only printed.
     */
    private val locationCallback: LocationHelper.Callback = object : LocationHelper.Callback {
        override fun locationOff() {
            onLocationOff()
        }

        override fun isGooglePlayServicesAvailable(success: Boolean, resultCode: Int, result: GoogleApiAvailability?) {
            // This exact combination means no GoogleApiAvailability was supplied, so it shows the
            // message and goes back before the result is dereferenced.
            if (!success && resultCode == -1 && result == null) {
                navigator?.showMessageWithListener("Google play services not found!",
                    DialogInterface.OnClickListener { _, _ -> this@CocpControllerActivity.onBackPressed() })
                return
            }
            // A user-resolvable error shows the Play services dialog with request code 9000;
            // otherwise the message leads back.
            if (result!!.isUserResolvableError(resultCode)) {
                result.getErrorDialog(this@CocpControllerActivity, resultCode, 9000)?.show()
            } else {
                navigator?.showMessageWithListener("Google play services not found!",
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> this@CocpControllerActivity.onBackPressed() })
            }
        }

        override fun locationRequestFailure(exception: Exception) {
            exception.printStackTrace()
        }

        // The dialog button opens the system app-details screen for the session package name.
        override fun noPermission() {
            navigator?.showMessageWithListener("Please provide location permission.",
                DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", ReverificationSession.packageName, null)
                    this@CocpControllerActivity.startActivity(intent)
                })
        }
    }

    /**
     * Forwards the fused provider's latest location from each result into processLocation.
     */
    private val locationUpdateCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            onLocationReceived(locationResult.lastLocation)
        }
    }

    private fun onLocationOff() {
        showGpsDisabledDialog()
    }

    private fun openLocationSettings(dialog: DialogInterface?, which: Int) {
        startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
    }

    private fun onLocationReceived(location: Location?) {
        processLocation(location!!)
    }

    private fun onLocationErrorDismissed(dialog: DialogInterface?, which: Int) {
        onBackPressed()
    }

    private fun onMockLocationDismissed(dialog: DialogInterface?, which: Int) {
        onBackPressed()
    }

    private fun onAccuracyErrorDismissed(dialog: DialogInterface?, which: Int) {
        onBackPressed()
    }

    /**
     * Only the positive button is set, and it opens location settings; returning triggers
     * onResume, which schedules a new start.
     */
    private fun showGpsDisabledDialog() {
        navigator?.dismissProgress()
        navigator?.showAlertDialog(
            null,
            "Please enable GPS by selecting High Accuracy in location settings",
            "Turn ON",
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                this.openLocationSettings(
                    dialog,
                    which
                )
            },
            null,
            null)
    }

    /**
     * The checks run in order: an already-held valid fix, unusable coordinates, a mock fix, and
     * then the invalid-location test; only a fix that passes all of them is saved.
     */
    private fun processLocation(location: Location) {
        navigator?.dismissProgress()
        if (hasValidCoordinates(lastLocation)) {
            return
        }

        if (!hasValidCoordinates(location)) {
            navigator?.showMessageWithListener("Unable to get location.", DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> this.onLocationErrorDismissed(dialog, which) })
            return
        }

        if (isMockLocation(location)) {
            stopLocationUpdates()
            navigator?.showMessageWithListener(
                "It is illegal to mock location. Turn off Mock location from developer options first to use this app.",
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> this.onMockLocationDismissed(dialog, which) }
            )
        } else {
            if (!location.isInvalidLocation()) {
                saveLocation(location)
            } else {
                // Restarts location updates up to two times before giving up
                if (retryCount < 2) {
                    // With three invalid fixes in a row, the first two raise retryCount to 1 and
                    // then 2 and restart updates, and the third shows the accuracy dialog;
                    // stopping first discards the helper so the restart builds a new one.
                    retryCount++
                    stopLocationUpdates()
                    scheduleLocationStart()
                } else {
                    navigator?.showMessageWithListener(
                        "Location Error! Set GPS location on ‘High Accuracy’. You can also find a location with better network or change mobile handset & try again",
                        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> this.onAccuracyErrorDismissed(dialog, which) }
                    )
                }
            }
        }
    }

    private fun saveLocation(location: Location) {
        // If formatting or parsing throws, the unrounded coordinates are kept and saved.
        try {
            location.latitude = formatThreeDecimals(location.latitude).toDouble()
            location.longitude = formatThreeDecimals(location.longitude).toDouble()
        } catch (_: Exception) {
        }
        // Updates are not stopped here; later fixes hit the early return in processLocation.
        ReverificationSession.lastLocation= location
        lastLocation = location


        cancelLocationTimeout()
        if (!locationRequested) {
            locationRequested = true
            proceedWithFeature()
        }
    }

    private fun proceedWithFeature() {
        // A repush waits for DKYC static data before navigating; otherwise it navigates at once.
        if (isRepush)
            observeDkycResponse()
        else navigateToFeature(featureData,feature)
    }

    private fun observeDkycResponse() {
        // Observed with this activity as lifecycle owner, so delivery stops when the activity is
        // destroyed.
        viewModel.fetchCOCPDKYCStaticData()
            .observe(this) {
                applyDkycResponse(it)
            }
    }

    /**
     * Uses the session location, which may come from an earlier saveLocation, without the
     * coordinate, mock or invalid-location checks that processLocation applies.
     */
    private fun handleCurrentLocation() {
        cancelLocationTimeout()

        val currentLocation = ReverificationSession.lastLocation

        // With no stored location, the activity shows a toast and closes.
        if (currentLocation == null) {
            showToast(this, "Unable to get location, Please find open ground to get location")
            finish()
            return
        }

        // Rounding happens in place, so the object held by ReverificationSession changes too.
        currentLocation.latitude = formatThreeDecimals(currentLocation.latitude).toDouble()
        currentLocation.longitude = formatThreeDecimals(currentLocation.longitude).toDouble()
        lastLocation = currentLocation

        if (!locationRequested) {
            locationRequested = true
            proceedWithFeature()
        }
    }

    private fun navigateToFeature(featureData: Bundle?, feature: AppFeature?) {
        // Only these five features are shown in the container, replacing the current screen; any
        // other value, including null, does nothing.
        when (feature) {
            AppFeature.END_KYC_VERIFY_MSISDN,
            AppFeature.END_KYC_INBOX,
            AppFeature.END_USER_DKYC,
            AppFeature.KYC_MODE_SELECTION_FRAGMENT,
            AppFeature.END_USER_EKYC -> {
                appRouter.navigate(
                    feature,
                    ResourceIds3.home_container_cocp,
                    featureData,
                    NavigationStackAction.REPLACE_CURRENT
                )
            }
            else -> {

            }
        }
    }

    private fun onNavigationClick(view: View?) {
        // The toolbar's navigation button goes straight to the superclass back handling.
        super.onBackPressed()
    }

    private fun fetchLocationTask() {
        // Runs when the posted timeout fires.
        handleCurrentLocation()
    }

    private fun onRestartDialogDismissed(dialogInterface: DialogInterface?, which: Int) {
        finish()
    }

    private fun scheduleLocationStart() {
        // Uses its own Handler, so cancelLocationTimeout does not cancel this 500 ms delayed
        // start; onPause does.
        locationStartHandler.postDelayed(startLocationRunnable, 500)
    }

    private fun startLocationUpdates() {
        // Registers the fused callback on the cached or newly built helper.
        getLocationManager()?.requestLocationUpdates(locationUpdateCallback)
    }

    private fun stopLocationUpdates() {
        getLocationManager()?.removeLocationUpdates(locationUpdateCallback)
        // Clearing the reference makes the next getLocationManager call construct and initialize a
        // new helper.
        locationManager = null
    }
}
