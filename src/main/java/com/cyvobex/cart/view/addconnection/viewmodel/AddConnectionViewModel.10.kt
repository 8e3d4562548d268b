package com.cyvobex.cart.view.addconnection.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import java.util.ArrayList
import kotlin.Pair
import unnamed.ActionData
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.ObservableData
import unnamed.OtpRequestService
import unnamed.PlanOffer
import unnamed.SubItemViewModel
import unnamed.AdditionalInfo

open class AddConnectionViewModel : SubItemViewModel() {

    private lateinit var repository: AddConnectionUseCase
    private lateinit var addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase
    private var homesId: String? = null
    private lateinit var cartRepository: OtpRequestService
    private val boosterMapState: ArrayList<PlanOffer> by lazy { ArrayList<PlanOffer>() }
    private val serviceabilityLiveData: SingleLiveEvent<Pair<String, List<Profile.SiData>>> by lazy { SingleLiveEvent() }
    private val connectionService: SingleLiveEvent<Pair<Boolean, Int>> by lazy { SingleLiveEvent() }
    private val stbEvent: SingleLiveEvent<ActionData> by lazy { SingleLiveEvent() }
    protected val addonEvent: SingleLiveEvent<AdditionalInfo> by lazy { SingleLiveEvent() }
    private val numberVerifiedEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    private val catalogEvent: SingleLiveEvent<ArrayList<CatalogPlanDetails>> by lazy { SingleLiveEvent() }
    private val changePlanPreviewData: ObservableData<ChangePlanPreviewData> by lazy { ObservableData() }
    private val boosterList: ObservableData<List<Booster>> by lazy { ObservableData() }
    private var existingNumber : String? = null
    private var hasPendingUpdate : Boolean = false
    private var configData: ConfigData? = null
    private var cachedKey: String? = null
    private var selectedSiNumber : String? = null

    private fun fetchExistingHomeOrder(cartSubItem: CartSubItem, siData: Profile.SiData, isFromHomesFlow: Boolean = false) {
        executeApiCall(
            { resourceProviderOut().checkHomesExistingOrder(siData.siNumber) },
            { homesOrderState: HomesExistingOrder ->
                getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                // A pending order stops the add flow here; the checked SI number is stored on the
                // response before it is published, so observers know which number it belongs to.
                if (homesOrderState.pendingOrder) {
                    homesOrderState.number = siData.siNumber
                    homesOrderStateOut().setValue(homesOrderState)
                } else {
                    onNoPendingOrder(cartSubItem, siData, isFromHomesFlow)
                }
            },
            {
                // If the existing-order check fails, the flow carries on as though no order were
                // pending.
                onNoPendingOrder(cartSubItem, siData)
            }
        )
    }

    private fun fetchFreeAddonDataForExistingNumber(siNumber: String, type: Int) {
        executeJob {
            val ref = this@AddConnectionViewModel
            // LOADING is set before the request, and updateGlobalState then replaces it with the
            // outcome of the call.
            ref.getGlobalStateData().value = GlobalState(State.LOADING, "")
            val useCase = ref.freeAddonUseCase
            val result = useCase.fetchFreeAddon(siNumber)
            // On success, the response is checked against the chosen addon type and this SI
            // number.
            ref.updateGlobalState(result,onSuccess = { fetchFreeAddonForExistingNumberResponse ->
                return@updateGlobalState ref.getCartSubItem().isFreeAddonClicked(
                    response = fetchFreeAddonForExistingNumberResponse, type = type, si = siNumber
                )
            })
        }
    }

    private fun fetchFreeAddonInformation(siNumber: String, planId: String, offerType: String, circle: String, lob: String) {
        executeJob {
            val ref = this@AddConnectionViewModel
            ref.getGlobalStateData().value = GlobalState(State.LOADING, "")

            val useCase = ref.freeAddonUseCase
            val result = useCase.fetchFreeAddonInformation(siNumber, planId, circle, lob, offerType)
            // This variant hands addonEvent to the sub item, so a matching result is published on
            // it.
            ref.updateGlobalState(result, onSuccess = { freeAddonInformation ->
                return@updateGlobalState ref.getCartSubItem().isFreeAddonClicked(
                    response = freeAddonInformation,
                    addonEventOut = addonEvent,
                )
            })
        }
    }

    // Service names ending in "coip" belong to the parent connection.
    private fun classifyRole(serviceName: String): String =
        if (serviceName.endsWith("coip", true)) "parent" else "child"

    private fun isTocService(item: CartSubItem): Boolean {
        // Matches the TOC sub-type ignoring case.
        if (item.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)) {
            return true
        }
        return false
    }

    /**
     * A soft bundle maps to the SOFT_BUNDLE sub-type; anything else falls back to the literal
     * "HARD_BUNDLE".
     */
    private fun getBundleType(): String? = if(isSoftBundle()){
        ServiceSubType.SOFT_BUNDLE.serviceSubType
    }else{"HARD_BUNDLE"}

    /**
     * Returns the selected SI only for service names ending in "coip", ignoring case, so
     * "HomeCOIP" keeps it and "dth" gives null.
     */
    private fun filterByCoip(selectedSi: String?, serviceName: String): String? =
        if (!serviceName.endsWith("coip", true)) null else selectedSi

    private fun isCoipService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.COIP.displayName, true)

    private fun verifyOtp(otp: String, otpSessionId: String, siNumber: String, onSuccess: (Profile) -> Unit
    ) {
        executeJob {
            val ref = this@AddConnectionViewModel
            ref.getGlobalStateData().value = GlobalState(State.LOADING, "")

            val otpResponse = ref.adapterRepository().verifyOtp(
                otp = otp, otpSessionId = otpSessionId, siNumber = siNumber,
                accNumber = ref.getRealCartSubItem().existingPlan?.creatorCustomerDetails?.si,
                subServiceType = ref.getSelectedPlanName(), planId = ref.getRealCartSubItem().planId)

            ref.updateGlobalState(otpResponse, onSuccess = { otpData ->
                otpData?.let {
                    // A null profile in a successful response is ignored, and onSuccess never
                    // runs.
                    onSuccess(otpData)
                }
            })
        }
    }

    private fun isDongleCoipService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.DONGLE_COIP.serviceSubType, true)

    private fun verifyOtpAndUpdate(otp: String, otpSessionId: String, siNumber: String) {
        // The verified profile is not kept; a successful check only resets the flow.
        verifyOtp(otp, otpSessionId, siNumber) { profile ->
            this.resetFlow()
        }
    }

    private fun isDongleRetailService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.DONGLE_RETAIL.displayName, true)

    private fun verifyOtpAndAddNumber(
        otp: String,
        otpSessionId: String,
        siNumber: String,
        isFromHomesFlow: Boolean
    ) {
        verifyOtp(otp, otpSessionId, siNumber) { profile ->
            getProfileMap().put(profile.msisdn, profile)
            showItemDialog(otp, selectedSiNumber, isFromHomesFlow)
            numberVerifiedEvent.value = true
        }
    }

    fun getCombinedJourney(): LiveData<CombinedJourneyResponse?> = getCombinedJourneyEvent()

    fun proceedDthUpdateSubItem(cartSubItem: CartSubItem) {
        // Update the sub item asynchronously
        executeApiCall(
            { adapterRepository().updateSubItem(cartSubItem) },
            { result ->
                if (result is Boolean && result) {
                    messageEventOut().value = "Your Order is Successfully updated"
                } else {
                    showError(RuntimeException("Your Order could not be updated, Please try again"))
                }
            }
        )
    }

    fun getCreateLead() : LiveData<CreateLeadResponse? > = getCreateLeadEvent()

    fun getPairLiveEvent() : SingleLiveEvent<Pair<Boolean, Long>> = getPairEvent()

    fun getDthGtm() : SingleLiveEvent<DTHGTMResponse> = getDthGtmEventInternal()

    fun getExistingNumber2() = existingNumber

}
