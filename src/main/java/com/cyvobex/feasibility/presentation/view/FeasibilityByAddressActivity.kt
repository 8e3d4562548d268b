/*
 * Searches for a feasible connection by installation address. onCreate injects the activity, gets
 * the view model and copies the intent extras into it, then runs the base observers and wires the
 * views. The search bar opens an address dialog, and picking an address sends a validation event.
 * The nearest-RSU result fills the result group and enables Proceed, which asks the view model to
 * validate the final data. Plan fetching switches to a service-type request when allowed LCO plans
 * came in the intent.
 */
package com.cyvobex.feasibility.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.domainmodels.AddressDomain
import com.cyvobex.feasibility.domain.domainmodels.LcoPlanInfo
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByAddressViewModel
import com.cyvobex.utility.gone
import kotlinx.android.synthetic.main.activity_feasibility_address.*
import unnamed.AddressSearchDialog
import unnamed.BaseViewModel
import unnamed.FeasibilityEvent
import unnamed.R.layout as LayoutIds
import unnamed.enableView
import unnamed.showView

class FeasibilityByAddressActivity : FeasibilityBaseActivity() {

    lateinit var feasibilityByAddressViewModel: FeasibilityByAddressViewModel
    private var lcoPlanInfo: LcoPlanInfo? = null

    override val layoutId: Int get() = LayoutIds.activity_feasibility_address

    /**
     * Returns the lateinit field, so the base observers can only be set up after onCreate assigns
     * it.
     */
    override val viewModel: FeasibilityBaseViewModel get() = feasibilityByAddressViewModel

    override val toolbarTitle: String get() = "Search by address"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModelFactory is used on the next line.
        activityComponent.injectInto(this)
        feasibilityByAddressViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FeasibilityByAddressViewModel::class.java)
        // Missing string extras default to "".
        feasibilityByAddressViewModel.connectionId = intent.getStringExtra("CITY") ?: ""
        feasibilityByAddressViewModel.billingCycle = intent.getStringExtra("PINCODE") ?: ""
        feasibilityByAddressViewModel.selectedSpeed = intent.getStringExtra("STATE") ?: ""
        feasibilityByAddressViewModel.monthlyOnly = intent.getBooleanExtra("ishome", false)
        feasibilityByAddressViewModel.fetchCartDetails(intent.getStringExtra("cartId"))
        feasibilityByAddressViewModel.setAddressFields(
            intent.getStringExtra("cartId"),
            intent.getStringExtra("cartSubItemId")
        )
        feasibilityByAddressViewModel.selectedPlanId = intent.getStringExtra("taskid") ?: ""
        feasibilityByAddressViewModel.selectedCategory = intent.getStringExtra("taskSource") ?: ""
        feasibilityByAddressViewModel.filters = intent.getSerializableExtra("taskextra") as MutableMap<String, Any>?
        lcoPlanInfo = intent.getParcelableExtra("plan_allowed")
        // Allowed LCO plans are applied only when the "plan_allowed" extra is present.
        lcoPlanInfo?.let { feasibilityByAddressViewModel.applyLcoPlanInfo(it) }

        // Called last so the view model and all its inputs are set before the base observers
        // attach.
        onBaseSetup()
        initViews()
    }

    private fun initViews() {

        tvSearchBar.setOnClickListener {
            AddressSearchDialog(this, feasibilityByAddressViewModel, true,
                feasibilityByAddressViewModel.lastAddress, ::onItemClicked).show()
        }

        btnProceed.setOnClickListener {
            feasibilityByAddressViewModel.validateFinalData()
        }

    }

    private fun onItemClicked(address: AddressDomain) {
        // Requires the picked address to have text; a missing id is sent as "".
        feasibilityByAddressViewModel.handleViewEvent(
            FeasibilityEvent.AddressValidationEvent("BYINSTALLATIONADDRESS", address.addressString!!,
                feasibilityByAddressViewModel.lastAddress, true, address.id ?: "",
            )
        )
        // Hides the previous result until a new nearest-RSU response arrives.
        grpResult.gone()
        tvSearchBar.text = address.addressString
    }

    override fun onBaseSetup() {
        super.onBaseSetup()
        feasibilityByAddressViewModel.nearestRsu.observe(this) { data ->
            data.networkElementList[0].let { elements ->
                tvNeName.text = elements.circuitId
                tvRSUName.text = elements.rsu ?: "-"
                // For example, a distance of "120" shows "120 mtrs", and a missing one shows "-
                // mtrs".
                tvDistance.text = (elements.distance ?: "-") + " mtrs"
            }
            grpResult.showView()
            btnProceed.enableView()
        }
    }

    override fun fetchPlans(requestBody: RecommendedPlanFetchRequest) {
        // A non-empty allowed-plan value sets the plan type and uses the service-type fetch;
        // otherwise the base fetch runs.
        if (lcoPlanInfo?.planAllowed?.isNotEmpty() == true) {
            requestBody.myDslPlanRequest.planType = lcoPlanInfo?.planAllowed
            feasibilityByAddressViewModel.fetchRecommendedPlansByServiceType(requestBody)
        } else {
            super.fetchPlans(requestBody)
        }
    }
}
