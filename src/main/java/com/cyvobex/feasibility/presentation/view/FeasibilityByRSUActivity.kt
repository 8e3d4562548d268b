/*
 * Runs the RSU feasibility screen: it wires the view model's LiveData events to fragment
 * navigation, checks location permission and settings, customises plan fetching, and handles
 * results from other activities. onCreate must inject dependencies and create the view model
 * before onBaseSetup registers observers on it. Child fragments report ids back through
 * showFragment, which chooses the next fragment. Location checks run in order: runtime permission,
 * then device location settings, and the outcome reaches the view model as an IsAtLocationEvent.
 */
package com.cyvobex.feasibility.presentation.view

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.replaceFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import unnamed.BaseViewModel
import unnamed.FeasibilityByRsuFragment
import unnamed.FeasibilityEvent
import unnamed.LayoutIds7
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import unnamed.NetworkElementSearchFragment
import unnamed.RsuBuildingsFragment
import unnamed.StringResources3
import unnamed.ViewIds6
import unnamed.WebViewFragment
import androidx.core.content.ContextCompat
import unnamed.handleLocationPermissionResult
import unnamed.showActivityAlertDialog

class FeasibilityByRSUActivity : FeasibilityBaseActivity() {
    /**
     * Assigned in onCreate; any access before that, including through viewModel, throws because
     * the property is lateinit.
     */
    private lateinit var feasibilityByRSUViewModel: FeasibilityByRsuViewModel
    /**
     * Hands the same instance to the base activity under its base view model type.
     */
    override val viewModel: FeasibilityBaseViewModel get() = feasibilityByRSUViewModel
    @get:LayoutRes
    override val layoutId get() = LayoutIds7.activity_feasibility_rsu_search
    override val toolbarTitle get() = "Feasibility"

    companion object

    private fun openPlansForResult() {
        // The plans screen is opened with serviceability set to true; its answer arrives in
        // onActivityResult under request code 134.
        val intent = Intent(this, FeasibilityPlansActivity::class.java).apply {
            putExtra("serviceability", true)
        }
        startActivityForResult(
            intent,
            134
        )
    }

    private fun showSearchFragment() {
        val fragment = WebViewFragment()
        // Fills the pincode and city keys from the view model's billingCycle and connectionId,
        // together with cartId.
        val bundle = Bundle().apply {
            putString("pincode", feasibilityByRSUViewModel.billingCycle)
            putString("city", feasibilityByRSUViewModel.connectionId)
            putString("cartId", feasibilityByRSUViewModel.cartId)
        }
        fragment.arguments = bundle
        addFragment(ViewIds6.fragmentContainer, fragment)
    }

    private fun promptUserForLocation() {
        val locationRequest = LocationRequest()
        locationRequest.setInterval(1000L)
        locationRequest.setPriority(100)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

        // The check runs asynchronously, so the outcome is handled in the completion listener
        // rather than returned.
        task.addOnCompleteListener { task ->
            handleLocationSettingsResult(task)
        }
    }

    private fun handleLocationSettingsResult(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the settings check failed, so reaching the next
            // line means the settings already satisfy the request.
            task.getResult(ApiException::class.java)
            feasibilityByRSUViewModel.onViewEvent(
                FeasibilityEvent.IsAtLocationEvent(true)
            )
        } catch (ex: ApiException) {

            when (ex.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    try {
                        // Cast to a resolvable exception.
                        val resolvable =
                            ex as ResolvableApiException
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(this, 779)
                        // This event is sent as soon as the dialog is launched, without waiting
                        // for the user's answer to request 779.
                        feasibilityByRSUViewModel.onViewEvent(
                            FeasibilityEvent.IsAtLocationEvent(true)
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    } catch (e: ClassCastException) {
                        // Ignore, should be an impossible error.
                    }
                // Any status code other than these two is dropped without any action.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> showActivityAlertDialog(
                    message = getString(StringResources3.message_location_enable)
                )
            }
        }
    }

    private fun showSelectionFragment(id: String) {
        // Each redo event creates a new fragment, and its callback routes the ids it reports into
        // showFragment.
        val fragment: Fragment =
            FeasibilityByRsuFragment(activityComponent) {
                showFragment(it)
            }
        addFragment(ViewIds6.fragmentContainer, fragment)
    }

    private fun handleServiceabilityResult(isServiceable: Boolean) {
        // true leads to the search fragment; false opens the plans activity for a result.
        if (isServiceable) showSearchFragment()
        else openPlansForResult()
    }

    private fun showPinCodeFragment() {
        val fragment: Fragment =
            RsuBuildingsFragment(activityComponent) {
                showFragment(it)
            }
        addFragment(ViewIds6.fragmentContainer, fragment, true)
    }

    private fun replacePlanFragment() {
        val fragment: Fragment =
            NetworkElementSearchFragment(activityComponent) { showFragment(it) }
        replaceFragment(ViewIds6.fragmentContainer, fragment, true)
    }

    private fun showGstTaskReopenedDialog(isShow: Boolean) {
        // A false value from the reopened event is ignored, so the dialog appears only for true.
        if (!isShow) return
        showActivityAlertDialog(
            message = "GST Task Reopened",
            positiveBtnText = "OK",
            positive = {
                setResult(404)
                finish()
            })
    }

    override fun onBaseSetup() {
        super.onBaseSetup()
        // Each observer is tied to this activity's lifecycle, so events are delivered only while
        // it is active.
        feasibilityByRSUViewModel.getReOpenedEvent().observe(this, Observer {
            showGstTaskReopenedDialog(it)
        })
        feasibilityByRSUViewModel.getRedoEvent().observe(this, Observer {
            showSelectionFragment(it)
        })
        feasibilityByRSUViewModel.getRefresh().observe(this, Observer {
            handleServiceabilityResult(it)
        })
    }

    override fun fetchPlans(requestBody: RecommendedPlanFetchRequest) {
        val data = feasibilityByRSUViewModel.addressFeasibilityEvent.value
        // When planAllowed is present, apply changes the caller's requestBody in place instead of
        // copying it. The request then goes to the service-type fetch; otherwise the base
        // implementation handles it unchanged.
        val updatedRequest = data?.planAllowed?.let {
            requestBody.apply { myDslPlanRequest.planType = it }
        }
        if (updatedRequest != null) {
            feasibilityByRSUViewModel.fetchRecommendedPlansByServiceType(updatedRequest)
        } else {
            super.fetchPlans(requestBody)
        }
    }

    fun checkPermissionsAndRequest() {
        // Below Android M, permissions are granted at install time, so the flow skips the request
        // and reports the user as at the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // First check if permission is not granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Request permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    1122
                )
            } else {
                // Permission has already been granted
                promptUserForLocation()
            }
        } else {
            feasibilityByRSUViewModel.onViewEvent(
                FeasibilityEvent.IsAtLocationEvent(true)
            )
        }
    }

    // Fragment ids reported back by the child fragments
    fun showFragment(fragId: Int) {
        // Ids other than 1234 and 1236 are ignored. 1234 adds the buildings fragment, while 1236
        // replaces the container's contents.
        when (fragId) {
            1234 -> showPinCodeFragment()
            1236 -> replacePlanFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 133 and an OK result, the returned data is forwarded to this
        // activity's caller and the activity closes.
        if (requestCode == 133 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (requestCode == 134 && resultCode == Activity.RESULT_OK) {
            val pincode = data?.extras?.getString("pincode")
            val city = data?.extras?.getString("city")
            // The view model is updated only when both extras are present; a result missing either
            // one leaves it unchanged.
            if (pincode != null && city != null)
                feasibilityByRSUViewModel.updatePinCodeAndCity(pincode, city)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because viewModelFactory, used on the next line, is supplied
        // by it.
        activityComponent.inject(this)
        feasibilityByRSUViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FeasibilityByRsuViewModel::class.java)
        // Called only after the view model exists, because onBaseSetup observes its LiveData.
        onBaseSetup()
        val extras = intent?.extras
        val bundle = extras?.getBundle("bundleExtra")
        if (bundle != null) {
            // A missing cartId becomes an empty string, while cartSubItemId is passed on as
            // nullable.
            val cartId = bundle.getString("cartId") ?: ""
            val cartSubItemId = bundle.getString("cartSubItemId")
            feasibilityByRSUViewModel.loadSubItem(cartId, cartSubItemId)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the shared handler choose between prompting for location settings and asking for
        // the permission again, depending on the result.
        handleLocationPermissionResult(requestCode,
            permissions,
            grantResults,
            promptUserForLocation = { promptUserForLocation() },
            checkPermissionsAndRequest = { checkPermissionsAndRequest() })
    }
}
