/*
 * Runs a plan-selection screen that first settles a pincode, either from the device location or
 * from a typed six-digit code, and then either returns that pincode and city or lists broadband
 * plans to choose from. Radio buttons drive the input mode and the plan type, and a pincode
 * watcher enables the check button. Pincode details observed from the view model decide the path.
 * In serviceability mode the activity finishes with pincode and city; otherwise it sets the plan
 * type, fetches plans and shows them in the adapter. Picking a plan finishes with the plan and
 * flags as JSON, while cancel and back finish with both extras null.
 */
package com.cyvobex.feasibility.presentation.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData
import com.cyvobex.feasibility.domain.domainmodels.PinCodeFlags
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityPlansViewModel
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStates
import com.google.gson.Gson
import unnamed.AgentCartData
import unnamed.BaseViewModel
import unnamed.DaggerFeasibilityComponent
import unnamed.ActivityComponent
import unnamed.FeasibilityEvent
import unnamed.R.layout as LayoutIds
import androidx.core.content.ContextCompat
import unnamed.RecommendedPlanAdapter
import unnamed.StringResources
import unnamed.ViewIds
import unnamed.clearEditText
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.handleLocationPermissionResult
import unnamed.showActivityAlertDialog
import unnamed.uncheckButton
import java.util.ArrayList

class FeasibilityPlansActivity : BaseActivity() {

    lateinit var feasibilityPlanViewModel: FeasibilityPlansViewModel
    private var planListAdapter: RecommendedPlanAdapter? = null
    /**
     * Rebuilt from every pincode details emission; planSelected is stamped only when a plan is
     * picked, and stays null until the first emission.
     */
    private var pinCodeFlags: PinCodeFlags? = null
    /**
     * Set either from a single allowed plan type or from the prepaid/postpaid radios; read by the
     * plan title and copied into the flags on selection.
     */
    private var connectionType: String? = null
    /**
     * True only when the "serviceability" extra is true; the screen then resolves a pincode and
     * city and never fetches plans.
     */
    private var serviceabilityCheck = false
    private lateinit var activityComponent: ActivityComponent

    /**
     * showPlans reads agentType, so this must hold a value before the first plan list arrives or
     * the lateinit access throws.
     */
    lateinit var feasibilityData: AgentCartData
    override val layoutId: Int get() = LayoutIds.activity_feasibility_plans

    override val toolbarTitle: String get() = "Plan Details"

    /**
     * The base class reaches the view model through this getter, which throws if read before
     * onCreate assigns feasibilityPlanViewModel.
     */
    override val viewModel: BaseViewModel get() = feasibilityPlanViewModel

    /**
     * Builds a new component from the application context on each call and injects this activity's
     * fields into it.
     */
    override fun injectDependencies() {
        activityComponent = DaggerFeasibilityComponent.builder().context(applicationContext).application(application).build()
        activityComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        feasibilityPlanViewModel.getPinCodeDetails().observe(this) { details ->
            pinCodeFlags = PinCodeFlags(
                details.lcoFlag,
                details.billingPortabilityFlag,
                details.planAllowed,
                details.pincode,
                details.feasibilityCity
            )
            // Serviceability path: the first entry of listCities, cast to String, becomes the
            // city, and the activity finishes without showing plans.
            if (serviceabilityCheck) returnPincodeResult(
                details.pincode,
                details.listCities[0] as String
            )
            else {
                // Plan path: the type toggle and title are set up before plans are requested; the
                // plans themselves arrive through getPlans.
                handlePlanTypes(details.planAllowed)
                feasibilityPlanViewModel.fetchPlans()
            }

        }
        // Each plan emission dismisses the progress indicator and replaces what the list shows.
        feasibilityPlanViewModel.getPlans().observe(this) { plans ->
            dismissProgress()
            showPlans(plans)
        }

        // setText fires the pincode watcher while it is attached, so a six-digit code written here
        // can enable the check button.
        feasibilityPlanViewModel.getPostalCode().observe(this) { post ->
            findViewById<AirtelTextEditText>(ViewIds.edPincode).setText(post)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before initView and observeViewModel, since both reach it.
        feasibilityPlanViewModel = ViewModelProvider(
            this, viewModelFactory
        )[FeasibilityPlansViewModel::class.java]

        // Missing extras count as false, which gives the plan-selection path.
        serviceabilityCheck = intent.extras?.getBoolean("serviceability", false) ?: false
        initView()
        observeViewModel()
    }

    /**
     * The first call copies the plans into a new list and builds the adapter, using "" when
     * agentType is null. Later calls only pass the new list to setData, so the adapter is built
     * once per activity.
     */
    private fun showPlans(plans: List<BroadbandPlanUiData>) {
        if (planListAdapter == null) {
            val _plans = ArrayList<BroadbandPlanUiData>()
            _plans.addAll(plans)
            val type = feasibilityData.agentType ?: ""

            planListAdapter = RecommendedPlanAdapter(_plans, type,
                { position -> planSelectListener(position) },
                { cancelListener() }, false
            )
            findViewById<RecyclerView>(ViewIds.rvPlanList).adapter = planListAdapter
        } else
            planListAdapter?.setData(plans)


    }

    private fun planSelectListener(position: Int) {
        val json = Gson()
        // planListAdapter is non-null here because this listener is only handed to that adapter.
        val planList = json.toJson(planListAdapter!!.getBroadbandPlan(position))
        // The chosen type is stamped before serialising, so the flags JSON carries it; without
        // flags it serialises null.
        pinCodeFlags?.planSelected = connectionType

        val flagData = json.toJson(pinCodeFlags)

        returnSelectedPlan(planList, flagData)
    }

    private fun initView() {
        setupPlanViews()
        findViewById<AirtelButton>(ViewIds.btnCheckAvailability).setOnClickListener {
            // Sends whatever is in the field; the button is only enabled by the watcher once the
            // text is six digits.
            feasibilityPlanViewModel.handleViewEvent(
                FeasibilityEvent.PinCodeSelectionEvent(
                    findViewById<AirtelTextEditText>(
                        ViewIds.edPincode
                    ).text.toString()
                )
            )
        }

    }


    private fun setupPlanViews() {
        findViewById<RecyclerView>(ViewIds.rvPlanList).layoutManager = LinearLayoutManager(this)

        // One listener serves all four radios and reacts only to a button becoming checked. The
        // address pair is kept exclusive by unchecking the partner here.
        val checkListener =
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->

                if (isChecked) {
                    when (buttonView.id) {
                        // At address: the pincode field is locked and unwatched, the location flow
                        // starts, and any shown plans are cleared.
                        ViewIds.rbYesAtAddress -> {
                            findViewById<AirtelRadioButton>(ViewIds.rbNotAtAddress).uncheckButton()
                            findViewById<Group>(ViewIds.pinCodeGp).visible()
                            disablePincodeInput()
                            checkPermissionsAndRequest()
                            hidePlanList()


                        }
                        // Not at address: the field is cleared, re-enabled and watched, so the
                        // button waits for a fresh six-digit entry.
                        ViewIds.rbNotAtAddress -> {
                            findViewById<Group>(ViewIds.pinCodeGp).visible()
                            findViewById<AirtelRadioButton>(ViewIds.rbYesAtAddress).uncheckButton()
                            enablePincodeInput()

                        }
                        ViewIds.rbPrepaid -> {
                            // Stored as the enum name so it compares directly with planAllowed
                            // entries and the title check.
                            connectionType =
                                ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID.name
                            feasibilityPlanViewModel.filterPlansByType(ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID)

                        }
                        ViewIds.rbPostpaid -> {
                            connectionType =
                                ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID.name
                            feasibilityPlanViewModel.filterPlansByType(ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID)

                        }
                    }
                }
            }

        findViewById<AirtelRadioButton>(ViewIds.rbYesAtAddress).setOnCheckedChangeListener(
            checkListener
        )
        findViewById<AirtelRadioButton>(ViewIds.rbNotAtAddress).setOnCheckedChangeListener(
            checkListener
        )
        findViewById<AirtelRadioButton>(ViewIds.rbPrepaid).setOnCheckedChangeListener(checkListener)
        findViewById<AirtelRadioButton>(ViewIds.rbPostpaid).setOnCheckedChangeListener(
            checkListener
        )


    }

    /**
     * Finishes with RESULT_OK plus "pincode" and "city" extras.
     */
    private fun returnPincodeResult(pincode: String, city: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("pincode", pincode)
        resultIntent.putExtra("city", city)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun disablePincodeInput() {
        disableCheckAvailability()
        findViewById<AirtelTextEditText>(ViewIds.edPincode).disableView()
        // Removing the watcher keeps a postal code written into the locked field from enabling the
        // check button.
        findViewById<AirtelTextEditText>(ViewIds.edPincode).removeTextChangedListener(
            pinCodeWatcher
        )
    }

    private fun enablePincodeInput() {
        // The button starts disabled, and typing six digits enables it again through the watcher.
        disableCheckAvailability()
        findViewById<AirtelTextEditText>(ViewIds.edPincode).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds.edPincode).enableView()
        findViewById<AirtelTextEditText>(ViewIds.edPincode).addTextChangedListener(pinCodeWatcher)
        hidePlanList()

    }

    private fun handlePlanTypes(planAllowed: List<String>?) {


        // Exactly one allowed type, e.g. ["TELEMEDIA_PREPAID"], fixes connectionType, hides the
        // toggle and shows the prepaid title. Null, an empty list or two entries show the toggle
        // and check postpaid instead.
        if (planAllowed != null && planAllowed.size == 1) {
            connectionType = planAllowed[0]
            findViewById<View>(ViewIds.broadbandType).gone()
            updatePlansTitle()
        } else {
            findViewById<View>(ViewIds.broadbandType).visible()
            findViewById<AirtelTextView>(ViewIds.titlePlans).gone()
            // If postpaid was not already checked, this fires the shared listener, which sets
            // connectionType and filters the plans.
            findViewById<AirtelRadioButton>(ViewIds.rbPostpaid).isChecked = true
        }
    }

    private fun updatePlansTitle() {
        findViewById<AirtelTextView>(ViewIds.titlePlans).visible()
        // Null or any value other than the prepaid name gives the postpaid title.
        if (connectionType == ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID.name)
            findViewById<AirtelTextView>(ViewIds.titlePlans).text =
                getString(StringResources.prepaid_broadband_plans)
        else
            findViewById<AirtelTextView>(ViewIds.titlePlans).text =
                getString(StringResources.postpaid_broadband_plans)

    }

    private fun hidePlanList() {
        // Does nothing before the first plan list has built the adapter; after that it also hides
        // the type toggle.
        if (planListAdapter != null) {
            planListAdapter?.clear()
            findViewById<View>(ViewIds.broadbandType).gone()
        }


    }

    /** The plan list's cancel: leaves with no plan, as back does. */
    private fun cancelListener() {
        returnSelectedPlan()
    }

    /**
     * Both default to null, so cancel and back still finish with RESULT_OK, only with empty
     * "selectedPlan" and "flags" extras.
     */
    private fun returnSelectedPlan(plan: String? = null, flagResult: String? = null) {

        val resultIntent = Intent()
        resultIntent.putExtra("selectedPlan", plan)
        resultIntent.putExtra("flags", flagResult)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private val pinCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only shows an error; enabling or disabling the button is left to onTextChanged.
            if (!TextUtils.isDigitsOnly(s.toString()))
                findViewById<AirtelTextEditText>(ViewIds.edPincode).setError(getString(StringResources.feasibility_only_numbers))

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // "560012" enables the button; "56001" or "56001a" disables it.
            if (s != null && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                findViewById<AirtelButton>(ViewIds.btnCheckAvailability).enableView()

            } else
                disableCheckAvailability()
        }
    }

    private fun disableCheckAvailability() {
        findViewById<AirtelButton>(ViewIds.btnCheckAvailability).disableView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 779 is the code passed to startResolutionForResult. RESULT_OK sends the same at-location
        // event as an already usable settings check, and other result codes are ignored.
        if (requestCode == 779) {
            when (resultCode) {
                Activity.RESULT_OK -> feasibilityPlanViewModel.handleViewEvent(
                    FeasibilityEvent.IsAtLocationEvent(
                        true
                    )
                )
                Activity.RESULT_CANCELED -> showActivityAlertDialog(
                    message = "Please enable Gps"
                )
            }
        }
    }


    override fun onBackPressed() {
        // Sets the empty result and finishes before the default back handling runs.
        returnSelectedPlan()
        super.onBackPressed()
    }


    private fun promptUserForLocation() {
        // Asks for high accuracy, so the settings check requires that level of location to be
        // available.
        val locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

        // Only a usable location sends the event; otherwise the flow stops here silently.
        task.addOnSuccessListener {
            val settingsStates: LocationSettingsStates = it.locationSettingsStates!!
            if (settingsStates.isLocationUsable)
                feasibilityPlanViewModel.handleViewEvent(FeasibilityEvent.IsAtLocationEvent(true))
        }
        task.addOnFailureListener {
            // A resolvable failure opens the system settings dialog, whose answer comes back
            // through onActivityResult; other failures are dropped.
            if (it is ResolvableApiException) {
                try {
                    it.startResolutionForResult(this@FeasibilityPlansActivity, 779)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // the settings resolution could not be started; nothing else to do
                }
            }
        }
    }

    private fun checkPermissionsAndRequest() {
        // Below API 23 location permission is granted at install, so the event is sent without a
        // settings check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {

                // The answer to this request arrives in onRequestPermissionsResult with code 1122.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1122
                )
            } else
                promptUserForLocation()

        } else
            feasibilityPlanViewModel.handleViewEvent(FeasibilityEvent.IsAtLocationEvent(true))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome and both location steps to handleLocationPermissionResult as
        // callbacks.
        handleLocationPermissionResult(
            requestCode,
            permissions,
            grantResults,
            promptUserForLocation = { promptUserForLocation() },
            checkPermissionsAndRequest = { checkPermissionsAndRequest() }
        )
    }


}
