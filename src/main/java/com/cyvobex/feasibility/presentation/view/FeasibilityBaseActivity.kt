/*
 * Runs the shared part of the feasibility flow: the concrete activity supplies the view model, and
 * this class reacts to its events. An unvalidated or validated feasibility event opens the address
 * sheet. A confirmed address is stored in finalFeasibilityData and triggers a recommended-plan
 * request. Arriving broadband data closes the sheet and opens the plan sheet. A chosen plan is
 * wrapped with the stored address data and submitted to the view model as JSON. The subclass must
 * have its view model ready before onBaseSetup runs, and a request id of "UPDATETASK" finishes the
 * activity with RESULT_OK.
 */
package com.cyvobex.feasibility.presentation.view

import android.app.Activity
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity
import com.cyvobex.feasibility.domain.datamodel.request.DslPlanRequest
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.domainmodels.BroadBandPlanData
import com.cyvobex.feasibility.domain.domainmodels.FeasibilityDataValidation
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.google.gson.Gson
import unnamed.ActivityComponent
import unnamed.AgentCartData
import unnamed.BroadbandPlansBottomSheet
import unnamed.FeasibilityAddressSheet
import unnamed.FeasibilityComponent
import unnamed.dismissProgress

abstract class FeasibilityBaseActivity : SlotBookingAddressActivity() {
    protected lateinit var activityComponent: ActivityComponent
    lateinit var feasibilityData : AgentCartData
    private lateinit var feasibilityBts: FeasibilityAddressSheet
    /**
     * Null until addressFeasibilityEvent fires; the plan request, the plan sheet and the plan
     * submission all read it afterwards.
     */
    private var finalFeasibilityData: FinalFeasibilityData? = null
    override fun injectDependencies() {

        // The built component is kept in activityComponent so a subclass can inject its own
        // members from it after this call.
        FeasibilityComponent.builder().context(this.applicationContext)
            .application(this.application).build().also {
                it.inject(this)
                activityComponent = it
            }

    }

    override fun onBaseSetup() {
        super.onBaseSetup()
        // Each event builds a new sheet and replaces feasibilityBts, so the later dismiss acts on
        // the most recently shown sheet; the last argument tells the sheet whether the address is
        // already validated.
        viewModel.feasibilityEvent.observe(this) { data ->
            feasibilityBts = FeasibilityAddressSheet(
                this, data, viewModel, false
            )
            feasibilityBts.display()
        }
        viewModel.validatedFeasibilityEvent.observe(this){ data ->
            feasibilityBts = FeasibilityAddressSheet(
                this, data, viewModel, true
            )
            feasibilityBts.display()
        }

        viewModel.addressFeasibilityEvent.observe(this) { data ->
            finalFeasibilityData = data
            // The address is stored before the request because requestRecommendedPlans reads it.
            requestRecommendedPlans()
        }
        viewModel.broadbandData.observe(this){
            // Expects an address sheet to have been shown already, since feasibilityBts is
            // lateinit.
            feasibilityBts.dismiss()
            feasibilityBts.cancel()
            dismissProgress()
            val networkElements = finalFeasibilityData?.selectedNetworkElement
            // For example, an operator id of "lco_12" matches "LCO" ignoring case and gives
            // "DSL_LCO_AGENT"; a null id gives "DSL_AGENT".
            val type = resolveAgentType(networkElements?.localOperatorId)
            val broadbandPlansDialog = BroadbandPlansBottomSheet(this, viewModel, type)
            // Closing the plan sheet finishes the activity only when a non-blank "TaskClob" extra
            // is present; otherwise the screen stays open.
            broadbandPlansDialog.setOnDismissListener { dismiss ->
                when (intent.hasExtra("TaskClob")) {
                    true -> {
                        if (intent.getStringExtra("TaskClob").isNullOrBlank()) {
                        } else {
                            finish()
                        }
                    }
                    else -> {}
                }
            }
            broadbandPlansDialog.showSheet()
        }
        viewModel.selectedPlan.observe(this){planData->
            val feasibilityDataValidation = FeasibilityDataValidation(true,
                feasibilityData = finalFeasibilityData)
            // Requires an address to have been confirmed first.
            feasibilityDataValidation.addressGroup = finalFeasibilityData!!.addressGroup
            planData.topUpDetails.let {
                if (it != null) {
                    if (it.size > 0) {
                        // Only the first top-up is marked, from the "TOPUPSELECTED" flag that
                        // requestRecommendedPlans writes into the intent.
                        it[0].isSelected = intent.getBooleanExtra("TOPUPSELECTED", false)
                    }
                }
            }
            val broadBandPlanData =
                BroadBandPlanData(planData, planData.activationCost, planData.activationCost)
            feasibilityDataValidation.planBean = broadBandPlanData
            // In monthly-only mode, the activation charge is sent as the string "0".
            if (viewModel.monthlyOnly) feasibilityDataValidation.feasibilityData?.selectedNetworkElement?.activationCharges =
                "0"
            feasibilityDataValidation.feasibilityData?.isAtLocation = viewModel.addressValidated
            feasibilityDataValidation.feasibilityData?.telemediaPlanSelected= viewModel.connectionTypeName
            viewModel.submitData(Gson().toJson(feasibilityDataValidation))
        }

    }

    /**
     * Builds the DSL part of the request from the selected network element. A missing speed or
     * config value becomes an empty string. The rsu and pin code go through toString, so a null
     * becomes the text "null".
     */
    open fun requestRecommendedPlans() {
        val selectedItem = finalFeasibilityData?.selectedNetworkElement
        val dslPlanRequest = DslPlanRequest(
            selectedItem?.speed.orEmpty(), selectedItem?.dslConfigValue.orEmpty(),
            selectedItem?.rsu.toString(), finalFeasibilityData?.pinCode.toString(),
            resolveAgentType(selectedItem?.localOperatorId)
        )
        dslPlanRequest.category =
            if (viewModel.monthlyOnly) "HOMES" else viewModel.selectedCategory
        // Nothing is fetched when no filters were passed in.
        viewModel.filters?.let {
            val topUpList = it["topUpDetails"] as ArrayList<Map<String, Any?>>?
            val plansList = arrayListOf<String>()
            // Each top-up whose "isSelected" is true adds its schemeId to the list, or "" if the
            // id is missing, and records the selection in the intent for the plan step.
            topUpList?.forEach { map ->
                if (map["isSelected"] as Boolean? == true) {
                    intent.putExtra("TOPUPSELECTED", true)
                    plansList.add(map["schemeId"]?.toString() ?: "")
                }
            }
            // The plan code prefers "planCode" and otherwise uses plan.servicePlanId. The cost
            // prefers "perMonthCharge", then plan.cost.value, and finally "".
            val planCode = it["planCode"]?.toString() ?: (it["plan"] as Map<String, Any>)["servicePlanId"]?.toString()
            val cost = it["perMonthCharge"] as String?
                ?: ((it["plan"] as Map<String, Any>)["cost"] as Map<String, String>)["value"] ?: ""
            val planRequest = RecommendedPlanFetchRequest(
                planCode.toString(), cost,
                it["arpRentalMonth"] as String? ?: "0", plansList, false, dslPlanRequest,
                selectedItem?.localOperatorId
            )
            fetchPlans(planRequest)
        }
    }

    /**
     * Hook that subclasses override to send the request to a different endpoint.
     */
    open fun fetchPlans(requestBody: RecommendedPlanFetchRequest) {
        viewModel.fetchRecommendedPlans(requestBody)
    }

    private fun resolveAgentType(localOperatorId: String?) =
        if (localOperatorId?.contains("LCO", true) == true)
            "DSL_LCO_AGENT" else "DSL_AGENT"

    abstract override val viewModel: FeasibilityBaseViewModel

    /** The address sheet's rules for this screen's current address. */
    fun getAddressConfig(): AddressConfig = AddressConfig(viewModel.addressValidated)

    /**
     * Of all request ids, only "UPDATETASK" closes the screen, and it reports success to the
     * caller.
     */
    override fun onRequestSuccess(requestId: String) {
        super.onRequestSuccess(requestId)
        when (requestId) {
            "UPDATETASK" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

}
