package com.cyvobex.cart.view.addconnection.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.BundledPlanPopupData
import unnamed.CartAction
import unnamed.CartData
import unnamed.DataObserver
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.MutableLiveValue
import unnamed.PincodeUseCase
import unnamed.PlanPreviewState
import unnamed.SubItemViewModel

/**
 * Holds the add-connection cart state and exposes it as LiveData and one-shot events. Several
 * methods read cartSubItemRealResponse, so they must run only after onCartSubItemFetched has
 * stored it.
 */
open class AddConnectionViewModel(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val homesCancellationUseCase: HomesCancellationUseCase,
    private val homesDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,
    private var featureFlags: CartData,
    private var dataStore: PincodeUseCase,
    private val gson: Gson,
) : SubItemViewModel() {

    protected var processing: Boolean = false
    private var homesId: String? = null
    private var selectedIndex: Int = 0
    private var selectedPlan: PlanItem? = null
    private var isDthFlow: Boolean = false
    /**
     * Set only in onCartSubItemFetched. Reading it earlier, as isSoftBundle, resolveFamilyName,
     * updatePlansInfo and validateHomeExisting do, throws UninitializedPropertyAccessException.
     */
    protected lateinit var cartSubItemRealResponse: CartSubItem
    lateinit var cartSubItemForSoftBundle: CartSubItem
    private var selectedFamilyName: String? = null

    protected val cartItemState: MutableLiveValue<CartItem> by lazy { MutableLiveValue() }
    protected val infoMessageState: MutableLiveValue<String> by lazy { MutableLiveValue() }
    val boosterMapState: MutableLiveValue<HashMap<String, List<Booster>>> by lazy { MutableLiveValue() }
    protected val priceState: MutableLiveValue<Double> by lazy { MutableLiveValue() }
    protected val showErrorEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val showProgressEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val showDialogEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val bundledPlanEvent: SingleLiveEvent<BundledPlan> by lazy { SingleLiveEvent() }
    protected val messageEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    protected val homesExistingOrder: SingleLiveEvent<HomesExistingOrder> by lazy { SingleLiveEvent() }
    val pincodeDetailsEvent: SingleLiveEvent<PinCodeResponse> by lazy { SingleLiveEvent() }
    val pincodeErrorEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    protected val changeBenefitEvent: SingleLiveEvent<ChangeInBenefitResponse> by lazy { SingleLiveEvent() }
    protected val cartItemObserver: DataObserver<CartItem> = DataObserver { }

    protected fun processFinalSelectedBundle(
        cartSubItem: CartSubItem,
        changeInBenefitResponse: ChangeInBenefitResponse?,
    ) {
        executeJob {
            withContext(Dispatchers.IO) {
                cartSubItemForSoftBundle = cartSubItem
                // postValue is needed because this runs on the IO dispatcher, where assigning
                // value would throw. If two posts land before the main thread runs, only the last
                // one is delivered.
                changeBenefitEvent.postValue(changeInBenefitResponse)
            }
        }
    }

    fun dthRemovePlanEvent(): SingleLiveEvent<DTHRemovePlanData> = getDthRemovePlanEvent()

    fun boosterMap(): LiveData<HashMap<String, List<Booster>>> = boosterMapState

    fun dthBoxPricesEvent(): SingleLiveEvent<List<DthBoxPrices>> = getDthBoxPricesEvent()

    fun siListEvent(): SingleLiveEvent<Pair<String, List<Profile.SiData>>> = getSiListEvent()

    /**
     * Returns null only when there is no cart item or no sub-item list. An index outside the list
     * throws instead.
     */
    fun getCartSubItemAt(index: Int): CartSubItem? =
        cartItemState.value?.cartSubItems?.get(index)

    fun booleanEvent(): SingleLiveEvent<Boolean> = getBooleanEvent()

    fun stbEvent(): SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> =
        getStbEvent()

    fun changePlanPreviewFlow(): LiveData<PlanPreviewState> = getChangePlanPreviewFlow()

    fun otpDetailsEvent(): SingleLiveEvent<OTPInfo> = getOtpDetailsEvent()

    fun priceLiveData(): LiveData<Double> = priceState

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    protected fun pincodeRepository(): PincodeUseCase {
        return dataStore
    }

    fun setSelectedFamily(fk: String?) {
        this.selectedFamilyName = fk
    }

    fun getSelectedFamily(): String? {
        return selectedFamilyName
    }

    fun cartActionEvent(): SingleLiveEvent<CartAction> = getCartActionEvent()

    fun addonEvent(): MutableLiveValue<FreeAddon> = getAddonEvent()

    fun createItemDetailsFromSubItem(cartSubItem: CartSubItem) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            // The item list is built on IO. The catalog and state assignments that follow run
            // after withContext returns, back on the job's own dispatcher.
            val itemDetails = withContext(Dispatchers.IO) {
                createItemDetailsList(cartSubItem)
            }
            getCatalogEvent().value = itemDetails
            getGlobalStateData().value = GlobalState(State.SUCCESS, "")
        }
    }

    /**
     * Stored in isDthFlow, which isFinalizedOut returns unchanged.
     */
    fun setFinalized(value: Boolean) {
        isDthFlow = value
    }

    fun isFinalizedOut(): Boolean = isDthFlow

    open fun getHomesId(): String? {
        return homesId
    }

    protected fun cancellationUseCase(): HomesCancellationUseCase {
        return homesCancellationUseCase
    }

    protected fun upgradeEligibleBoxesUseCase(): HomeDthUpgradeEligibleBoxesUseCase {
        return homesDthUpgradeEligibleBoxesUseCase
    }

    fun setSelectedPlan(selectedPlan: PlanItem?) {
        this.selectedPlan = selectedPlan
    }

    fun homesExistingOrderEvent(): SingleLiveEvent<HomesExistingOrder> = homesExistingOrder

    fun messageEventLiveData(): SingleLiveEvent<String> = messageEvent

    /**
     * The cast throws ClassCastException if the request does not serialize to a JSON object. For
     * example, a null request becomes JsonNull.
     */
    protected fun createBundleJson(cartSubItem: CartSubItem): JsonObject =
        gson.toJsonTree(createBundleRequest(cartSubItem)) as JsonObject

    fun showError(): SingleLiveEvent<Boolean> = showErrorEvent

    fun showProgress(): SingleLiveEvent<Boolean> = showProgressEvent

    fun showDialog(): SingleLiveEvent<Boolean> = showDialogEvent

    protected open suspend fun handleSubItem(cartSubItem: CartSubItem) {
        processSubItem(this, cartSubItem)
    }

    protected fun adapterRepository(): AddConnectionUseCase {
        return repository
    }

    fun homesRemovePlanEvent(): SingleLiveEvent<DTHRemovePlanData> = getHomesRemovePlanEvent()

    open fun isProcessing() = processing

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        executeJob {
            // Stored before handleSubItem runs, so overrides and later calls in that job already
            // see this sub-item.
            cartSubItemRealResponse = cartSubItem
            handleSubItem(cartSubItem)
        }
    }

    fun bundledPlanPopup(): SingleLiveEvent<BundledPlanPopupData> = bundledPlanPopupEvent()

    fun isCreateLeadAddonJourneyEnabled() = featureFlags.isCreateLeadAddonJourneyEnabled

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
    }

    fun isFamilyJourneyEnabled() = featureFlags.isFamilyJourneyEnabled

    fun planPopup(): SingleLiveEvent<Pair<Boolean, Int>> = planPopupEvent()

    fun infoMessage(): LiveData<String> = infoMessageState

    fun isFamilyJourneyEnabledInThanksApp() = featureFlags.isFamilyJourneyEnabledInThanksApp

    open fun updatePlansInfo() {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            // The bundle JSON is serialized off the main thread. The fetch itself is called from
            // the job's dispatcher.
            val request = withContext(Dispatchers.IO) {
                createBundleJson(cartSubItemRealResponse)
            }
            updateGlobalState(adapterRepository().fetchChangeInBenefit(request)) {
                changeBenefitEvent.value = it
            }
        }
    }

    fun otpInfoEvent(): SingleLiveEvent<OTPInfo> = getOtpInfoEvent()

    fun otpResultEvent(): SingleLiveEvent<OtpResult> = getOtpResultEvent()

    /**
     * Returns false both when no cart item has been set yet and when isHome is not true.
     */
    fun isHomeCart(): Boolean = cartItemState.value?.isHome == true

    fun boosterList(): MutableLiveValue<List<Booster>> = getBoosterList()

    fun showSuccessEvent(): SingleLiveEvent<Boolean> = getSuccessEvent()

    fun validateHomeExisting(cartSubItem: List<CartSubItem>) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            // The request is built from cartSubItemRealResponse, so a sub-item must have been
            // fetched before this is called.
            updateGlobalState(adapterRepository().getBundledPlan(cartSubItemRealResponse)) {
                homesExistingOrder.value = it
            }
        }
    }

    fun isLcoBlackEnabled() = featureFlags.isLcoBlackEnabled

    // A hard-bundle plan can't take a soft-bundle family, so no value is kept for it.
    fun resolveFamilyName(changeFamily: String, currentValue: String?): String? {
        // Only this exact pair clears the value. Every other combination returns currentValue
        // unchanged, null included.
        return if (cartSubItemRealResponse.existingPlan?.bundleFamily == "HARD_BUNDLE" &&
            changeFamily == ServiceSubType.SOFT_BUNDLE.serviceSubType
        ) null else currentValue
    }

    protected fun featureFlags(): CartData {
        return featureFlags
    }

    fun cartItemLiveData(): LiveData<CartItem> = cartItemState

    fun pincodeDetails(): SingleLiveEvent<PinCodeResponse> = pincodeDetailsEvent

    fun getPincodeDetails(pincode: String) {
        callApi(
            { pincodeRepository().getPincodeDetails(pincode, callingScreen = "HOMES") },
            { response: PinCodeResponse ->
                getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                val defaultMessage = "Pincode is not serviceable"
                // Only an explicit false passes. A null gstOutStation goes to the error branch,
                // just like true.
                if (response.gstOutStation == false) {
                    // All three must hold for success: servicable true, outstation false, and
                    // homesAllowed either absent (null) or true. For example, servicable=true,
                    // outstation=false, homesAllowed=false is reported as an error.
                    if (response.servicable && !response.outstation &&
                        (response.homesAllowed == null || response.homesAllowed == true)
                    ) {
                        // The queried pincode is written onto the response, so observers get the
                        // value the user entered alongside the details.
                        response.pincode = pincode
                        pincodeDetailsEvent.value = response
                    } else {
                        // The server's message is preferred, and the fixed text is used only when
                        // it is null.
                        pincodeErrorEvent.value = response.message ?: defaultMessage
                    }
                } else {
                    pincodeErrorEvent.value = response.message ?: defaultMessage
                }
            },
            { error: ResponseResult.Error ->
                pincodeErrorEvent.value = error.message ?: "Pincode is not serviceable"
            },
        )
    }

    fun isSoftBundle(): Boolean {
        return cartSubItemRealResponse.subServiceName == ServiceSubType.SOFT_BUNDLE.serviceSubType
    }

    fun pincodeError(): SingleLiveEvent<String> = pincodeErrorEvent

    fun catalogEvent(): SingleLiveEvent<ArrayList<CatalogPlanDetails>> = getCatalogEvent()

    fun previewData(): MutableLiveValue<ChangePlanPreviewData> = getPreviewData()
}
