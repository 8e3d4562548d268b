/*
 * Hosts the SIM swap journey in one fragment container and keeps journey state in the
 * SimswapTempData singleton that the fragments share. On a new journey, onCreate clears leftover
 * files and temp data and creates an interaction id. It then requests static data; that result
 * triggers the state-list request, whose result shows the type-selection fragment. Location is
 * fetched separately: each onResume checks permission and GPS, then builds a one-shot
 * LocationService whose fix is stored in SimswapTempData. Back presses lead to a confirmation
 * dialog that can erase the journey's data and finish the activity.
 */
package com.zalmevex.agilelabs.simswap

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment
import com.zalmevex.agilelabs.simswap.utility.PermissionUtil
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.State
import dagger.android.support.DaggerAppCompatActivity
import java.io.File
import java.util.UUID
import javax.inject.Inject
import unnamed.LocationService
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class SimswapActivity : DaggerAppCompatActivity() {



    /**
     * Assigned in initData, so setObservers must run after initData.
     */
    internal lateinit var simswapViewModel: SimswapViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only assigned once permission is granted and GPS is on, which is why getUserLocation checks
     * isInitialized before using it.
     */
    internal lateinit var locationService: LocationService


    /**
     * Read by checkisEKYCAndDKYCVerified; a null or empty posImageInteractionId there ends the
     * activity.
     */
    private var simswapData: SimswapData? = null

    /**
     * Decides whether onCreate clears old resources, makes a new interaction id and fetches static
     * data, and whether the state result replaces the fragment.
     */
    private var isNewJourney = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simswap)
        // A restore after the process died has lost the temp data, so it starts a new journey too.
        isNewJourney = savedInstanceState == null || SimswapTempData.INSTANCE.journeyInteractionId == null
        // On a new journey, runs before initData, so image files and temp data from an earlier
        // journey are gone before a new interaction id is made and data is fetched.
        if (isNewJourney) deleteAllResources()
        initView()
        initData()
        setObservers()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled; it re-runs the whole check, so a denial leads
        // back to checkGPSPermission.
        if(requestCode == PermissionUtil.INSTANCE.getMY_PERMISSIONS_REQUEST_LOCATION()){
            checkLocationPermission()
        }
    }

    /**
     * Branches on PermissionUtil's rationale check: true asks for the permission again, false
     * opens the location permission page.
     */
    private fun checkGPSPermission() {
        if (PermissionUtil.INSTANCE.shouldShowRequestPermissionRationale(this)) {
            PermissionUtil.INSTANCE.getLocationPermission(this)
        } else {
            PermissionUtil.INSTANCE.openLocationPermissionPage(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationPermission() {
        if (PermissionUtil.INSTANCE.isLocationPermissionGranted(this)) {
            if (!Utils.checkGPSEnabled(this)) {
                Utils.checkGPS(this,object : Utils.OnSuccessListener{
                    override fun onSuccess() { initLocationService() }
                })
            }else{
                initLocationService()
            }
        }else{
            checkGPSPermission()
        }
    }

    private fun checkisEKYCAndDKYCVerified() {
        if (simswapData?.posImageInteractionId.isNullOrEmpty()) {
            showActivityAlertDialog(message = "Pos EKYC/DKYC Not verified..",
                positiveBtnText = "OK"){
                    finish()
            }
        }
    }

    private fun deleteImageResources() {
        try {
            // Only the map values, which are file paths, are used. Any exception stops the loop
            // silently, so deleteAllResources still goes on to clear the temp data.
            for ((key, path) in SimswapTempData.INSTANCE.tempImageMap) {
                if (File(path).exists()) {
                    File(path).delete()
                }
            }
        } catch (ignored: Exception) {
            //ignored
        }
    }

    private fun generateInteractionId() {
        // A random UUID with the current milliseconds appended to its text.
        SimswapTempData.INSTANCE.journeyInteractionId =
            UUID.randomUUID().toString() + System.currentTimeMillis()
    }

    /**
     * True skips every dialog. Otherwise the current fragment picks the path: a DKYC screen whose
     * customer declaration is unverified goes back directly, the payment screen warns about the
     * wait, and any other screen asks to reset the session.
     */
    private fun goBackFromSimswap(isCustomer: Boolean) {
        if (isCustomer) {
            super.onBackPressed()
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.containernew)
            if (currentFragment is SimswapDkycFragment && SimswapTempData.INSTANCE.isDkycDecByCustomerVerified==false) {
                super.onBackPressed()
            } else if (currentFragment is SimswapPaymentDetailFragment) {
                val paymentRemainingForCancel: String? = currentFragment.getQRRemainingExpireTime()
                // An empty remaining time is treated as payment still in progress; otherwise the
                // minutes left are put into the message.
                if (paymentRemainingForCancel.isNullOrEmpty()) {
                    showDialogDataLossandFinish("Payment is in progress, would you like to go to Home screen?")
                } else {
                    showDialogDataLossandFinish("You are trying to stop the journey in between the payment, this will lead to data getting erased and you will have to wait for $paymentRemainingForCancel mins to reinitiate the request.")
                }
            } else {
                showDialogDataLossandFinish(resources.getString(R.string.reset_session_conf_msg_new))
            }
        }
    }

    private fun handleSimswapStaticDataResponse(simswapStaticDataResponse: SimswapStateResult) {
        // Stored before navigating so the selection fragment can read it. A restored journey that
        // already shows a fragment keeps it rather than being reset to type selection.
        SimswapTempData.INSTANCE.simswapStateResult = simswapStaticDataResponse
        if (isNewJourney || supportFragmentManager.findFragmentById(R.id.containernew) == null) {
            moveToNextScreen()
        }
    }

    private fun handleStaticDataResponse(staticDataResponse: SimswapStaticDataResponse?) {
        // A null response is ignored, and the state-list request is made only after static data is
        // stored.
        staticDataResponse?.let {
            SimswapTempData.INSTANCE.poiList = it.poiList
            SimswapTempData.INSTANCE.staticData = staticDataResponse
            fetchSimswapStateData()
        }
    }

    private fun initData() {
        simswapViewModel = ViewModelProviders.of(this, viewModelFactory).get(SimswapViewModel::class.java)
        if (isNewJourney) generateInteractionId()
        checkisEKYCAndDKYCVerified()
        if (isNewJourney) fetchStaticData()
    }



    private fun initLocationService() {
        locationService = LocationService.LocationServiceBuilder(this)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000)
            .setMinAccuracy(100)
            .build()
        // One-shot: the observer removes itself after the first result. The stored location can be
        // null when the result carries only a message.
        locationService.getLocationResultLiveData().observe(this) { it ->
            Log.e("initLocationService","Latitude::"+it.location?.latitude+", Longitude::"+it.location?.longitude+":::"+it.message)
            // Location
            SimswapTempData.INSTANCE.location = it.location
            locationService.getLocationResultLiveData().removeObservers(this)
        }
        locationService.fetchCurrentLocation()
    }

    private fun setObservers() {
        simswapViewModel.getGlobalStateData().observe(this) {
            // LOADING shows progress, and SUCCESS and ERROR hide it. On ERROR the journey is
            // cleared and closed only when the dialog callback passes true.
            when (it.state) {
                State.SUCCESS -> {
                    dismissProgress()
                }
                State.LOADING -> {
                    showProgress()
                }
                State.ERROR -> {
                    dismissProgress()
                    showActivityAlertDialog(message = it.message,
                        positiveBtnText = "OK"){
                            if (it) clearAndClose()
                    }
                }
                else -> Unit
            }
        }

        simswapViewModel.staticDataResult.observe(this) {
            it?.let {
                handleStaticDataResponse(it)
            }
        }

        simswapViewModel.simswapStateResult.observe(this) {
            it?.let {
                handleSimswapStaticDataResponse(it)
            }
        }
    }

    fun clearAndClose()
    {
        deleteAllResources()
        finish()
    }

    /**
     * Also called from onCreate on a new journey, not only when the activity closes.
     */
    fun deleteAllResources(){
        deleteImageResources()
        SimswapTempData.INSTANCE.clearTempData()
    }

    @SuppressLint("MissingPermission")
    fun getUserLocation():Location?{
        // Uses the provider's last known location when no fix has been stored and initLocationService
        // has run; otherwise the stored value, possibly null, is returned.
        if(SimswapTempData.INSTANCE.location==null && ::locationService.isInitialized){
            SimswapTempData.INSTANCE.location= locationService.getLastKnownLocation()
        }
        return SimswapTempData.INSTANCE.location
    }

    private fun fetchSimswapStateData() {
        simswapViewModel.getStateList()
    }



    private fun fetchStaticData() {
        simswapViewModel.getSimswapStaticData()
    }

    private fun initView() {

    }

    private fun moveToNextScreen() {
        replaceFragment(
            R.id.containernew,
            SimswapTypeSelectionFragment(),
            true
        )
    }

    private fun showDialogDataLossandFinish(message: String) {
        // The buttons are swapped: "Yes" is the negative button, so the journey is cleared only
        // when the callback passes false.
        showActivityAlertDialog(message = message,
            positiveBtnText = "No", negativeBtnText = "Yes"){
            if (!it) clearAndClose()
        }
    }

    fun getSimswapData(): SimswapData? {
        return simswapData
    }

    fun setSimswapData(simswapData: SimswapData?) {
        this.simswapData = simswapData
    }

    override fun onResume() {
        super.onResume()
        // Re-checking here also covers returning from the permission settings page or the GPS
        // prompt.
        checkLocationPermission()
    }

    override fun onBackPressed () {
        // Every back press is handled as a non-customer one, so the direct exit is reached only
        // through the DKYC case.
        goBackFromSimswap(false)
    }
}
