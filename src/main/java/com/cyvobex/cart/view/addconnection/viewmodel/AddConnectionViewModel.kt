/*
 * Drives the add-connection step of a cart. It takes the sub-item the server returns, builds the
 * CartItem of connections the screen lists, and turns the screen's choices into sub-item updates
 * and bundle validation requests: new, MNP, P2P, lead or existing connections, boosters, top-ups,
 * DTH boxes and removals. onCartSubItemFetched stores the fetched item as cartSubItemRealResponse
 * before anything else runs, and the many methods that read it through getRealCartSubItem must not
 * run before that. Screen actions arrive as ViewEvents in handleViewEvent and start use-case calls
 * inside executeJob or startBackgroundJob. Their results go to handler classes that receive this
 * view model and write back through its internal accessors and the LiveData and SingleLiveEvent
 * holders the screen observes. Existing-number checks run in a fixed order: an OTP is requested,
 * the verified profile is cached in profileMap, and then the profile's SIs for the requested LOB
 * are offered.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.PrefLanguages
import unnamed.Plan
import unnamed.ObservableLiveData
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.data.models.FetchCartResponseKt
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.data.models.dth_models.AddTopUpDetails
import com.cyvobex.cart.data.models.dth_models_new.DTHAddTopUpDetailsNew
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedLangList
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.Profile.SiData
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.cart_common.domain.sharedmodels.Si
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItemKt
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.fromJavaIdentifierToDisplayableString
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.isMobileNumber
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActionData
import unnamed.AddConnectionUseCase
import unnamed.AddOnComponent
import unnamed.AddonPlanDetailsRequest
import unnamed.AdditionalInfo
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.CartAction
import unnamed.AgentCartData
import unnamed.ChangePlanPreviewBuilder
import unnamed.CreateLeadUseCase
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.DTHGTMLiveStatusUseCase
import unnamed.FreeAddonUseCase
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.OtpRequestService
import unnamed.FeasibilityUseCases
import unnamed.PlanOffer
import unnamed.ResourceEntry
import unnamed.SoftBundleValidationRequest
import unnamed.SubItemViewModel
import unnamed.applyExistingPlan
import unnamed.getBundleIdForService
import unnamed.logError
import unnamed.PlanItemExtKt
import unnamed.toCartItem

/**
 * The base SubItemViewModel gets the fetch-cart use case taken from addConnectionUseCase.
 * createLeadUseCase defaults to null, and createLeadData dereferences it with !!, so any caller of
 * the lead journey has to pass an instance here, or the job throws a NullPointerException when the
 * lead is created.
 */
open class AddConnectionViewModel(
    protected val addConnectionUseCase: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    protected val homesCancellationUseCase: HomesCancellationUseCase,
    private val freeAddonUseCase: FreeAddonUseCase,
    private val homesDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,
    private val changePlanUseCase: ChangePlanPreviewBuilder,
    private val otpUseCase: OtpRequestService,
    private var featureFlags: AgentCartData,
    private var feasibilityUseCase: FeasibilityUseCases,
    private val gson: Gson,
    private val dthGtmLiveStatusUseCase: DTHGTMLiveStatusUseCase,
    private val dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase,
    private val createLeadUseCase: CreateLeadUseCase? = null
) : SubItemViewModel(addConnectionUseCase.getFetchCartUseCase()) {


    private var flagEnabled: Boolean = false
    private var secondaryFlagEnabled: Boolean = false

    private var selectedValue: String? = null

    private var pendingValue: String? = null

    private var configData: ConfigData? = null

    private var currentValue: String? = null

    /**
     * Verified profiles keyed by MSISDN. verifyOtpAndAddNumber fills it and findSiDataByLob reads
     * it. The private validateNumber requests an OTP only for a number that is not yet a key here,
     * so a number verified once is not asked for again while this view model lives.
     */
    private val profileMap: HashMap<String, Profile> by lazy { HashMap<String, Profile>() }

    private val dthGtmEvent: SingleLiveEvent<List<Any>> by lazy { SingleLiveEvent<List<Any>>() }

    private val cartItemEvent: SingleLiveEvent<CartItem> by lazy { SingleLiveEvent<CartItem>() }

    private val homesCancelOrderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val selectedBoosterEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val otpInfoEvent: SingleLiveEvent<OTPInfo> by lazy { SingleLiveEvent<OTPInfo>() }

    private val siDataEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * One holder is returned both by getCombinedJourney for the screen and by
     * getCombinedJourneyEventFor for internal callers, so both sides see the same events.
     */
    private val combinedJourneyEvent: SingleLiveEvent<CombinedJourneyResponse> by lazy { SingleLiveEvent<CombinedJourneyResponse>() }

    private val resultPairEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val screenStateData: LiveData<GlobalState> by lazy { SingleLiveEvent<GlobalState>() }

    private val loaderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val addonSelectedEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val successEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val failureEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val sharePlanLauncherEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val selectPackEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val hsaContainerEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    private val dthBoxPricesEvent: SingleLiveEvent<List<DthBoxPrices>> by lazy { SingleLiveEvent<List<DthBoxPrices>>() }

    private val selectedBundledPlanEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val softUpsellFlagEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val hspIdEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val catalogPlanListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val homesExistingOrdersEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val changePlanPreviewEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val pinCodeEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val textEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val changeInBenefitEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val lastSuccessOrderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val dthRoamOnEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val fetchReplicaDthPlansEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val replicaPlanEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val removePlanListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val removePlanPriceDetailEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val resetStateEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val boosterListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val freeAddonEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    // Refreshes the view model whenever a non-null cart item is observed
    private val cartItemObserver = Observer<CartItem?> {
        it?.let {
            updateTotalPrice()
        }
    }

    private var primaryText: String = ""
    private var secondaryText: String = ""
    private var extraText: String = ""
    private var labelText: String = ""
    private var infoText: String = ""

    private val createLeadEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * A null data does nothing. Otherwise LOADING is set before the replica-plan call, and
     * updateGlobalState hands the result to RemovePlanResultHandler, which receives this view
     * model and the myAccount flag.
     */
    fun getReplicaPlans(data: DTHRemovePlanData?, myAccount: Boolean = false) {
        data?.let { planData ->
            executeJob {
                globalStateData.setValue(GlobalState(State.LOADING, ""))
                updateGlobalState(
                    dthRemoveExistingHomePlanUseCase.getDTHReplicaPlans(planData),
                    RemovePlanResultHandler(this@AddConnectionViewModel, myAccount)
                )
            }
        }
    }

    /**
     * Sends every field of the request model and uses getCachedKey() as the request id. That key
     * is generated once and then cached, so every plan-change OTP call from this view model
     * carries the same id. OtpResultHandler receives the original request model together with the
     * view model.
     */
    private fun processOtpVerification(data: OtpRequestModel) {
        executeJob {
            updateGlobalState(
                otpUseCase.requestPlanChangeOtp(
                    data.msisdn,
                    getCachedKey(),
                    data.otpType,
                    data.operationType,
                    data.otp,
                    data.previousPlan,
                    data.newPlan,
                    data.newPlanDetails,
                    data.removedPlanDetails
                ),
                OtpResultHandler(data, this@AddConnectionViewModel)
            )
        }
    }

    private fun cancelHomesOrder(
        lobList: List<String>,
        existingOrderId: String,
        reqSource: String?,
        acctNumber: String,
        remarks: String
    ) {
        // reqSource is forced non-null with !!, so a null value throws before the cancellation
        // call is made. On success SUCCESS is set, and the cancellation is recorded through
        // logError as an exception that carries the HOME display name.
        startBackgroundJob(
            { homesCancellationUseCase.cancelHomesOrder(lobList, existingOrderId, reqSource!!, acctNumber, remarks) },
            {
                globalStateData.setValue(GlobalState(State.SUCCESS, ""))
                logError(Exception("${ServiceType.HOME.displayName} pending order cancelled"))
            }
        )
    }

    /**
     * Sets LOADING, requests the OTP for the number, and passes the result to OtpInfoCallback
     * along with the operator type and both flags. The type defaults to PROFILEOTP; the homes
     * cancellation path passes CANCELLATIONOTP. When the OTP comes back, handleViewEvent matches
     * PROFILEOTP and CONSENTOTP to decide what the verification does.
     */
    fun requestOtp(
        number: String,
        operatorType: String = "PROFILEOTP",
        newIntegration: Boolean = false,
        planChanged: Boolean = false
    ) {
        executeJob {
            globalStateData.setValue(GlobalState(State.LOADING, ""))
            updateGlobalState(
                addConnectionUseCase.requestOtp(number),
                OtpInfoCallback(this@AddConnectionViewModel, operatorType, newIntegration, planChanged)
            )
        }
    }


    /**
     * Read through the open isProcessing(), which removeSubItem and removeUnconnectedSubItem call.
     * setProcessing writes this flag and the private isProcessing field together. The other
     * branches of the class read that private field directly, so overriding isProcessing() changes
     * only the removal paths.
     */
    protected var processing: Boolean = false
    /**
     * Set through setHomesId. It is copied into the validation entries for the existing SIs that a
     * bundle keeps, changes or removes.
     */
    private var homesId: String? = null
    private var selectedIndex: Int = 0
    private var selectedPlan: PlanItem? = null
    /**
     * Written by setFinalized and read by isFinalizedOut. With the family journey on,
     * proceedToNextStep saves with DISCOVERY_BOOSTER_V2 instead of null when this is set.
     */
    private var isDthFlow: Boolean = false
    /**
     * The sub-item as fetched. onCartSubItemFetched and setRealCartSubItem set it. Until then,
     * getRealCartSubItem, isSoftBundle, isHomeCartItem and resolveFamilyName throw
     * UninitializedPropertyAccessException.
     */
    protected lateinit var cartSubItemRealResponse: CartSubItem
    /**
     * Written by processFinalSelectedBundle. Reading it before a bundle has been chosen throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartSubItemForSoftBundle: CartSubItem
    private var selectedFamilyName: String? = null

    /**
     * The cart the screen lists, posted by processCartItems or built by the homes config path. The
     * positions carried by view events index its cartSubItems list.
     */
    internal val cartItemState: MutableLiveData<CartItem> by lazy { MutableLiveData() }
    protected val infoMessageState: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Boosters per sub-item, keyed by cartSubItemId. loadBoosters posts it; a sub-item without
     * boosters has no key.
     */
    val boosterMapState: MutableLiveData<HashMap<String, List<Booster>>> by lazy { MutableLiveData() }
    /**
     * The total computed by updateTotalPrice, posted so that it may be written from a background
     * thread.
     */
    protected val priceState: MutableLiveData<Double> by lazy { MutableLiveData() }
    protected val showErrorEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val showProgressEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val showDialogEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Used as state as well as an event. applyPostpaidExistingConnection reads the plans of its
     * current value to find a plan type, and checkBundledPlans fetches a bundle only while it
     * holds no plans.
     */
    protected val bundledPlanEvent: SingleLiveEvent<BundledPlan> by lazy { SingleLiveEvent() }
    protected val messageEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    /**
     * Fires when the SI checked in fetchExistingHomeOrder has a pending homes order. The order
     * carries that SI number, and the connection is not applied to the item.
     */
    protected val homesExistingOrder: SingleLiveEvent<HomesExistingOrder> by lazy { SingleLiveEvent() }
    val pincodeDetailsEvent: SingleLiveEvent<PinCodeResponse> by lazy { SingleLiveEvent() }
    val pincodeErrorEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    internal val changeBenefitEvent: SingleLiveEvent<ChangeInBenefitResponse> by lazy { SingleLiveEvent() }

    internal fun processFinalSelectedBundle(
        cartSubItem: CartSubItem,
        changeInBenefitResponse: ChangeInBenefitResponse?,
    ) {
        executeJob {
            // Both writes run on the IO dispatcher, so the event uses postValue; LiveData.setValue
            // works only on the main thread and would throw here.
            withContext(Dispatchers.IO) {
                cartSubItemForSoftBundle = cartSubItem
                changeBenefitEvent.postValue(changeInBenefitResponse)
            }
        }
    }

    fun dthRemovePlanEvent(): SingleLiveEvent<DTHRemovePlanData> = getRemovePlanLiveData()

    fun boosterMap(): LiveData<HashMap<String, List<Booster>>> = boosterMapState

    fun dthBoxPricesEvent(): SingleLiveEvent<List<DthBoxPrices>> = dthBoxPricesEvent

    fun siListEvent(): SingleLiveEvent<Pair<String, List<Profile.SiData>>> = serviceabilityLiveData

    /**
     * Uses List.get, so an index outside the cart's list throws IndexOutOfBoundsException. Only a
     * missing cart or a null list yields null.
     */
    fun getCartSubItemAt(index: Int): CartSubItem? =
        cartItemState.value?.cartSubItems?.get(index)

    /**
     * booleanEvent and showSuccessEvent both return numberVerifiedEvent, so observers of either
     * see the same verification and close signals.
     */
    fun booleanEvent(): SingleLiveEvent<Boolean> = numberVerifiedEvent

    /**
     * Returns the STB details holder from boostersLiveData, not the stbEvent field of ActionData;
     * that field is exposed by dialogStateOut and getStbEvent.
     */
    fun stbEvent(): SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> =
        getBoostersEvent()

    fun changePlanPreviewFlow(): LiveData<ChangePlanPreviewData> = getChangePlanPreviewFlow()

    fun otpDetailsEvent(): SingleLiveEvent<OTPInfo> = getOtpInfoLiveData()

    fun priceLiveData(): LiveData<Double> = priceState

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    protected fun pincodeRepository(): FeasibilityUseCases {
        return feasibilityUseCase
    }

    fun setSelectedFamily(familyName: String?) {
        this.selectedFamilyName = familyName
    }

    fun getSelectedFamily(): String? {
        return selectedFamilyName
    }

    fun cartActionEvent(): SingleLiveEvent<CartAction> = cartActionLiveData

    private val cartActionLiveData: SingleLiveEvent<CartAction> by lazy { SingleLiveEvent<CartAction>() }

    /** The view model's Gson, for the result handlers that parse its data. */
    internal fun gson(): Gson = gson

    /** The sheet the screen is asked to open for a connection (see ActionData). */
    fun dialogStateOut(): SingleLiveEvent<ActionData> = stbEvent

    /**
     * Returns the FreeAddon holder behind getFreeAddonLiveData, not the protected addonEvent
     * field, which carries AdditionalInfo codes.
     */
    fun addonEvent(): MutableLiveData<FreeAddon> = getFreeAddonLiveData()

    /** The detail rows of a sub-item (number, connection type, plan), as the catalog list shows them. */
    private fun createItemDetailsList(cartSubItem: CartSubItem): ArrayList<CatalogPlanDetails> =
        PlanDetailsBuilder(cartSubItem, this).build()

    fun createItemDetailsFromSubItem(cartSubItem: CartSubItem) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            // The detail rows are built on the IO dispatcher. The event and SUCCESS are then set
            // back in the job's own context, which must be the main thread for setValue.
            val itemDetails = withContext(Dispatchers.IO) {
                createItemDetailsList(cartSubItem)
            }
            catalogEvent.value = itemDetails
            getGlobalStateData().value = GlobalState(State.SUCCESS, "")
        }
    }

    /**
     * isDthFlow is the flag this setter and isFinalizedOut share.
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
     * The request is serialized into a Gson tree. Each call builds a new request, so each JSON
     * carries a fresh random correlationId.
     */
    internal fun createBundleJson(cartSubItem: CartSubItem): JsonObject =
        gson.toJsonTree(createBundleRequest(cartSubItem)) as JsonObject

    fun showError(): SingleLiveEvent<Boolean> = showErrorEvent

    fun showProgress(): SingleLiveEvent<Boolean> = showProgressEvent

    fun showDialog(): SingleLiveEvent<Boolean> = showDialogEvent

    /**
     * The default path for a fetched sub-item. It runs inside the job started by
     * onCartSubItemFetched, after cartSubItemRealResponse has been stored.
     */
    protected open suspend fun handleSubItem(cartSubItem: CartSubItem) {
        subItemFetchSuccess(cartSubItem)
    }

    protected fun adapterRepository(): AddConnectionUseCase {
        return addConnectionUseCase
    }

    fun homesRemovePlanEvent(): SingleLiveEvent<DTHRemovePlanData> = getRemovePlanListLiveData()

    open fun isProcessing() = processing

    /** Saves the sub-item with the connections chosen so far. */
    open fun onUpdateClicked() {
        updateCartSubItem(null)
    }

    /** The screen's proceed: a soft bundle validates its bundle first (SoftBundleViewModel). */
    open fun submitSoftBundle() {
        onUpdateClicked()
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        executeJob {
            // Must come before handleSubItem, because the fetched-item path reads the item back
            // through getRealCartSubItem.
            cartSubItemRealResponse = cartSubItem
            handleSubItem(cartSubItem)
        }
    }

    fun bundledPlanPopup(): SingleLiveEvent<AdditionalInfo> = bundledPlanPopupEvent()

    fun isCreateLeadAddonJourneyEnabled() = featureFlags.isCreateLeadAddonJourneyEnabled

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
    }

    fun isFamilyJourneyEnabled() = featureFlags.isFamilyJourneyEnabled

    fun planPopup(): SingleLiveEvent<Pair<Boolean, Int>> = planPopupEvent()

    fun infoMessage(): LiveData<String> = infoMessageState

    fun isFamilyJourneyEnabledInThanksApp() = featureFlags.isFamilyJourneyEnabledInThanksApp

    /**
     * Builds the bundle JSON from the fetched sub-item on the IO dispatcher, then asks for the
     * change-in-benefit. Success goes to changeBenefitEvent; an error goes through onSuccessOf to
     * handleError.
     */
    open fun updatePlansInfo() {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val request = withContext(Dispatchers.IO) {
                createBundleJson(cartSubItemRealResponse)
            }
            onSuccessOf(adapterRepository().fetchChangeInBenefit(request)) {
                changeBenefitEvent.value = it
            }
        }
    }

    fun otpInfoEvent(): SingleLiveEvent<OTPInfo> = otpInfoEvent

    fun otpResultEvent(): SingleLiveEvent<OtpResult> = getOtpResultLiveData()

    /**
     * Checks the isHome flag of the built CartItem. isHomeCartItem instead compares the fetched
     * sub-item's serviceName with HOME, so the two can differ before the cart is built.
     */
    fun isHomeCart(): Boolean = cartItemState.value?.isHome == true

    fun boosterList(): MutableLiveData<List<Booster>> = boosterList

    fun showSuccessEvent(): SingleLiveEvent<Boolean> = numberVerifiedEvent

    /**
     * The bundled plan is fetched for the fetched sub-item, not for the list passed in. The list
     * goes to BundledPlanResponseHandler together with the result.
     */
    fun validateHomeExisting(cartSubItem: List<CartSubItem>) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            updateGlobalState(
                adapterRepository().getBundledPlan(cartSubItemRealResponse),
                BundledPlanResponseHandler(this@AddConnectionViewModel, cartSubItem)
            )
        }
    }

    fun isLcoBlackEnabled() = featureFlags.isLcoBlackEnabled

    // A hard-bundle plan can't take a soft-bundle family, so no value is kept for it.
    fun resolveFamilyName(changeFamily: String, currentValue: String?): String? {
        // Returns null only when the fetched item's existing plan is HARD_BUNDLE and the requested
        // family is the soft-bundle sub-type. For example, a hard-bundle plan with a soft-bundle
        // request and currentValue "B1" gives null, while a soft-bundle plan, or no existing plan,
        // gives back "B1".
        return if (cartSubItemRealResponse.existingPlan?.bundleFamily == "HARD_BUNDLE" &&
            changeFamily == ServiceSubType.SOFT_BUNDLE.serviceSubType
        ) null else currentValue
    }

    internal fun featureFlags(): AgentCartData {
        return featureFlags
    }

    fun cartItemLiveData(): LiveData<CartItem> = cartItemState

    fun pincodeDetails(): SingleLiveEvent<PinCodeResponse> = pincodeDetailsEvent

    fun getPincodeDetails(pincode: String) {
        startBackgroundJob(
            { pincodeRepository().getPincodeDetails(pincode, circleCode = "HOMES") },
            { response: PinCodeResponse ->
                getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                val defaultMessage = "Pincode is not serviceable"
                // A pincode is accepted only when gstOutStation is exactly false (null is
                // rejected), servicable is true, outstation is false, and homesAllowed is null or
                // true. Every other combination publishes the server's message, or the default
                // text.
                if (response.gstOutStation == false) {
                    if (response.servicable && !response.outstation &&
                        (response.homesAllowed == null || response.homesAllowed == true)
                    ) {
                        // The requested pincode is written onto the response before it is
                        // published, so observers read it from the response.
                        response.pincode = pincode
                        pincodeDetailsEvent.value = response
                    } else {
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

    /**
     * Compares the fetched sub-item's subServiceName with the soft-bundle sub-type.
     * createBundleRequest and getBundleType choose between the two bundle families with this
     * check.
     */
    fun isSoftBundle(): Boolean {
        return cartSubItemRealResponse.subServiceName == ServiceSubType.SOFT_BUNDLE.serviceSubType
    }

    fun pincodeError(): SingleLiveEvent<String> = pincodeErrorEvent

    fun catalogEvent(): SingleLiveEvent<ArrayList<CatalogPlanDetails>> = catalogEvent

    fun previewData(): MutableLiveData<ChangePlanPreviewData> = changePlanPreviewData
    /**
     * The first value is the verified number and the second its SIs for the requested LOB.
     * handleConnectionList sets it only for a non-empty list.
     */
    private val serviceabilityLiveData: SingleLiveEvent<Pair<String, List<Profile.SiData>>> by lazy { SingleLiveEvent() }
    private val connectionService: SingleLiveEvent<Pair<Boolean, Int>> by lazy { SingleLiveEvent() }
    /**
     * The ActionData that opens the connection sheet. Item clicks and openSubItemDetail set it,
     * and isRemoveAction marks the removal variant.
     */
    private val stbEvent: SingleLiveEvent<ActionData> by lazy { SingleLiveEvent() }
    protected val addonEvent: SingleLiveEvent<AdditionalInfo> by lazy { SingleLiveEvent() }
    private val numberVerifiedEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    private val catalogEvent: SingleLiveEvent<ArrayList<CatalogPlanDetails>> by lazy { SingleLiveEvent() }
    private val changePlanPreviewData: MutableLiveData<ChangePlanPreviewData> by lazy { MutableLiveData() }
    private val boosterList: MutableLiveData<List<Booster>> by lazy { MutableLiveData() }
    private var existingNumber : String? = null
    /**
     * Set by setPendingFlag. When true, createBundleRequest sends requestType CHANGE_BUNDLE
     * instead of null.
     */
    private var hasPendingUpdate : Boolean = false
    /**
     * Generated on the first getCachedKey call and reused afterwards.
     */
    private var cachedKey: String? = null
    /**
     * The number whose profile fetchProfile asked for. After the profile OTP is verified,
     * showItemDialog uses it to offer that number's SIs.
     */
    private var selectedSiNumber : String? = null

    private fun fetchExistingHomeOrder(cartSubItem: CartSubItem, siData: Profile.SiData, isFromHomesFlow: Boolean = false) {
        startBackgroundJob(
            { cancellationUseCase().checkHomesExistingOrder(siData.siNumber) },
            { homesOrderState: HomesExistingOrder ->
                getGlobalStateData().value = GlobalState(State.SUCCESS, "")
                // With a pending order, the screen is told and the item is left unchanged. Without
                // one, the connection is applied. A failed check also applies the connection, but
                // isFromHomesFlow is left at its default of false.
                if (homesOrderState.pendingOrder) {
                    homesOrderState.number = siData.siNumber
                    homesExistingOrder.setValue(homesOrderState)
                } else {
                    onNoPendingOrder(cartSubItem, siData, isFromHomesFlow)
                }
            },
            {
                onNoPendingOrder(cartSubItem, siData)
            }
        )
    }

    /** No homes order is pending on the SI: the existing connection is applied to the item. */
    private fun onNoPendingOrder(cartSubItem: CartSubItem, siData: Profile.SiData, isFromHomesFlow: Boolean = false) {
        handleSiData(cartSubItem, siData, isFromHomesFlow)
    }

    /** Applies the chosen existing connection; from the OTP flow the success event closes the sheet. */
    private fun handleSiData(item: CartSubItem, siData: Profile.SiData, isFromHomesFlow: Boolean = false) {
        // The private member applyExistingPlan is chosen here over the imported function of the
        // same name. Its flag fires numberVerifiedEvent when true and showProgressEvent when
        // false. The total is then recomputed so that it includes the newly selected item.
        applyExistingPlan(item, siData, isFromHomesFlow)
        updateTotalPrice()
    }

    /** With homes cancellation on, a pending homes order on the SI is checked first. */
    private fun handleSiDataWithHomes(item: CartSubItem, siData: Profile.SiData) {
        fetchExistingHomeOrder(item, siData)
    }

    private fun fetchFreeAddonDataForExistingNumber(siNumber: String, type: Int) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val result = freeAddonUseCase.fetchFreeAddon(siNumber)
            // The result is cast to ResponseResult<FreeAddonResult> unchecked. Because of type
            // erasure, a payload of another type surfaces only when the handler reads the data.
            // The handler receives the position passed in as type, together with the SI number.
            @Suppress("UNCHECKED_CAST")
            updateGlobalState(
                result as ResponseResult<FreeAddonResult>,
                FreeAddonResultHandler(this@AddConnectionViewModel, type, siNumber)
            )
        }
    }

    internal fun fetchFreeAddonInformation(siNumber: String, planId: String, offerType: String, circle: String, lob: String) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")

            // The use case takes the arguments in the order siNumber, planId, circle, lob,
            // offerType, which differs from this method's parameter order.
            val result = freeAddonUseCase.fetchFreeAddonInformation(siNumber, planId, circle, lob, offerType)
            updateGlobalState(result, FreeAddonInfoHandler(this@AddConnectionViewModel))
        }
    }

    // Service names ending in "coip" belong to the parent connection.
    private fun classifyRole(serviceName: String): String =
        if (serviceName.endsWith("coip", true)) "parent" else "child"

    /**
     * The comparison ignores case, and a null subServiceName gives false.
     */
    internal fun isTocService(item: CartSubItem): Boolean {
        if (item.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)) {
            return true
        }
        return false
    }

    internal fun getBundleType(): String? = if(isSoftBundle()){
        ServiceSubType.SOFT_BUNDLE.serviceSubType
    }else{"HARD_BUNDLE"}

    /**
     * Passes the value on only for service names that end in "coip", ignoring case. For example,
     * ("A1", "retailCOIP") gives "A1", and ("A1", "retail") gives null.
     */
    private fun filterByCoip(selectedSi: String?, serviceName: String): String? =
        if (!serviceName.endsWith("coip", true)) null else selectedSi

    internal fun isCoipService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.COIP.displayName, true)

    /**
     * Reads the fetched sub-item for the creator's SI and the plan id, so it needs
     * cartSubItemRealResponse to be set.
     */
    private fun verifyOtp(otp: String, otpSessionId: String, siNumber: String, onSuccess: (Profile) -> Unit
    ) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")

            // The profile request takes the number, the OTP session and the OTP, then the
            // creator's SI, the bundle family and the plan id.
            val otpResponse = adapterRepository().getProfile(
                siNumber, otpSessionId, otp,
                getRealCartSubItem().existingPlan?.creatorCustomerDetails?.si,
                getBundleType(), getRealCartSubItem().planId)

            // A successful result with a null profile calls nothing. An error goes through
            // onSuccessOf to handleError.
            onSuccessOf(otpResponse, onSuccess = { otpData ->
                otpData?.let {
                    onSuccess(otpData)
                }
            })
        }
    }

    internal fun isDongleCoipService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.DONGLE_COIP.serviceSubType, true)

    /**
     * The verified profile is not stored; a consent OTP only stops the timer and closes the OTP
     * sheet.
     */
    private fun verifyOtpAndUpdate(otp: String, otpSessionId: String, siNumber: String) {
        verifyOtp(otp, otpSessionId, siNumber) { profile ->
            this.resetFlow()
        }
    }

    /** After a verified consent OTP: the resend timer stops and the OTP sheet is closed. */
    private fun resetFlow() {
        // Stopping the resend countdown comes first, so it does not keep running after the sheet
        // closes.
        cancelTimer()
        numberVerifiedEvent.value = true
    }

    /**
     * After the profile OTP check, the verified number's connections of the LOB that was asked
     * for are offered (siListEvent).
     */
    private fun showItemDialog(otp: String, siNumber: String?, isFromHomesFlow: Boolean) {
        // The null argument selects the public validateNumber overload, since the private one
        // takes a non-null Boolean, so this path never requests another OTP. When
        // currentServiceName is null, the blank LOB makes findSiDataByLob return null and nothing
        // is offered.
        siNumber?.let { number -> validateNumber(number, currentServiceName ?: "", null) }
    }

    /** The LOB whose connections are looked up once the number's profile is verified. */
    private fun setSelectedPlanId(lob: String) {
        currentServiceName = lob
    }

    /** The profile of a number is fetched after an OTP check: the OTP is requested here. */
    private fun fetchProfile(number: String, newVendor: Boolean) {
        // The number is recorded before the OTP request, because showItemDialog later looks up the
        // verified profile by this value.
        selectedSiNumber = number
        requestOtp(number, newIntegration = newVendor)
    }

    internal fun isDongleRetailService(item: CartSubItem): Boolean =
        item.subServiceName.equals(ServiceSubType.DONGLE_RETAIL.displayName, true)

    private fun verifyOtpAndAddNumber(
        otp: String,
        otpSessionId: String,
        siNumber: String,
        isFromHomesFlow: Boolean
    ) {
        verifyOtp(otp, otpSessionId, siNumber) { profile ->
            profileMap.put(profile.msisdn, profile)
            showItemDialog(otp, selectedSiNumber, isFromHomesFlow)
            numberVerifiedEvent.value = true
        }
    }

    fun getCombinedJourney(): LiveData<CombinedJourneyResponse?> = combinedJourneyEvent

    /**
     * The update counts as done only when the result is the Boolean true. Any other value raises
     * the retry error through handleError.
     */
    fun proceedDthUpdateSubItem(cartSubItem: CartSubItem) {
        // Update the sub item asynchronously
        startBackgroundJob(
            { adapterRepository().updateSubItem(cartSubItem) },
            { result ->
                if (result is Boolean && result) {
                    messageEvent.value = "Your Order is Successfully updated"
                } else {
                    handleError(RuntimeException("Your Order could not be updated, Please try again"))
                }
            }
        )
    }

    fun getCreateLead() : LiveData<CreateLeadResponse? > = getCreateLeadLiveData()

    fun getPairLiveEvent() : SingleLiveEvent<Pair<Boolean, Long>> = getTimerLiveData()

    fun getDthGtm() : SingleLiveEvent<DTHGTMResponse> = getDthGtmLiveData()

    fun getExistingNumber() = existingNumber


    /**
     * Each holder is a Lazy read through .value in the getters below, so it is created on first
     * access and then reused: boostersLiveData for getBoostersEvent, rjLiveData for OTP results,
     * sjLiveData for GTM status, tjLiveData and ujLiveData for the two removal events, wjLiveData
     * for the timer, xjLiveData for OTP info, and kkLiveData for create-lead results.
     */
    private val boostersLiveData: Lazy<SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>>> =
        lazy { SingleLiveEvent() }

    private val changePlanPreviewFlow: Lazy<SingleLiveEvent<BundledPlan>> = lazy { SingleLiveEvent() }

    private val nextStepLiveData: Lazy<SingleLiveEvent<AdditionalInfo>> = lazy { SingleLiveEvent() }

    private val rjLiveData: Lazy<SingleLiveEvent<OtpResult>> = lazy { SingleLiveEvent() }

    private val sjLiveData: Lazy<SingleLiveEvent<DTHGTMResponse>> = lazy { SingleLiveEvent() }

    private val tjLiveData: Lazy<SingleLiveEvent<DTHRemovePlanData>> = lazy { SingleLiveEvent() }

    private val ujLiveData: Lazy<SingleLiveEvent<DTHRemovePlanData>> = lazy { SingleLiveEvent() }

    private val wjLiveData: Lazy<SingleLiveEvent<Pair<Boolean, Long>>> = lazy { SingleLiveEvent() }

    private val xjLiveData: Lazy<SingleLiveEvent<OTPInfo>> = lazy { SingleLiveEvent() }

    /**
     * This is the only holder built as an MutableLiveData rather than a SingleLiveEvent.
     */
    private val akLiveData: Lazy<MutableLiveData<FreeAddon>> = lazy { MutableLiveData() }

    private val kkLiveData: Lazy<SingleLiveEvent<CreateLeadResponse>> = lazy { SingleLiveEvent() }

    internal fun getBoostersEvent(): SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> {
        return boostersLiveData.value
    }


    internal fun getRemovePlanListLiveData(): SingleLiveEvent<DTHRemovePlanData> {
        return ujLiveData.value
    }

    @JvmName("stbActionEvent")
    protected fun getStbEvent(): SingleLiveEvent<ActionData> = stbEvent

    private fun getChangePlanPreviewFlow(): LiveData<ChangePlanPreviewData> = changePlanPreviewData

    internal fun bundledPlanPopupEvent(): SingleLiveEvent<AdditionalInfo> = nextStepLiveData.value

    internal fun planPopupEvent(): SingleLiveEvent<Pair<Boolean, Int>> = connectionService

    /**
     * The protected addonEvent property already compiles to a JVM getter named getAddonEvent.
     * Renaming this function keeps the two signatures from clashing.
     */
    @JvmName("addonInfoEvent")
    private fun getAddonEvent(): SingleLiveEvent<AdditionalInfo> = addonEvent

    internal fun getOtpResultLiveData(): SingleLiveEvent<OtpResult> {
        return rjLiveData.value
    }

    internal fun getTimerLiveData(): SingleLiveEvent<Pair<Boolean, Long>> {
        return wjLiveData.value
    }

    private fun getOtpInfoLiveData(): SingleLiveEvent<OTPInfo> {
        return xjLiveData.value
    }

    /**
     * Free-addon results are stored in an MutableLiveData, unlike the one-shot events used for the
     * other results.
     */
    internal fun getFreeAddonLiveData(): MutableLiveData<FreeAddon> {
        return akLiveData.value
    }

    internal fun getCreateLeadLiveData(): SingleLiveEvent<CreateLeadResponse> {
        return kkLiveData.value
    }

    internal fun getRemovePlanLiveData(): SingleLiveEvent<DTHRemovePlanData> {
        return tjLiveData.value
    }

    // COIP services map to code "5", every other service to "3"
    private fun getServiceTypeCode(serviceName: String): String {
        // This checks contains, while classifyRole and filterByCoip check endsWith. For example,
        // "coipretail" gives code "5" here but role "child" and no account id there.
        val serviceType =
            if (serviceName.contains("coip", true)) "5" else "3"
        return serviceType
    }

    internal fun getDthGtmLiveData(): SingleLiveEvent<DTHGTMResponse> {
        return sjLiveData.value
    }

    private fun checkExistingAddOnFeasibility(
        boosterId: String,
        serviceName: String,
        position: Int,
        boosterName: String
    ) {
        executeJob {

            // LOADING is tagged with requestId existingaddon, so observers can tell this load
            // apart from other loads.
            getGlobalStateData().value = GlobalState(State.LOADING, "", requestId = "existingaddon")

            val serviceId = getServiceTypeCode(serviceName)
            val role = classifyRole(serviceName)

            // From applyPostpaidExistingConnection, boosterId holds the SI number and boosterName
            // holds the account id. For planType "coip" the request is ("5", "parent", SI, account
            // id); for "retail" it is ("3", "child", SI, null).
            val apiResponse = addonCoipCheckFeasibilityUseCase.checkFeasibility(
                serviceId,
                role,
                boosterId,
                filterByCoip(boosterName, serviceName)
            )

            updateGlobalState(
                apiResponse,
                CoipFeasibilityCallback(this@AddConnectionViewModel, position, boosterId)
            )
        }
    }

    private fun handleBoosterForAddon(
        temp: CartSubItem,
        planItem: PlanItem,
        position: Int,
        childPosition: Int
    ) {
        executeJob {
            // The sub-item's service name is mapped to a LOB. A postpaid LOB sends code 753 with
            // the plan item and both positions. Any other LOB sends code 101 with "DUMMY" and
            // child position -1.
            bundledPlanPopupEvent().value = when (
                val lob = temp.serviceName?.getLobMapping() ?: ""
            ) {
                ServiceType.POSTPAID.displayName -> {
                    val feasibilityIds = AdditionalInfo(
                        753,
                        planItem,
                        position,
                        childPosition
                    )
                    feasibilityIds
                }
                else -> {
                    val feasibilityIds = AdditionalInfo(
                        101,
                        "DUMMY",
                        position, -1
                    )
                    feasibilityIds
                }
            }
        }
    }

    private fun checkoutPlanChangeItem() {
        // The success state is set before the bundle is published, and updatePlansInfo runs
        // only after bundledPlanOut holds the new bundle.
        startBackgroundJob({ adapterRepository().getBundledPlan(getRealCartSubItem()) }, { bundle ->
            getGlobalStateData().value = GlobalState(State.SUCCESS, "")
            // checkBundledPlans and applyPostpaidExistingConnection read this value back, so it is
            // set before updatePlansInfo starts.
            bundledPlanEvent.value = bundle
            updatePlansInfo()
        })
    }

    private fun fetchAlreadyConsumedFreeAddons(serviceId: String, addonNsoCodeList: ArrayList<String>) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse =
                freeAddonUseCase.fetchAlreadyConsumedFreeAddons(serviceId, addonNsoCodeList)

            updateGlobalState(apiResponse, AlreadyConsumedAddonsResponseHandler(this@AddConnectionViewModel))
        }
    }

    private fun getHomesConfig(
        cartItem: CartItem,
        serviceName: String?,
        planId: String?,
        isUpgrade: Boolean?
    ) {
        executeJob {
            // cartId comes from the base class. ConfigDataCallback receives the CartItem that was
            // built, because processCartItems does not post a home cart itself.
            val apiResponse = adapterRepository().getHomesConfig(cartId, serviceName, planId)

            updateGlobalState(
                apiResponse,
                ConfigDataCallback(this@AddConnectionViewModel, null, cartItem, isUpgrade)
            )
        }
    }

    private fun fetchDTHGTMLiveStatus(
        serviceId: String,
        position: Int,
        stbDetails: CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails?,
        isUpgrade: Boolean?
    ) {
        // LOADING is set before the GTM status call. DthUpgradeBoxHandler receives the row
        // position, the STB details and the upgrade flag with the result.
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse = dthGtmLiveStatusUseCase.fetchDTHGTMLiveStatus(serviceId)

            updateGlobalState(
                apiResponse,
                DthUpgradeBoxHandler(this@AddConnectionViewModel, position, stbDetails, isUpgrade)
            )
        }
    }

    private fun fetchDthUpgradeEligibleBoxes(serviceId: String, boxType: String) {
        executeJob {
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse =
                upgradeEligibleBoxesUseCase().fetchDthUpgradeEligibleBoxes(serviceId, boxType)

            updateGlobalState(apiResponse, DthUpgradeOptionsHandler(this@AddConnectionViewModel))
        }
    }


    /**
     * Written together with processing by setProcessing. proceedToNextStep, checkOnResume, the
     * click handlers, refreshChildSelection and findNoDTHCase read this field, and in upgrade mode
     * they switch to validating the plan change.
     */
    private var isProcessing = false
    /**
     * Set only by the HomesCancellationEvent. A VerifyOTPCancellationEvent that arrives before any
     * HomesCancellationEvent throws UninitializedPropertyAccessException when this is read.
     */
    private lateinit var cancelOrderEventLocal: ViewEvent.HomesCancellationEvent
    /**
     * Set by setLeadDetails. updateLeadIds writes the id into either leadId or referenceLeadId,
     * depending on whether the sub-item matches leadServiceName.
     */
    private var leadId: String? = null
    private var leadServiceName: String? = null

    /* Create Lead Request API  */

    fun createLeadData(createLeadRequest: CreateLeadRequest): LiveData<CreateLeadResponse> {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // The !! throws inside the job when no use case was injected.
            val result = createLeadUseCase!!.updateCreateLeadData(createLeadRequest)
            updateGlobalState(result, CreateLeadResultHandler(this@AddConnectionViewModel))
        }
        // Returned at once; the response arrives later, when CreateLeadResultHandler handles the
        // result.
        return getCreateLeadLiveData()
    }

    /**
     * Both ids are cleared first, so the field that does not receive the lead id ends up empty.
     * For example, with leadServiceName "postpaid", a postpaid item gets leadId and an empty
     * referenceLeadId, while a DTH item gets referenceLeadId. The match ignores case and also
     * accepts the item's mapped LOB.
     */
    protected fun updateLeadIds(cartSubItem: CartSubItem) {
        cartSubItem.leadId = ""
        cartSubItem.referenceLeadId = ""
        if (cartSubItem.serviceName.equals(leadServiceName, true) ||
            cartSubItem.serviceName?.getLobMapping().equals(leadServiceName, true)
        ) {
            cartSubItem.leadId = leadId
        } else {
            cartSubItem.referenceLeadId = leadId
        }
    }

    /**
     * Null request fields are sent as empty strings. On success SUCCESS is set and the boosters
     * pass through filterMandatoryBoosters. The logError on the right of ?: runs only when
     * startBackgroundJob itself returns null.
     */
    fun fetchBooster(boosterRequest: BoosterRequest) {
        startBackgroundJob(
            { freeAddonUseCase.fetchBoosters(
                boosterRequest.custClass ?: "",
                boosterRequest.custType ?: "",
                boosterRequest.billPlanId ?: "",
                boosterRequest.requestType,
                boosterRequest.accNum ?: "",
                boosterRequest.locationCode,
                boosterRequest.planType ?: "",
            ) },
            {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                filterMandatoryBoosters(boosterRequest,it)
            }
        ) ?: logError(Exception("Cannot Fetch Booster: PlanDetails Not Found"), "PlanDetails Not Found")
    }

    open fun checkOnResume() {

        try {
            // Runs only when the built cart reports every connection added. In upgrade mode the
            // bundle is validated; otherwise the sub-item is saved. An exception from either path
            // is logged, not rethrown.
            if (cartItemState.value?.let { FetchCartResponseKt.checkAllConnectionsAdded(it) } == true) {
                if (isProcessing) {
                    checkBundledPlans()
                } else {
                    proceedToNextStep()
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Registered once the sub-item is fetched (subItemFetchSuccess): boosters are loaded only for
     * the first sub item and its children. A null item or empty list does nothing. (The check that
     * all connections are added runs on proceed and in checkOnResume, where its exception is logged.)
     */
    internal val cartItemListener: Observer<CartItem> = Observer { cartItem ->
        cartItem?.cartSubItems?.firstOrNull()?.let { loadBoosters(it) }
    }

    /**
     * The timer is cancelled so it cannot fire after the view model is cleared, and the listener
     * is detached from cartItemState.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        cartItemState.removeObserver(cartItemListener)
    }

    /**
     * Dispatches screen events to the private handlers. Event types not matched here fall into the
     * empty else branch and are ignored.
     */
    open fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.RequestProfileEvent -> {
                validateNumber(viewEvent.validatedNumber, viewEvent.lob, true)
            }

            is ViewEvent.RequestOTPEvent -> {
                requestOtp(viewEvent.mobileNumber, newIntegration = viewEvent.isMandatoryOtpVerification)
            }

            is ViewEvent.VerifyOTPEvent -> {
                // Other OTP types do nothing in this branch. A profile OTP adds the verified
                // number's connections; a consent OTP only closes the flow.
                if (viewEvent.otpType == "PROFILEOTP") {
                    verifyOtpAndAddNumber(
                        viewEvent.otp,
                        viewEvent.interactionId,
                        viewEvent.msidn,
                        viewEvent.isFromExistingConnectionBS
                    )
                } else if (viewEvent.otpType == "CONSENTOTP") {
                    verifyOtpAndUpdate(viewEvent.otp, viewEvent.interactionId, viewEvent.msidn)
                }
            }

            is ViewEvent.ProductModifiedEvent -> {
                updateTotalPrice()
            }

            is ViewEvent.ErrorEvent -> {
                logError(RuntimeException(viewEvent.message), viewEvent.title)
            }

            is ViewEvent.CheckCombinedEvent -> {
                // A fresh random token is generated for each check and passed as the second
                // argument of verifyCombinedCase.
                val requestIdToken = UUID.randomUUID().toString()
                verifyCombinedCase(viewEvent.brandName, requestIdToken, viewEvent.positionParent)
            }

            is ViewEvent.UpdateFreeAddon -> {
                setFreeAddons(viewEvent.positionParent, viewEvent.boosters)
            }

            is ViewEvent.ParentItemClickEventFamily -> {
                handleHomesItemClick(
                    viewEvent.positionParent,
                )
            }

            is ViewEvent.ParentItemClickEvent -> {
                handleItemClick(viewEvent.positionParent)
            }

            is ViewEvent.AddHomeItem -> {
                handleConnectionTypeChange(
                    viewEvent.positionParent,
                    viewEvent.isPrimary,
                    viewEvent.selectedConnection
                )
            }

            is ViewEvent.AddItem -> {
                // isPrimary is the "existing connection" choice; the MNP, P2P and lead choices
                // pick the connection type of a new one.
                selectExistingConnection(
                    viewEvent.positionParent,
                    viewEvent.isPrimary,
                    viewEvent.selectedConnection,
                    viewEvent.isMNPChecked,
                    viewEvent.isP2PChecked,
                    viewEvent.isLeadChecked,
                    true,
                    viewEvent.leadMobileNumber,
                    false
                )
            }

            is ViewEvent.RequestItemAddEvent -> {
                processAdditionalStep(viewEvent.positionParent)
            }

            is ViewEvent.RequestItemAddAddonEvent -> {
                handleSubItemSelection(
                    viewEvent.positionParent,
                    viewEvent.addonPlanItem,
                    viewEvent.childPosition
                )
            }

            is ViewEvent.ItemAddedSuccessfully -> {
                refreshChildSelection(viewEvent.positionParent)
            }

            is ViewEvent.CheckServiceabilityEvent -> {
                checkDthServiceablity(viewEvent.positionParent, viewEvent.pincode)
            }

            is ViewEvent.FetchAlreadyConsumedFreeAddons -> {
                fetchAlreadyConsumedFreeAddons(viewEvent.msisdn, viewEvent.listOfChildAddons)
            }

            is ViewEvent.RemoveParent -> {
                removeSubItem(
                    viewEvent.positionParent,
                    viewEvent.positionChild,
                    viewEvent.dthRemovePlanData
                )
            }

            is ViewEvent.RemoveParentFamily -> {
                removeUnconnectedSubItem(
                    viewEvent.positionParent,
                    viewEvent.positionChild,
                    viewEvent.dthRemovePlanData
                )
            }

            is ViewEvent.HomesCancellationEvent -> {

                // Stored before the OTP request, because the VerifyOTPCancellationEvent branch
                // reads it once the OTP comes back.
                cancelOrderEventLocal = viewEvent

                requestOtp(
                    viewEvent.number,
                    "CANCELLATIONOTP",
                )

            }

            is ViewEvent.VerifyOTPCancellationEvent -> {
                // Lead ids and the cancel reason come from the stored HomesCancellationEvent; only the
                // OTP, request id and mobile number come from this event.
                val cancelEvent = cancelOrderEventLocal
                cancelHomesOrder(
                    cancelEvent.orderIds,
                    cancelEvent.reason,
                    viewEvent.otp,
                    viewEvent.interactionId,
                    viewEvent.msidn
                )
            }

            is ViewEvent.FetchPinCodeDetails -> {
                getPincodeDetails(viewEvent.pinCode)
            }

            is ViewEvent.OtpEvent -> {
                processOtpVerification(viewEvent.otpRequestModel)
            }

            is ViewEvent.FetchDTHGTMLiveStatus -> {
                fetchDTHGTMLiveStatus(
                    viewEvent.pinCode,
                    viewEvent.pos,
                    viewEvent.stbDetails,
                    viewEvent.ottEligible
                )
            }

            is ViewEvent.FetchCartByCartIdEvent -> {
                fetchCartSubItem(viewEvent.cartId, viewEvent.cartSubItemId)
            }

            is ViewEvent.StartResendOTPTimer ->{

              // Any running countdown is cancelled and replaced by startTimer.
              startTimer(viewEvent.totalDur,viewEvent.intervalDuration)

            }
            else -> {}
        }
    }

    fun updatePinCodeDetails(index: Int, pinCodeDetails: PinCodeResponse) {

        val cartSubItem = getCartSubItemAt(index)

        cartSubItem?.let { PlanItemExtKt.getOrCreatePlan(it) }?.apply {
            pinCode = pinCodeDetails.pincode
            // The city is taken with toString from otherData["city"], so a non-string value is
            // stored in its string form. A missing item changes nothing, and a missing plan or
            // plan attributes are created.
            cityName = pinCodeDetails.otherData?.get("city")?.toString()
        }

        cartSubItem?.let { PlanItemExtKt.getOrCreatePlanAttributes(it) }?.let { planAttributes ->
            PlanItemExtKt.putPinCodeAttributes(planAttributes, pinCodeDetails)
        }

    }

    fun getMinimumCommitmentCost(index: Int): Cost? {
        // Gson round trip turns the untyped "plan" entry into a Plan. If the entry is
        // missing, toJson gives "null", fromJson gives null, and this returns null.
        val jsonString = gson.toJson(getCartSubItemAt(index)?.planDetails?.get("plan"))
        val plan: Plan? = gson.fromJson(jsonString, Plan::class.java)
        return plan?.minimumCommitmentCost
    }

    open fun proceedToNextStep() {
        try {
            if (isProcessing) {
                checkBundledPlans()
            } else {
                // An exception thrown here is logged, not rethrown. With the family journey on and
                // the DTH flow set, the save goes out with DISCOVERY_BOOSTER_V2; otherwise it goes
                // out with null.
                if (featureFlags.isFamilyJourneyEnabled() && isDthFlow) {
                    updateCartSubItem(
                        "DISCOVERY_BOOSTER_V2"
                    )
                }
                 else {
                    updateCartSubItem(null)
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun openSubItemDetail(index: Int, childIndex: Int) {
        // A childIndex of -1 or less opens the parent row. The !! operators throw when no cart is
        // loaded or the child index has no element.
        val item =
            if (childIndex > -1) cartItemState.value!!.cartSubItems[index].childCartSubItems?.getOrNull(childIndex)!!
            else cartItemState.value!!.cartSubItems[index]

        if (isProcessing && item.serviceName
                .equals(ServiceType.DTH.getServiceType(), true)
        ) {
            // A DTH connection bundled in the existing plan opens with its existing pack details
            getRealCartSubItem().existingPlan?.bundledServices?.forEach {
                // In upgrade mode, a DTH item whose homesSiId equals a bundled service's accountId
                // opens as a removal. The click handlers instead compare homesSiId with the first
                // SI id of the service.
                if (it.accountId == item.homesSiId) {
                    getStbEvent().value = ActionData(
                        isHomeCartItem = isHomeCartItem(),
                        serviceName = item.serviceName ?: "",
                        positionParent = index,
                        positionChild = childIndex,
                        cartSubItem = item,
                        isRemoveAction = true
                    )
                    return
                }
            }
        }

        getStbEvent().value = ActionData(
            isHomeCartItem = isHomeCartItem(),
            serviceName = item.serviceName ?: "",
            positionParent = index,
            positionChild = childIndex,
            cartSubItem = item
        )
    }

    /**
     * For one item the result is that item's isAdvanceRental flag, with null counting as false.
     * More than one item gives false. The !! throws when no cart is loaded.
     */
    fun isSingleAdvanceRental(): Boolean {

        val cartSubItems = cartItemState.value!!.cartSubItems

        if (cartSubItems.size > 1) {
            return false
        }

        return getCartSubItemAt(0)?.isAdvanceRental == true
    }

    protected fun prepareCartItem(isExistingPlanSwitch: Boolean): CartItem {
        // A plan switch converts the fetched item directly. Otherwise an existing plan is applied
        // first unless a DISCOVERY task is already Closed, and the children's selection flags go
        // into toCartItem. The qualified call reaches the imported applyExistingPlan, not the
        // private member of the same name.
        val cartItem: CartItem = if (isExistingPlanSwitch) {
            getRealCartSubItem().toCartItem()
        } else {
            val discoveryStatus =
                getRealCartSubItem().tasks?.firstOrNull { it.type == "DISCOVERY" && it.status == "Closed" }
            if (getRealCartSubItem().existingPlan != null && discoveryStatus == null) {
                unnamed.applyExistingPlan(getRealCartSubItem(), getRealCartSubItem().existingPlan, null)
                val children =
                    getRealCartSubItem().childCartSubItems?.map { it.isSelected }
                getRealCartSubItem().toCartItem(children)
            } else {
                getRealCartSubItem().toCartItem()
            }
        }
        // The first row is expanded, and processHomeDiscovery marks rows with a Closed discovery
        // task as selected before the cart is returned.
        cartItem.cartSubItems.getOrNull(0)?.expand = true
        processHomeDiscovery(cartItem)
        return cartItem
    }
    /**
     * At most one countdown at a time: startTimer cancels the previous one, and cancelTimer and
     * onCleared stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var idLiveData: Lazy<ArrayList<PrefLanguages>>

    // Connection type chosen for the next step of the connection flow
    private var connectionFlowType: String? = null

    private fun applyPostpaidExistingConnection(item: CartSubItem, position: Int) {
        item.existingNumber?.let { siNumber ->
            if (item.serviceName?.getLobMapping() == ServiceType.POSTPAID.displayName && siNumber.isMobileNumber()) {
                // Only a postpaid LOB item whose existing number is a mobile number is checked.
                // The plan type is the item's subServiceName when it starts with "coip"; otherwise
                // it is the servicePlanType of the bundled plan whose accountId matches the item's
                // SI account, and "retail" when none matches.
                var planType = "retail"
                val accountId = item.siData?.accountNumber ?: item.cartSubItemAttributes?.get("accountId") as String?
                if (item.subServiceName?.startsWith("coip", true) == true) {
                    planType = item.subServiceName!!
                } else {
                    bundledPlanEvent.value?.plans?.forEach { plan ->
                        if (plan.accountId == item.siData?.accountNumber) {
                            planType = plan.existingPlan.servicePlanType
                        }
                    }
                }
                // The chosen plan type overwrites the item's subServiceName before the feasibility
                // check is sent.
                item.subServiceName = planType
                checkExistingAddOnFeasibility(siNumber, planType, position, accountId ?: "")
            }
        }
    }

    private fun setLangData(selectedPlan: Plan, planAttributes: Map<String, Any?>?, subItemAttributes: Map<String, Any?>?) {
        // Each key is looked up in planAttributes first and subItemAttributes second, so languages
        // and top-up details may come from different maps.
        val prefLanguagesValue = planAttributes?.get("prefLanguages") ?: subItemAttributes?.get("prefLanguages")
        if (prefLanguagesValue != null) {
            // The untyped attribute value is round-tripped through Gson (toJson, then fromJson) to
            // turn the parsed maps into the typed language list.
            val listType = object : TypeToken<ArrayList<DTHSelectedLangList>>() {}.type
            val lang = gson.fromJson<ArrayList<DTHSelectedLangList>>(gson.toJson(prefLanguagesValue), listType)
            if (!lang.isNullOrEmpty()) {
                val languages = lang.map { PrefLanguages(it.languageId, it.languageName) }
                selectedPlan.languages = ArrayList(languages)
            }

            // Top-up details are read only inside the prefLanguages branch, so an item without a
            // language value keeps its offers and gets no add-on components.
            val addTopUpList = planAttributes?.get("addTopUpDetails") ?: subItemAttributes?.get("addTopUpDetails")
            if (addTopUpList != null) {
                val listType = object : TypeToken<DTHAddTopUpDetailsNew>() {}.type
                val addTopUpDetails = gson.fromJson<DTHAddTopUpDetailsNew>(gson.toJson(addTopUpList), listType)
                val addOnComponents = lazy { ArrayList<AddOnComponent>() }

                // Only VAS and BBP entries become add-on components, and the !! on price throws
                // for such an entry with a null price. Offers are cleared whenever top-up details
                // are found, even when no component was added.
                addTopUpDetails.ADD.forEach {
                    if (it.offerType.equals("VAS", true) || it.offerType.equals("BBP", true)) {
                        addOnComponents.value.add(
                            AddOnComponent(
                                tariffId = it.tariffId,
                                offerType = it.offerType,
                                price = it.price!!,
                                desc = it.desc,
                                languages = it.languages
                            )
                        )
                    }
                }

                if (!addOnComponents.value.isNullOrEmpty()) {
                    selectedPlan.addOnComponents = addOnComponents.value
                }
                selectedPlan.offers = null
            }
        }
    }

    private fun setConnectionFlow(
        isNew: Boolean,
        siData: Profile.SiData?,
        isMnp: Boolean,
        isPtm: Boolean,
        isLead: Boolean,
        item: CartSubItem
    ) {
        // The branches are tested in order, so an existing connection ignores the MNP, P2P and
        // lead flags. The non-existing branches only record connectionFlowType and show progress;
        // they leave the item's connection type and number unchanged.
        when {
            isNew -> {
                if (siData != null && siData.siNumber != null) {
                    if (featureFlags.isHomesCancellationEnabled()) {
                        handleSiDataWithHomes(item, siData)
                    } else {
                        handleSiData(item, siData)
                    }
                } else {
                    handleViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
                }
            }

            isMnp -> {
                connectionFlowType = "MNP"
                showProgressEvent.value = true
            }

            isPtm -> {
                connectionFlowType = "P2P"
                showProgressEvent.value = true
            }

            isLead -> {
                connectionFlowType = "LEAD"
                showProgressEvent.value = true
            }

            else -> {
                connectionFlowType = "NEW"
                showProgressEvent.value = true
            }
        }
    }

    private fun updateExistingConnection(
        isNew: Boolean,
        siData: Profile.SiData?,
        isMnp: Boolean,
        isPtm: Boolean,
        item: CartSubItem,
        isCategoryChanged: Boolean
    ) {
        when {
            isNew -> {
                if (siData != null && siData.siNumber != null) {
                    var taskCompleted = false
                    item.tasks?.forEach {
                        if (it.type == "DISCOVERY_V2" && it.status == "Closed") {
                            taskCompleted = true
                        }
                    }

                    // If the category changed and a DISCOVERY_V2 task is already Closed, the
                    // existing connection is not applied again.
                    if (isCategoryChanged && taskCompleted) return

                    if (featureFlags.isHomesCancellationEnabled()) {
                        handleSiDataWithHomes(item, siData)
                    } else {
                        handleSiData(item, siData)
                    }
                } else {
                    handleViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
                }
            }

            isMnp -> {
                // Unlike the legacy flow, these branches write the type onto the item and clear
                // its existing number.
                item.connectionType = "MNP"
                item.existingNumber = ""
                showProgressEvent.value = true
            }

            isPtm -> {
                item.connectionType = "P2P"
                item.existingNumber = ""
                showProgressEvent.value = true
            }

            else -> {
                item.connectionType = "NEW"
                item.existingNumber = ""
                showProgressEvent.value = true
            }
        }
    }

    private fun refreshChildSelection(position: Int) {
        if (isProcessing) {
            validateHomesPlanChange(getCartSubItemAt(position))
        } else {
            val newItems = getRealCartSubItem().childCartSubItems?.filter {
                it.connectionType == "EXISTING"
            }

            val availablePlans = getRealCartSubItem().childCartSubItems?.filter {
                !it.isSelected
            }

            // Outside upgrade mode, validation starts once no child is left unselected and at
            // least one child is EXISTING; only the EXISTING children are sent. With the family
            // journey on, a postpaid child at the given position must also have no children of its
            // own. For example, three selected children, one of them EXISTING, validate with that
            // one. Here the position indexes the fetched item's children, while in upgrade mode it
            // indexes the cart rows.
            if (isFamilyJourneyEnabled()) {
                val item = getRealCartSubItem().childCartSubItems?.getOrNull(position)
                if (item?.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
                    if (item?.childCartSubItems.isNullOrEmpty() && !newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                        validateHomeExisting(newItems)
                    }
                } else {
                    if (!newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                        validateHomeExisting(newItems)
                    }
                }
            } else if (!newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                validateHomeExisting(newItems)
            }
        }
    }

    /**
     * Cancelling and clearing first keeps two countdowns from running together.
     */
    private fun startTimer(totalTime: Long, interval: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = PlanCountdownTimer(totalTime, interval, this)
        countDownTimer?.start()
    }

    private fun handleHomesItemClick(itemIndex: Int) {
        val item = getCartSubItemAt(itemIndex) ?: return
        val checkSelect = item.isSelected
        if (!checkSelect) {
            // The connection is reset to NEW only when its type is set and is not EXISTING; a null
            // type is left as it is. Home carts are never reset.
            if (item.connectionType?.equals("EXISTING", true) == false && !isHomeCartItem()) {
                item.connectionType = "NEW"
                item.existingNumber = ""
            }

            // An unselected row opens the add sheet only in a home cart without a placed homes
            // order; otherwise the follow-up step runs. A selected row opens its edit sheet, or
            // the removal sheet for a bundled DTH in upgrade mode.
            if (cartItemState.value?.isHome == true && item.isHomesOrderPlaced != true) {
                getStbEvent().value = ActionData(
                    isHomeCartItem(),
                    serviceName = item.serviceName.orEmpty(),
                    positionParent = itemIndex
                )
            } else {
                processAdditionalStep(itemIndex)
            }
        } else {
            if (isProcessing && item.serviceName.equals(ServiceType.DTH.serviceType, true)) {
                getRealCartSubItem().existingPlan?.bundledServices?.forEach { servicePlan ->
                    val siId = servicePlan.siList?.get(0)?.id
                    if (siId.equals(item.homesSiId)) {
                        getStbEvent().value = ActionData(
                            isHomeCartItem(),
                            serviceName = item.serviceName.orEmpty(),
                            positionParent = itemIndex,
                            cartSubItem = item,
                            isRemoveAction = true
                        )
                        return
                    }
                }
            }

            getStbEvent().value = ActionData(
                isHomeCartItem(),
                serviceName = item.serviceName.orEmpty(),
                positionParent = itemIndex,
                cartSubItem = item
            )
        }
    }

    private fun handleItemClick(itemIndex: Int) {
        val item = getCartSubItemAt(itemIndex) ?: return
        val checkSelect = item.isSelected
        if (!checkSelect) {
            if (item.connectionType?.equals(
                    "EXISTING", true
                ) == false && !isHomeCartItem()
            ) {
                item.connectionType = "NEW"
                item.existingNumber = ""
            }

            // Unlike the family variant, the add sheet opens whenever no homes order is placed,
            // whether or not the cart is a home cart.
            if (item.isHomesOrderPlaced != true) {
                getStbEvent().value = ActionData(
                    isHomeCartItem(),
                    serviceName = item.serviceName.orEmpty(),
                    positionParent = itemIndex
                )
            } else {
                processAdditionalStep(itemIndex)
            }
        } else {
            if (isProcessing && item.serviceName.equals(ServiceType.DTH.serviceType, true)) {
                getRealCartSubItem().existingPlan?.bundledServices?.forEach { servicePlan ->
                    val siId = servicePlan.siList?.get(0)?.id
                    if (siId.equals(item.homesSiId)) {
                        getStbEvent().value = ActionData(
                            isHomeCartItem(),
                            serviceName = item.serviceName.orEmpty(),
                            positionParent = itemIndex,
                            cartSubItem = item,
                            isRemoveAction = true
                        )
                        return
                    }
                }
            }

            getStbEvent().value = ActionData(
                isHomeCartItem(),
                serviceName = item.serviceName.orEmpty(),
                positionParent = itemIndex,
                cartSubItem = item
            )
        }
    }

    // Collects the name/value pairs of nested plan detail maps into detailDesc
    internal fun flattenPlanDetails(
        detailDesc: ArrayList<CatalogPlanDetails>, map: Map<String, Any?>?
    ) {
        // A map with exactly two keys, name and value, becomes one row. Otherwise strings, doubles
        // and nulls become rows named after their key, nested Gson maps are walked recursively,
        // lists are searched for map elements, and other types such as Booleans are skipped. For
        // example, {"speed": "100", "x": {"name": "dataLimit", "value": 50.0}} yields a speed row
        // and a dataLimit row.
        if (map?.size == 2 && map.containsKey("name") && map.containsKey("value")) {
            detailDesc.add(
                CatalogPlanDetails(
                    name = (map["name"] as String?)?.fromJavaIdentifierToDisplayableString(),
                    value = map["value"]?.toString()
                )
            )
        } else {
            map?.forEach { (key, value) ->
                if (value !is String? && value !is Double?) {
                    if (value is LinkedTreeMap<*, *> || value == null) {
                        flattenPlanDetails(detailDesc, value as LinkedTreeMap<String, Any?>?)
                    } else if (value is ArrayList<*>) {
                        value.forEach {
                            if (it is LinkedTreeMap<*, *>) {
                                flattenPlanDetails(detailDesc, it as LinkedTreeMap<String, Any?>)
                            }
                        }
                    }
                } else {
                    detailDesc.add(
                        CatalogPlanDetails(
                            name = key.fromJavaIdentifierToDisplayableString(),
                            value = value?.toString()
                        )
                    )
                }
            }
        }
    }

    internal fun createBundleRequest(item: CartSubItem): SoftBundleValidationRequest {
        val bundleValidationRequest = SoftBundleValidationRequest(
            bundleFamily = if (isSoftBundle()) ServiceSubType.SOFT_BUNDLE.serviceSubType else "HARD_BUNDLE",
            correlationId = UUID.randomUUID().toString(),
            requestType = if (hasPendingUpdate) "CHANGE_BUNDLE" else null
        )
        // The overridable child pass fills the request's services list after the family,
        // correlation id and request type are set.
        validateSoftBundleChildren(item, bundleValidationRequest)
        return bundleValidationRequest
    }

    /**
     * The id is generated on the first call and then reused for the life of the view model.
     */
    private fun getCachedKey(): String {
        if (cachedKey == null) {
            cachedKey = otpUseCase.generateRequestId()
        }
        return cachedKey!!
    }
    private fun updateCartSubItem(cartId: String?) {
        // In a home cart the update targets the postpaid child; otherwise it targets the fetched
        // item itself. Moving freeAddons from the sub-item attributes into the plan attributes
        // also removes them from the attributes, so a second call finds nothing to move.
        val item = if (isHomeCartItem()) {
            getRealCartSubItem().childCartSubItems?.find {
                it.serviceName == ServiceType.POSTPAID.serviceType
            }
        } else {
            getRealCartSubItem()
        }
        if (item?.cartSubItemAttributes?.containsKey("freeAddons") == true) {
            if (item.plan == null) {
                item.plan = PlanItem()
            }
            if (item.plan?.attributes == null) {
                item.plan?.attributes = HashMap()
            }
            item.plan?.attributes?.put("freeAddons", item.cartSubItemAttributes?.get("freeAddons")!!)
            item.cartSubItemAttributes?.remove("freeAddons")
            item.plan?.linkedSubCartItemId = item.cartSubItemId
        }

        if (isFamilyJourneyEnabled()) {
            // LEAD child connections are removed before the update is sent
            if (getRealCartSubItem().childCartSubItems != null) {
                val iterator = getRealCartSubItem().childCartSubItems!!.iterator()
                while (iterator.hasNext()) {
                    val subItem = iterator.next()
                    if (subItem.connectionType == "LEAD") {
                        iterator.remove()
                    }
                }
            }
        }

        // The whole fetched item is sent, including the changes made to its postpaid child above.
        // Only the Boolean true counts as success.
        startBackgroundJob(
            apiCall = { adapterRepository().updateSubItem(getRealCartSubItem(), cartId) },
            onSuccess = {
                if (it is Boolean && it) {
                    messageEvent.value = "Your Order is Successfully updated"
                } else {
                    handleError(RuntimeException("Your Order could not be updated, Please try again"))
                }

            })
    }

    private fun validateNumber(
        applicantNumber: String, prvVendor: String, newVendor: Boolean
    ) {
        validateNumber(
            validatedNumber = applicantNumber,
            lob = prvVendor
        ) {
            // The callback gets false when the number has no cached profile or the LOB is blank.
            // Only an uncached number records the LOB and requests an OTP, so a cached number with
            // a blank LOB does nothing. SUCCESS is set right after the lookup, without waiting for
            // the OTP request.
            if (!it) {
                if (!profileMap.containsKey(applicantNumber)) {
                    setSelectedPlanId(prvVendor)
                    fetchProfile(applicantNumber, newVendor = newVendor)
                }
            }
        }
        getGlobalStateData().value = GlobalState(State.SUCCESS, "")
    }

    internal fun findNoDTHCase(item: CartSubItem) {
        val existingPlan = item.existingPlan
        // Applies in upgrade mode to a non-soft bundle. When the existing plan has a DTH service
        // but the cart has no DTH child, removal data is fetched for the first DTH service's
        // accountId.
        if (existingPlan != null && isProcessing && !isSoftBundle()) {
            val allDth = item.childCartSubItems?.filter {
                it.serviceName.equals(ServiceType.DTH.serviceType, ignoreCase = true)
            }
            val dth = existingPlan.bundledServices.filter {
                it.lob.equals(ServiceType.DTH.serviceType, ignoreCase = true)
            }
            if (allDth.isNullOrEmpty() && dth.isNotEmpty()) {
                executeJob {
                    getGlobalStateData().value = GlobalState(State.LOADING, "")
                    updateGlobalState(
                        (dthRemoveExistingHomePlanUseCase.getDTHRemoveExistingHomePlanData(dth[0].accountId)),
                        RemovePlanSuccessHandler(this@AddConnectionViewModel)
                    )
                }
            }

        }
    }

    internal suspend fun processCartItems(cartSubItem: CartSubItem) {
        val cartItem = prepareCartItem(false)
        val isCheckPending = getRealCartSubItem().serviceName == ServiceType.HOME.serviceType

        // Selected postpaid rows that are not TOC and have no children are checked. With the
        // family journey on, NEW, MNP, P2P and EXISTING rows go to the combined-journey check, and
        // other types go to the existing-connection feasibility check. Without it, only NEW rows
        // go to the combined check. Broadband rows get their top-ups and plan location.
        cartItem.cartSubItems.forEachIndexed { index, item ->
            if (item.serviceName == ServiceType.POSTPAID.serviceType &&
                !item.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)
            ) {
                if (item.isSelected) {
                    if (item.childCartSubItems.isNullOrEmpty()) {
                        if (isFamilyJourneyEnabled()) {
                            if (item.connectionType.equals("NEW", true) ||
                                item.connectionType.equals("MNP", true) ||
                                item.connectionType.equals("P2P", true) ||
                                item.connectionType.equals("EXISTING", true)
                            ) {
                                item.planDetails?.let {
                                    // For a home sub-item, the brand is first set to the plan's
                                    // serviceAccountType, or to an empty string. A blank brand
                                    // skips the combined check.
                                    if (isCheckPending) {
                                        it["brand"] = (it["plan"] as Map<*, *>?)
                                            ?.get("serviceAccountType") as String? ?: ""
                                    }
                                    (it["brand"] as? String)?.let { brand ->
                                        if (brand.isNotBlank()) {
                                            val vmName = UUID.randomUUID().toString()
                                            // checkCombinedCase suspends, so the rows are checked
                                            // one after another within this loop.
                                            checkCombinedCase(brand, vmName, item)
                                        }
                                    }
                                }
                            } else {
                                applyPostpaidExistingConnection(item, index)
                            }
                        } else {
                            if (item.connectionType.equals("NEW", true)) {
                                item.planDetails?.let {
                                    if (isCheckPending) {
                                        it["brand"] = (it["plan"] as Map<*, *>?)
                                            ?.get("serviceAccountType") as String? ?: ""
                                    }
                                    (it["brand"] as? String)?.let { brand ->
                                        if (brand.isNotBlank()) {
                                            val vmName = UUID.randomUUID().toString()
                                            checkCombinedCase(brand, vmName, item)
                                        }
                                    }
                                }
                            } else {
                                applyPostpaidExistingConnection(item, index)
                            }
                        }
                    }
                }
            } else if (item.serviceName == ServiceType.BROADBAND.serviceType) {
                item.planDetails?.let {
                    (it["topups"])?.let { topUp ->
                        @Suppress("UNCHECKED_CAST")
                        item.topUps = (topUp as MutableList<TopUpDetails>)
                    }
                }
                applyPlanLocation(item)
            }
        }
        // A non-home cart is posted at once. A home cart is not posted here; the homes config call
        // receives it instead.
        if (!isCheckPending) {
            cartItemState.postValue(cartItem)
            getGlobalStateData().postValue(GlobalState(State.SUCCESS, ""))
        } else {
            getHomesConfig(cartItem, getRealCartSubItem().cartSubItemId, null, null)
        }
    }

    /**
     * Free-addon attributes are read first and add-on services second. Only VAS entries become
     * offers, each marked AVAILED. A missing value or no VAS entry returns null. For example, one
     * VAS and one BBP entry give one offer.
     */
    private fun getOTT(
        freeAddOn: Map<String, Any?>?, addOnServices: Map<String, Any?>?
    ): List<PlanOffer>? {
        val addTopUpDetails = freeAddOn?.get("addTopUpDetails") ?: addOnServices?.get("addTopUpDetails")
        if (addTopUpDetails != null) {
            val type = object : TypeToken<AddTopUpDetails>() {}.type
            val details = gson.fromJson<AddTopUpDetails>(gson.toJson(addTopUpDetails), type)
            val planOffers by lazy { ArrayList<PlanOffer>() }
            details.ADD.forEach {
                if (it.offerType.equals("VAS", true)) {
                    planOffers.add(
                        PlanOffer(
                            code = it.tariffId, type = "VAS", status = "AVAILED"
                        )
                    )
                }
            }
            return if (planOffers.isNullOrEmpty()) null else planOffers
        }
        return null

    }

    private fun setFreeAddons(position: Int, freeAddonsList: ArrayList<Booster>) {
        val freeAddOns = hashMapOf<String, Int?>()
        // dispUnit values are summed per category, matched by substring and ignoring case. For
        // example, Free Child Discount boosters of 2 and 3 plus a Free Child Data Discount of 5
        // give {"Voice and Data": 5, "Data": 5}. The map replaces any earlier freeAddons entry,
        // and updateCartSubItem later moves it into the plan.
        freeAddonsList.forEach {
            when {
                it.packType.contains("Free Child Discount", true) -> {
                    freeAddOns["Voice and Data"] =
                        (freeAddOns["Voice and Data"] ?: 0) + it.dispUnit
                }

                it.packType.contains("Free Child Data Discount", true) -> {
                    freeAddOns["Data"] = (freeAddOns["Data"] ?: 0) + it.dispUnit
                }
            }
        }
        if (getCartSubItemAt(position)?.cartSubItemAttributes == null) {
            getCartSubItemAt(position)?.cartSubItemAttributes = HashMap()
        }
        getCartSubItemAt(position)?.cartSubItemAttributes?.put("freeAddons", freeAddOns)
    }

    private fun handleConnectionList(
        connectionValue: String, connectionType: String, siListValue: Pair<String, List<Profile.SiData>?>
    ) {
        // A null or empty list raises an error naming the LOB and the number; otherwise the pair
        // is offered to the screen.
        if (siListValue.second.isNullOrEmpty()) {
            handleError(RuntimeException("No $connectionType Connections linked with MSISDN $connectionValue"))
        } else {
            serviceabilityLiveData.value = Pair(siListValue.first, siListValue.second.orEmpty())
        }
    }
    private fun checkBundledPlans() {
        // With no bundle held yet, the bundle is fetched first, and that path validates
        // afterwards; otherwise the validation runs directly.
        if (bundledPlanEvent.value?.plans.isNullOrEmpty()) checkoutPlanChangeItem()
        else updatePlansInfo()

    }
    private var productName: String? = null

    private fun validateHomesPlanChange(cartSubItem: CartSubItem?) {
        var hasRemovePostCart = 0
        getRealCartSubItem().childCartSubItems?.let { cartSubItems ->
            var isPriorAddPlan = true
            cartSubItems.forEach {
                if (it.isSelected) {
                    hasRemovePostCart++
                }
                if (!isPriorAddPlan || it.connectionType != "NEW") {
                    isPriorAddPlan = false
                }
            }
        }
        // The change is validated only when more than one child is selected. The request is built
        // on the IO dispatcher, and the row passed in goes to HomesPlanChangeResponseHandler
        // together with the result.
        if (hasRemovePostCart > 1) {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                val homesPlanChangeRequest = withContext(Dispatchers.IO) {
                    HomesPlanChangeRequest(this@AddConnectionViewModel).invoke()
                }
                val apiResponseStateObject = adapterRepository().validateHome(
                    homesPlanChangeRequest
                )
                updateGlobalState(
                    apiResponseStateObject,
                    HomesPlanChangeResponseHandler(this@AddConnectionViewModel, cartSubItem)
                )
            }
        }
    }

    private fun verifyCombinedCase(cartId: String, subItemId: String, index: Int) {
        val appendSubitem = getCartSubItemAt(index)
        appendSubitem?.let {
            // Runs when subServiceName is null, or when it is none of dongle COIP, dongle retail
            // or COIP and does not contain "add". For example, "retail" runs, while "COIP" and
            // "addon" are skipped. LOADING is tagged combinedcase.
            if ((!it.subServiceName.equals(
                    ServiceSubType.DONGLE_COIP.displayName,
                    true
                ) && !it.subServiceName.equals(
                    ServiceSubType.DONGLE_RETAIL.displayName,
                    true
                ) && !it.subServiceName.equals(
                    ServiceSubType.COIP.displayName,
                    true
                )) && it.subServiceName != null && !it.subServiceName!!.contains("add", true)
                || it.subServiceName == null
            ) {
                executeJob {
                    globalStateData.value = GlobalState(State.LOADING, "", requestId = "combinedcase")
                    val apiResponseStateObject = adapterRepository().getCombinedJourney(
                        cartId, subItemId
                    )
                    updateGlobalState(
                        apiResponseStateObject,
                        CombinedJourneyResponseHandler(this@AddConnectionViewModel, index)
                    )
                }
            }
        }
    }

    private fun processHomeDiscovery(item: CartItem) {
        item.cartSubItems.forEach { subitem ->
            subitem.tasks?.forEach { task ->
                if (task.type == "DISCOVERY" && task.status == "Closed") {
                    subitem.isSelected = true
                }
            }
        }

        // For a home discovery soft bundle with no placed homes order and isDiscoveryDone not
        // true, an OTP is requested for the alternate phone so that its profile can be fetched.
        if (CartSubItemKt.isHomeDiscovery(getRealCartSubItem())) {
            val placedHomesOrder = item.cartSubItems.firstOrNull { it.isHomesOrderPlaced == true }
            if (placedHomesOrder == null) {
                if (getRealCartSubItem().subServiceName?.equals(
                        ServiceSubType.SOFT_BUNDLE.serviceSubType,
                        true
                    ) == true
                ) {
                    val isDiscoveryDone =
                        getRealCartSubItem().cartSubItemAttributes?.get("isDiscoveryDone") as Boolean?

                    if (isDiscoveryDone != true) {
                        item.alternatePhoneNo?.let { phoneNo ->
                            fetchProfile(phoneNo, newVendor = true)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun enrichPlanDetails(item: CartItem, configData: ConfigData): CartItem {
        // A sub-item without planDetails gets a new map. Postpaid rows get a brand from the plan's
        // serviceAccountType, broadband rows get the top-ups whose planId matches, and DTH rows
        // get the box prices.
        item.cartSubItems.forEach { subitem ->
            val existingHashMap = (subitem.planDetails ?: HashMap())
            if ("postpaid".equals(subitem.serviceName, true)) {
                val serviceAccountType =
                    ((existingHashMap["plan"] as Map<String, String>?)?.get("serviceAccountType")
                        ?: "")
                existingHashMap["brand"] = serviceAccountType
            } else if (subitem.serviceName?.let { it.getLobMapping() }.equals("broadband", true)) {
                    configData.TOPUP_DETAILS?.forEach { topupDetails ->
                            subitem.planId?.let { planId ->
                                if (planId == topupDetails.planId) {
                                    existingHashMap["topUpDetails"] = topupDetails.topUpDetails
                                }
                            }
                        }
                } else if ("dth".equals(subitem.serviceName, true)) {
                existingHashMap["stbDetails"] = configData.DTH_BOX_PRICES
            }
            subitem.planDetails = existingHashMap
        }
        return item
    }

    private fun findSiDataByLob(
        selectedMobileNumber: String, lob: String
    ): Pair<String, List<SiData>?>? {
        // Returns null for a blank LOB or an uncached number. Otherwise it returns the number
        // paired with its SIs whose mapped LOB equals lob; the list is null when the profile has
        // no siList and may be empty. handleConnectionList treats both null and empty as an error.
        return if (lob.isNotBlank() && profileMap.containsKey(
                selectedMobileNumber
            )
        ) {
            var listOfSiData: MutableList<SiData>? = null
            profileMap[selectedMobileNumber]?.siList?.let { siList ->
                listOfSiData = mutableListOf()
                siList.forEach {
                    if (it.lob?.getLobMapping() == lob) {
                        listOfSiData?.add(it)
                    }
                }
            }
            Pair(selectedMobileNumber, listOfSiData)
        } else null
    }


    private fun applyExistingPlan(
        item: CartSubItem, data: SiData, shouldExecuteSuccess: Boolean
    ) {
        // The item is marked as a selected EXISTING connection with the SI's number and data. The
        // plan attributes record the existing plan type, the STB upgrade and the DTH lenient flag.
        item.connectionType = "EXISTING"
        item.isSelected = true
        item.existingNumber = data.siNumber
        item.siData = data
        if (data.existingPlanType != null) {
            PlanItemExtKt.getOrCreatePlanAttributes(item)["existingPlanType"] = data.existingPlanType
            PlanItemExtKt.getOrCreatePlanAttributes(item)["servicePlanName"] = data.plan?.servicePlanName
            PlanItemExtKt.getOrCreatePlanAttributes(item)["servicePlanId"] = data.plan?.servicePlanId
        }
        if (data.upgradeRequired == true) {
            PlanItemExtKt.getOrCreatePlanAttributes(item)["isStbUpgrade"] = true
            item.plan!!.prodType = data.newStbType
        }
        if (data.lob.equals(ServiceType.DTH.serviceType, true)) {
            PlanItemExtKt.getOrCreatePlanAttributes(item)["fixedPlanLenientAllowed"] =
                data.fixedPlanLenientAllowed
            // The gtmLive flag is written into the plan map of planDetails, which is cast as a
            // Gson LinkedTreeMap.
            val plan = item.planDetails?.get("plan") as LinkedTreeMap<String, Any?>?
            plan?.put("gtmLive", data.plan?.gtmLive == true)
        }
        // When true, the verified event closes the sheet; when false, the screen shows progress
        // instead.
        if (shouldExecuteSuccess) {
            numberVerifiedEvent.value = true
        } else {
            showProgressEvent.value = true
        }
    }

    fun selectExistingConnection(
        selectedPlanPos: Int,
        isExistingConnection: Boolean,
        siData: SiData?,
        isPrimary: Boolean,
        isFixedPlan: Boolean,
        isSkipFeasibility: Boolean,
        isLegacyFlow: Boolean,
        leadMobileNumber: String?,
        isSkipPlanCheck: Boolean
    ) {
        getCartSubItemAt(selectedPlanPos)?.let { item ->
            item.leadMobileNumber = leadMobileNumber
            if (isLegacyFlow) {
                // Arguments are passed by position, so the screen's MNP, P2P and lead checks reach
                // setConnectionFlow as isPrimary, isFixedPlan and isSkipFeasibility. The new flow
                // receives MNP and P2P the same way and takes isSkipPlanCheck as its
                // category-changed flag.
                setConnectionFlow(
                    isExistingConnection, siData, isPrimary, isFixedPlan, isSkipFeasibility, item
                )
            } else {
                updateExistingConnection(
                    isExistingConnection, siData, isPrimary, isFixedPlan, item, isSkipPlanCheck
                )
            }
        }
    }

    /**
     * productName feeds both leadServiceName, which updateLeadIds matches, and isPostpaidOnly.
     */
    fun setLeadDetails(leadId: String, productName: String) {
        this.leadId = leadId
        this.productName = productName
        this.leadServiceName = productName
    }

    fun removeDthExistingHomePlan(cartSubItem: CartSubItem) {
        cartSubItem.homesSiId?.let {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                // Only the part before the first hyphen is sent. For example, "S1-2" becomes "S1".
                // A null homesSiId starts no call.
                val homesSiId = it.split("-")[0]
                val apiResponseStateObject =
                    dthRemoveExistingHomePlanUseCase.getDTHRemoveExistingHomePlanData(
                        homesSiId
                    )
                updateGlobalState(
                    apiResponseStateObject,
                    RemovePlanMasterDataCallback(this@AddConnectionViewModel)
                )
            }
        }
    }

    protected open fun validateSoftBundleChildren(
        cartSubItem: CartSubItem,
        softBundleValidationReqModel: SoftBundleValidationRequest
    ) {
        val existingConnections = HashSet<String>()
        val existingChildConnections = HashSet<String>()
        val existingItems = ArrayList<ServicePlan>()
        // The existing SIs, child SIs and bundled services all come from the fetched item's plan,
        // whichever item is passed in.
        getRealCartSubItem().existingPlan?.let { existingPlan ->
            existingConnections.addAll(existingPlan.existingSiList)
            existingPlan.existingChildSiList?.let { existingChildConnections.addAll(it) }
            existingItems.addAll(existingPlan.bundledServices)
        }

        // Children are added first, and the index plus one becomes each EXISTING entry's
        // uniqueIdentifier. The !! on the child list and on each child's serviceName throws when
        // either is null.
        cartSubItem.childCartSubItems!!.forEachIndexed { idx, childItem ->
            addServiceToValidationRequest(
                cartSubItem, childItem, childItem.serviceName!!, idx + 1,
                softBundleValidationReqModel, existingConnections, existingChildConnections,
                existingItems, getRealCartSubItem().existingPlan?.bundleId
            )
        }

        // This pass must follow the child pass. addServiceToValidationRequest removes every SI it
        // keeps from existingConnections, so the SIs left here are the ones sent as DEL entries.
        cartSubItem.existingPlan?.let {
            addRemovalBundleServices(
                it, softBundleValidationReqModel, existingConnections,
                getRealCartSubItem().existingPlan?.bundleId
            )
        }

        if (existingChildConnections.size > 0) cartSubItem.existingPlan?.let {
            addExistingBundleServices(
                it, softBundleValidationReqModel, existingChildConnections,
                getRealCartSubItem().existingPlan?.bundleId
            )
        }
    }

    /**
     * Update the total price state of cart
     */
    open fun updateTotalPrice() {
        // For a home product, the cart price is counted once and the rows' own prices are skipped,
        // while booster prices and top-up amounts are still added. For example, a non-home row at
        // 500 with a 50 booster and a 100 top-up gives 650. Children add their price when the
        // family journey is off and the parent is EXISTING, or when it is on and the child is a
        // postpaid or home child that is not LEAD and has isFreeAddOn exactly false.
        var finalPrice = 0.0
        cartItemState.value?.apply {
            val isHomePlan = productName.equals(ServiceType.HOME.serviceType, true)
            finalPrice += if (isHomePlan) itemPrice else 0.0
            cartSubItems.forEach { subItem ->
                var itemsPrice = if (isHomePlan) 0.0 else subItem.itemPrice
                subItem.plan?.apply {
                    boosters?.forEach { itemsPrice += it.pricePoint }
                    topUpDetails?.forEach { itemsPrice += it.amount ?: 0.0 }
                }
                subItem.childCartSubItems?.forEach {
                    var childItemPrice = 0.0
                    // Children of an existing connection are charged when the family journey is off
                    if (!featureFlags.isFamilyJourneyEnabled() && subItem.connectionType.equals("EXISTING", true)) {
                        childItemPrice += it.itemPrice
                    }
                    // Family Journey specific condition
                    if (featureFlags.isFamilyJourneyEnabled()
                        && (it.serviceName.equals(ServiceType.POSTPAID.serviceType,true)
                                ||it.serviceName.equals(ServiceType.HOME.serviceType,true))
                        && !it.connectionType.equals("LEAD",true)
                        && it.isFreeAddOn==false){
                        childItemPrice += it.itemPrice
                    }

                    it.plan?.apply {
                        boosters?.forEach { childItemPrice += it.pricePoint }
                        topUpDetails?.forEach { childItemPrice += it.amount ?: 0.0 }
                    }
                    itemsPrice += childItemPrice
                }
                finalPrice += itemsPrice
            }
        }
        priceState.postValue(finalPrice)
    }

    protected fun addRemovalBundleServices(
        existingPlan: ExistingPlan,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingConnections: HashSet<String>,
        existingFamilyName: String?
    ) {
        // add removal bundle types
        existingPlan.bundledServices.forEachIndexed { index, removeServiceEntry ->
            removeServiceEntry.siList?.get(0)?.let { si ->
                if (existingConnections.contains(si.id)) {
                    // A DEL entry is added for each bundled service whose first SI is still in
                    // existingConnections. Telemedia keeps its raw LOB and other LOBs are mapped;
                    // the !! on lob throws when it is null. The identifier uses the position in
                    // bundledServices, as in DEL0 and DEL2, and a missing cost becomes "0".
                    val serviceEntry = SoftBundleValidationRequest.ServiceEntry(
                            existingPlan.primaryCustomerDetails.phoneNumber,
                            if (removeServiceEntry.lob.equals("telemedia", true)) {
                                removeServiceEntry.lob!!
                            } else { removeServiceEntry.lob!!.getLobMapping() },
                            type = "EXISTING",
                        ).apply {
                            siList = mutableListOf(Si(si.id, si.subLob, si.type))
                            homesId = this@AddConnectionViewModel.homesId
                            bundleId =
                                resolveFamilyName(softBundleValidationReqModel.bundleFamily, removeServiceEntry.bundleId ?: existingFamilyName)
                            uniqueIdentifier = "DEL$index"
                            bundleType = "DEL"
                            previewPlanCost = removeServiceEntry?.plan?.cost?.value ?: "0"
                        }
                    softBundleValidationReqModel.services.add(serviceEntry)
                }
            }
        }
    }

    /**
     * Adds the existing child connections of the plan as EXISTING services to the bundle validation request
     */
    protected fun addExistingBundleServices(
        existingPlan: ExistingPlan,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingChildConnections: HashSet<String>,
        parentFamilyName: String?
    ) {
        // The same selection as the removals, but against the child SIs. The entries are typed
        // EXISTING, carry no bundle type, and are added by the second apply.
        existingPlan.bundledServices.forEachIndexed { _, plan ->
            plan.siList?.get(0)?.also { si ->
                if (existingChildConnections.contains(si.id))
                    SoftBundleValidationRequest.ServiceEntry(
                        existingPlan.primaryCustomerDetails.phoneNumber,
                        if (plan.lob.equals("telemedia", true)) {
                            plan.lob!!
                        } else { plan.lob!!.getLobMapping() },
                        type = "EXISTING"
                    ).apply {
                        siList = mutableListOf(
                            Si(si.id, si.subLob, si.type),
                        )
                        homesId = this@AddConnectionViewModel.homesId
                        bundleId =
                            resolveFamilyName(softBundleValidationReqModel.bundleFamily, plan.bundleId ?: parentFamilyName)
                    }.apply {
                        softBundleValidationReqModel.services.add(this)
                    }
            }
        }
    }

    /** Returns the selected boosters of the given list */
    fun getSelectedBoosters(boosters: List<Booster>): List<Booster> {
        return boosters.mapNotNull { booster -> if (booster.selected) booster else null }
    }

    /**
     * Nulling the timer lets cancel and startTimer be called repeatedly without touching a stopped
     * countdown.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    open fun removeSubItem(
        index: Int, childIndex: Int, removeDTH: DTHRemovePlanData?
    ) {
        getCartSubItemAt(index)?.apply {
            showProgressEvent.value = false
            // With DTH removal data, the row is cleared, one child is removed (or all when
            // childIndex is below 0), and the data is appended to the row's removal list, which is
            // created when null. Without it, only NEW rows or rows of a home cart are cleared, so
            // an EXISTING row stays. removeAt throws for a child index outside the list.
            if (removeDTH != null) {
                this.isSelected = false
                this.isCombined = false
                this.plan = null
                if (childIndex >= 0) {
                    this.childCartSubItems?.removeAt(childIndex)
                } else {
                    this.childCartSubItems?.clear()
                }
                if (isProcessing()) {
                    this.existingNumber = ""
                    this.siData = null
                }
                updateTotalPrice()
                getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index, -1)
                this.dthRemoveExistingPlanData?.add(removeDTH) ?: kotlin.run {
                    this.dthRemoveExistingPlanData = arrayListOf<DTHRemovePlanData>(removeDTH)
                }
            } else {
                if (this.connectionType.equals("NEW", true) || isHomeCartItem()) {
                    this.isSelected = false
                    this.isCombined = false
                    this.plan = null
                    this.childCartSubItems?.clear()
                    if (isProcessing()) {
                        this.existingNumber = ""
                        this.siData = null
                    }
                    updateTotalPrice()
                    getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index, -1)
                }
            }
        }
    }

    open fun removeUnconnectedSubItem(
        index: Int, childIndex: Int, removeDTH: DTHRemovePlanData?
    ) {
        getCartSubItemAt(index)?.apply {
            showProgressEvent.value = false
            if (removeDTH != null) {
                this.isSelected = false
                this.isCombined = false
                this.plan = null
                if (childIndex >= 0) {
                    this.childCartSubItems?.removeAt(childIndex)
                } else {
                    this.childCartSubItems?.clear()
                }
                if (isProcessing()) {
                    this.existingNumber = ""
                    this.siData = null
                }
                updateTotalPrice()
                getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index, -1)
                this.dthRemoveExistingPlanData?.add(removeDTH) ?: kotlin.run {
                    this.dthRemoveExistingPlanData = arrayListOf<DTHRemovePlanData>(removeDTH)
                }
            } else {
                // Unlike removeSubItem, MNP, P2P and LEAD rows are also cleared here without DTH
                // removal data.
                if (this.connectionType.equals("NEW", true) || this.connectionType.equals(
                        "MNP",
                        true
                    ) || this.connectionType.equals("P2P", true) || this.connectionType.equals(
                        "LEAD", true
                    ) || isHomeCartItem()
                ) {
                    this.isSelected = false
                    this.isCombined = false
                    this.plan = null
                    this.childCartSubItems?.clear()
                    if (isProcessing()) {
                        this.existingNumber = ""
                        this.siData = null
                    }
                    updateTotalPrice()
                    getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index, -1)
                }
            }
        }
    }

    /**
     * Runs only when the plan map has a cityName. The pincode and city are copied onto the plan,
     * which is created if needed, together with the sub-item attributes.
     */
    open fun applyPlanLocation(cartSubItem: CartSubItem) {
        val planData = cartSubItem.planDetails?.get("plan") as Map<*, *>?
        if (planData != null && planData["cityName"] != null) {
            PlanItemExtKt.getOrCreatePlan(cartSubItem).apply {
                pinCode = planData["pinCode"] as String?
                cityName = planData["cityName"] as String?
                PlanItemExtKt.copyPlanAttributes(PlanItemExtKt.getOrCreateAttributes(this), cartSubItem.cartSubItemAttributes)
            }
        }
    }

    fun filterMandatoryBoosters(
        boosterRequest: BoosterRequest, responseBoosters: List<Booster>?
    ) {
        // A home request that is not ADDON keeps only the mandatory boosters; any other request
        // publishes the list as it is, null included. For example, isHome 1 with type PLAN keeps
        // the mandatory ones, and type ADDON keeps them all.
        boosterList.value = if (boosterRequest.isHome > 0 && boosterRequest.requestType != "ADDON"
        ) responseBoosters?.filterTo(arrayListOf()) { it.mandatory } else responseBoosters
    }

    fun validateNumber(
        validatedNumber: String,
        lob: String,
        isLoaded: ((Boolean) -> Unit)?
    ) {
        findSiDataByLob(
            validatedNumber, lob
        )?.also {
            // The callback fires before the list is handled, with true whenever the lookup
            // succeeds, even if the list then turns out to be empty.
            isLoaded?.invoke(true)
            handleConnectionList(
                validatedNumber, lob, it
            )
        } ?: kotlin.run { isLoaded?.invoke(false) }
    }
    /**
     * The third fallback for a DTH entry's pincode: after planDetails and the plan attributes,
     * before the sub-item attributes.
     */
    private var defaultDthPincode: String? = null



    /**
     * A child with no SI data and a blank homesSiId is sent as a NEW connection with an ADD entry
     * and its plan. Otherwise it is sent as an EXISTING entry keyed by its SI, which may become a
     * plan change.
     */
    protected fun addServiceToValidationRequest(
        parentItem: CartSubItem,
        lobItem: CartSubItem,
        serviceName: String,
        siN: Int,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingConnections: HashSet<String>,
        existingChildConnections: HashSet<String>,
        changePlanList: ArrayList<ServicePlan>?,
        planId: String?
    ) {
        // No SI yet: the connection is new and its plan is added to the bundle
        if (lobItem.siData == null &&
            (lobItem.cartSubItemAttributes?.get("homesSiId") as String?).isNullOrBlank()
        ) {
            val sbPlan = lobItem.sbPlan ?: lobItem.plan
            val planMap = lobItem.planDetails?.get("plan") as Map<String, Any?>?
            val pId = if (lobItem.serviceName != ServiceType.DTH.serviceType) {
                sbPlan?.uniquePlanId ?: lobItem.planId ?: planMap?.get("servicePlanId") as String? ?: ""
            } else {
                sbPlan?.attributes?.get("planCode") as String?
                    ?: sbPlan?.planCode
                    ?: lobItem.cartSubItemAttributes?.get("planCode") as String?
                    ?: lobItem.planId
                    ?: ""
            }

            val servicePlanName = sbPlan?.planName ?: planMap?.get("servicePlanName") as String? ?: ""
            // The !! on the parent's alternate phone number throws when it is missing.
            val serviceItem = SoftBundleValidationRequest.ServiceEntry(
                parentItem.alternatePhoneNo!!,
                serviceName,
                "NEW"
            )
            serviceItem.bundleType = "ADD"
            val servicePlanArray = ArrayList<Plan>()
            // The resource lookups below match with containsValue, so a resource map holding the
            // wanted name under any key is picked.
            val resources = planMap?.get("resources") as List<Map<String, Any?>>?
            val servicePlan = Plan(
                pId, servicePlanName, ResourceEntry(
                    "cost",
                    "monthly", lobItem.itemPrice.toString()
                )
            )
            var servicePlanType = planMap?.get("servicePlanType") as String?
            if (servicePlanType == null) {
                servicePlanType = sbPlan?.serviceSubType
                if (servicePlanType == null) {
                    servicePlanType = lobItem.subServiceType
                }
            }
            servicePlan.servicePlanType = servicePlanType
            var ldapCode = sbPlan?.ldapCode
            if (ldapCode == null) {
                ldapCode = planMap?.get("ldapCode") as String?
            }
            servicePlan.ldapCode = ldapCode
            servicePlan.resources = ArrayList()

            when {
                // The first matching branch wins, so a plan typed DTH takes the DTH branch even
                // when the row's service name is broadband.
                sbPlan?.serviceType == ServiceType.DTH.serviceType ||
                        lobItem.serviceName == ServiceType.DTH.serviceType -> {
                    servicePlan.servicePlanUserType = "PARENT"
                    // For a new DTH entry, the STB code defaults to "HD" and prodType to
                    // "HD_SMART". The plan-change path below defaults both to an empty string.
                    val stbType = lobItem.planDetails?.get("stbCategory") as String?
                        ?: sbPlan?.resourcesMap?.stbCode
                        ?: resources?.find { it.containsValue("stbCode") }?.get("value") as String?
                        ?: (lobItem.cartSubItemAttributes?.get("resourcesMap") as Map<String, Any?>?)
                            ?.get("stbCode") as String?
                        ?: "HD"
                    servicePlan.resources!!.add(
                        ResourceEntry("stbCode", value = stbType)
                    )
                    // Set up offers and language data for DTH service
                    servicePlan.offers = getOTT(sbPlan?.attributes, lobItem.cartSubItemAttributes)
                    setLangData(servicePlan, sbPlan?.attributes, lobItem.cartSubItemAttributes)
                    // For a new DTH entry planDetails must be non-null, because of the !!.
                    serviceItem.pinCode = lobItem.planDetails!!["dthPincode"] as String?
                        ?: lobItem.plan?.attributes?.get("dthPincode") as String?
                        ?: defaultDthPincode
                        ?: lobItem.cartSubItemAttributes?.get("dthPincode") as String?
                        ?: ""
                    var prodType = lobItem.planDetails?.get("stbType") as String?
                    if (prodType == null) {
                        prodType = sbPlan?.prodType
                        if (prodType == null) {
                            prodType = lobItem.cartSubItemAttributes?.get("prodType") as String? ?: (lobItem.planDetails?.get("prodType") as String? ?: "HD_SMART")
                        }
                    }
                    serviceItem.prodType = prodType
                    servicePlan.pinCode = serviceItem.pinCode
                }

                sbPlan?.serviceType == ServiceType.BROADBAND.serviceType ||
                        lobItem.serviceName == ServiceType.BROADBAND.serviceType -> {
                    val speed = sbPlan?.dslSpeed
                        ?: (resources?.find { it.containsValue("speed") }
                            ?.get("value") as String?)
                    servicePlan.dslSpeed = speed
                    servicePlan.resources!!.add(
                        ResourceEntry(
                            "data",
                            value = sbPlan?.dslData
                                ?: resources?.find { it.containsValue("data") }
                                    ?.get("value") as String? ?: ""
                        )
                    )
                    servicePlan.resources!!.add(
                        ResourceEntry(
                            "speed",
                            value = servicePlan.dslSpeed ?: ""
                        )
                    )
                    serviceItem.pinCode = lobItem.plan?.pinCode ?: planMap?.get("pinCode") as String?
                    serviceItem.cityName = lobItem.plan?.cityName ?: planMap?.get("cityName") as String?
                }

                (sbPlan?.serviceType == ServiceType.POSTPAID.serviceType ||
                        lobItem.serviceName == ServiceType.POSTPAID.serviceType) && resources != null -> {
                    val resourcesPostPaid =
                        resources?.find { it.containsValue("addOnConnections") }
                    if (resourcesPostPaid != null) {
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                resourcesPostPaid["name"] as String? ?: "",
                                resourcesPostPaid["frequency"] as String?,
                                resourcesPostPaid["value"] as String? ?: ""
                            )
                        )
                    }
                }
            }

            servicePlanArray.add(servicePlan)
            // The bundle id is the parent's planId, or else the bundle id for this service found
            // in changePlanList, filtered through resolveFamilyName.
            serviceItem.bundleId = resolveFamilyName(
                softBundleValidationReqModel.bundleFamily,
                parentItem.planId ?: getBundleIdForService(changePlanList, serviceName)
            )
            serviceItem.plans = servicePlanArray
            softBundleValidationReqModel.services.add(serviceItem)
            // New connections end here; the code below handles SI-backed ones.
            return
        }

        val siNumber = lobItem.siData?.siNumber ?: (lobItem.cartSubItemAttributes?.get(
            "homesSiId") as String?)
        // The SI comes from siData or from the homesSiId attribute. When neither is present,
        // nothing is added.
        if (siNumber != null) {
            val serviceItem = SoftBundleValidationRequest.ServiceEntry(
                parentItem.alternatePhoneNo!!,
                serviceName,
                "EXISTING"
            )
            val siList = ArrayList<Si>()
            val servicetype = lobItem.serviceName
            // For example, a serviceName of "postpaidcoip" gives category "mobility", "telemedia"
            // gives "dsl", and "broadband" gives "".
            siList.add(Si(siNumber, (servicetype ?: "").toConnectionCategory(), "primary"))
            serviceItem.siList = siList
            serviceItem.uniqueIdentifier = siN.toString()

            serviceItem.bundleId = resolveFamilyName(softBundleValidationReqModel.bundleFamily, parentItem.planId ?: planId)
            val siData = lobItem.siData
            if(siData != null){
                if (siData.upgradeRequired == true) {
                    val newStbType = siData.newStbType
                    serviceItem.prodType = newStbType
                    serviceItem.upgradeRequired = true
                }
                serviceItem.fixedPlanLenientAllowed = siData.fixedPlanLenientAllowed
            }

            var isSelectionChanged = false

            // An SI from the existing plan is removed from the set, so addRemovalBundleServices
            // does not send it as DEL. It becomes a plan change, as does an EXISTING connection
            // chosen for a hard bundle.
            if (existingConnections.contains(siNumber)) {
                serviceItem.homesId = homesId
                existingConnections.remove(siNumber)
                isSelectionChanged = true
            }
            // An existing connection chosen for a hard bundle is sent as a plan change too
            else if (lobItem.connectionType?.equals("EXISTING", true) == true &&
                softBundleValidationReqModel.bundleFamily?.equals(
                    "HARD_BUNDLE",
                    true
                ) == true
            ) {
                isSelectionChanged = true
            }

            if (isSelectionChanged) {
                serviceItem.bundleType = ServiceType.PLAN_CHANGE.serviceType
                val sbPlan = lobItem.sbPlan ?: lobItem.plan
                val planMap = lobItem.planDetails?.get("plan") as Map<String, Any?>?
                /*servicePlanId*/
                var pId: String = if (lobItem.serviceName != ServiceType.DTH.serviceType) {
                    sbPlan?.uniquePlanId ?: lobItem.planId ?: planMap?.get("servicePlanId") as String? ?: ""
                } else {
                    sbPlan?.attributes?.get("planCode") as String?
                        ?: sbPlan?.planCode
                        ?: lobItem.cartSubItemAttributes?.get("planCode") as String?
                        ?: lobItem.planId
                        ?: ""
                }

                var servicePlanName = sbPlan?.planName ?: planMap?.get("servicePlanName") as String? ?: ""
                // For a soft bundle, the plan id and name are replaced by those of the bundled
                // service whose Primary SI matches. The cost below matches on any SI type and
                // defaults to monthly at the row's price.
                if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                    changePlanList?.forEach {
                        val siItem = it.siList?.filter { listItem ->
                            "Primary".equals(listItem.type, true) && listItem.id == siNumber
                        }
                        if (!siItem.isNullOrEmpty()) {
                            pId = it.plan?.servicePlanId ?: pId
                            servicePlanName = it.plan?.servicePlanName ?: servicePlanName
                        }
                    }
                }
                //Cost Details
                var resourceCost: ResourceEntry? = null
                if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                    changePlanList?.forEach {
                        val siItem = it.siList?.find { listItem -> listItem.id == siNumber }
                        if (siItem != null) {

                            val frequency = it.plan?.cost?.frequency ?: "monthly"
                            val value = it.plan?.cost?.value ?: lobItem.itemPrice.toString()

                            resourceCost = ResourceEntry("cost", frequency, value)
                        }
                    }
                }

                val servicePlanArray = ArrayList<Plan>()
                val resources = planMap?.get("resources") as List<Map<String, Any?>>?

                val servicePlan = Plan(
                    pId,
                    servicePlanName,
                    resourceCost ?: ResourceEntry("cost", "monthly", lobItem.itemPrice.toString())
                )
                var servicePlanType = planMap?.get("servicePlanType") as String?
                if (servicePlanType == null) {
                    servicePlanType = sbPlan?.serviceSubType
                    if (servicePlanType == null) {
                        servicePlanType = lobItem.subServiceType
                    }
                }
                servicePlan.servicePlanType = servicePlanType
                var ldapCode = sbPlan?.ldapCode
                if (ldapCode == null) {
                    ldapCode = planMap?.get("ldapCode") as String?
                }
                servicePlan.ldapCode = ldapCode
                servicePlan.resources = ArrayList()

                when {
                    sbPlan?.serviceType == ServiceType.DTH.serviceType ||
                            lobItem.serviceName == ServiceType.DTH.serviceType -> {
                        servicePlan.servicePlanUserType = "PARENT"
                        val stbType = lobItem.planDetails?.get("stbCategory") as String?
                            ?: sbPlan?.resourcesMap?.stbCode
                            ?: resources?.find { it.containsValue("stbCode") }?.get("value") as String?
                            ?: (lobItem.cartSubItemAttributes?.get("resourcesMap") as Map<String, Any?>?)
                                ?.get("stbCode") as String?
                            ?: ""
                        servicePlan.resources!!.add(
                            ResourceEntry("stbCode", value = stbType)
                        )
                        setLangData(servicePlan, sbPlan?.attributes, lobItem.cartSubItemAttributes)
                        serviceItem.pinCode = lobItem.planDetails?.get("dthPincode") as String?
                            ?: lobItem.plan?.attributes?.get("dthPincode") as String?
                            ?: defaultDthPincode
                            ?: lobItem.cartSubItemAttributes?.get("dthPincode") as String?
                            ?: ""
                        var prodType = lobItem.planDetails?.get("stbType") as String?
                        if (prodType == null) {
                            prodType = sbPlan?.prodType
                            if (prodType == null) {
                                prodType = lobItem.cartSubItemAttributes?.get("prodType") as String? ?: (lobItem.planDetails?.get("prodType") as String? ?: "")
                            }
                        }
                        serviceItem.prodType = prodType
                        servicePlan.pinCode = serviceItem.pinCode
                    }

                    sbPlan?.serviceType == ServiceType.BROADBAND.serviceType ||
                            lobItem.serviceName == ServiceType.BROADBAND.serviceType -> {
                        val speed = sbPlan?.dslSpeed ?: (resources?.find { it.containsValue("speed") }
                            ?.get("value") as String?)
                        servicePlan.dslSpeed = speed
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                "data",
                                value = sbPlan?.dslData
                                    ?: resources?.find { it.containsValue("data") }
                                        ?.get("value") as String? ?: ""
                            )
                        )
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                "speed",
                                value = servicePlan.dslSpeed ?: ""
                            )
                        )
                    }

                    (sbPlan?.serviceType == ServiceType.POSTPAID.serviceType ||
                            lobItem.serviceName == ServiceType.POSTPAID.serviceType) && resources != null -> {
                        var resourcesPostPaid = resources?.find { it.containsValue("addOnConnections") }
                        if (resourcesPostPaid != null) {
                            servicePlan.resources!!.add(
                                ResourceEntry(
                                    resourcesPostPaid["name"] as String? ?: "",
                                    resourcesPostPaid["frequency"] as String?,
                                    resourcesPostPaid["value"] as String? ?: ""
                                )
                            )
                        }
                    }
                }

                servicePlanArray.add(servicePlan)
                serviceItem.plans = servicePlanArray

            } else {
                // Without a plan change, only a DTH plan is examined. A soft bundle whose SI is
                // GTM live is sent as a plan change, and plans are attached only when the plan
                // attributes hold a planCode.
                val plan = lobItem.plan
                if (plan?.serviceType == ServiceType.DTH.serviceType) {
                    var gtmLive = false
                    if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                        gtmLive = lobItem.siData?.plan?.gtmLive == true
                        if(gtmLive){
                            serviceItem.bundleType = ServiceType.PLAN_CHANGE.serviceType
                        }
                    }

                    if (lobItem.plan?.attributes?.get("planCode") != null) {
                        val servicePlanArray = ArrayList<Plan>()
                        val servicePlan = Plan(
                            lobItem.plan?.attributes?.get("planCode") as String?
                                ?: "",
                            lobItem.plan?.attributes?.get("planName") as String?
                                ?: "",
                            ResourceEntry(
                                "cost",
                                "monthly",
                                (lobItem.plan?.attributes?.get("totalPrice") as Double?)?.toString()
                                    ?: lobItem.itemPrice.toString()
                            )
                        )
                        // Language data for the DTH plan
                        setLangData(servicePlan, lobItem.plan?.attributes, lobItem.cartSubItemAttributes)
                        servicePlanArray.add(servicePlan)
                        serviceItem.plans = servicePlanArray
                    }
                }
            }
            // Existing child SIs are skipped here; addExistingBundleServices adds them.
            if(!existingChildConnections.contains(siNumber))
                softBundleValidationReqModel.services.add(serviceItem)
        }
    }
    // Named apart on the JVM from SubItemViewModel.getCartSubItem().
    @get:JvmName("selectedSubItem")
    protected lateinit var cartSubItem: CartSubItem
    private var pendingViewEvent: ViewEvent.HomesCancellationEvent? = null
    private val plansLiveData by lazy { MutableLiveData<Any?>() }
    private val siNumberLiveData by lazy { MutableLiveData<Any?>() }
    private val cancelLiveData by lazy { MutableLiveData<Any?>() }
    private val booleanEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val planSelectionEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val planChangeEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val homesOrderEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val stbSelectionEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val pinCodeMessageEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val otpEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val leadEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val upgradeEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val feasibilityEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val gtmLiveEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val removePlanEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val timerEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val navigationEvent by lazy { MutableLiveData<AdditionalInfo?>() }

    private fun processAdditionalStep(position: Int) {
        getCartSubItemAt(position)?.let { cartSubItem ->
            if (cartSubItem.connectionType == "EXISTING") {
                val isGtmLive = cartSubItem.siData?.plan?.gtmLive == true
                // A lenient flag of exactly false, on a GTM-live SI, deselects the row and sends
                // code 115 with the SI data; null counts as allowed. In both cases the postpaid
                // feasibility check follows.
                if (isGtmLive && cartSubItem.siData?.fixedPlanLenientAllowed == false) {
                    cartSubItem.isSelected = false
                    getAddonEvent().value =
                        AdditionalInfo(115, cartSubItem.siData!!, position, -1)
                } else {
                    getAddonEvent().value =
                        AdditionalInfo(101, "DUMMY", position, -1)
                }
                applyPostpaidExistingConnection(cartSubItem, position)
            } else {
                executeJob {
                    val event = bundledPlanPopupEvent()
                    // Postpaid and broadband are matched by display name, and DTH by serviceType.
                    // For broadband, getTopUpDetails throws "Top up not found" inside the job when
                    // there are no top-ups.
                    when (cartSubItem.serviceName?.getLobMapping() ?: "") {
                        ServiceType.POSTPAID.displayName -> {
                            val planItem = PlanItem(
                                linkedSubCartItemId = cartSubItem.cartSubItemId,
                                uniquePlanId = cartSubItem.planId,
                                planName = cartSubItem.planName,
                                serviceSubType = cartSubItem.subServiceName,
                                custClass = cartSubItem.planDetails?.get("custClass") as String?,
                                custType = cartSubItem.planDetails?.get("custType") as String?
                            )
                            event.value =
                                AdditionalInfo(
                                    753,
                                    planItem,
                                    position, -1
                                )
                        }

                        ServiceType.BROADBAND.displayName -> {
                            event.value =
                                AdditionalInfo(
                                    864,
                                    getTopUpDetails(position), position, -1
                                )
                        }

                        ServiceType.DTH.serviceType -> {
                            event.value =
                                AdditionalInfo(
                                    975,
                                    cartSubItem.planDetails?.get("stbDetails")
                                        ?: arrayListOf<Any>(),
                                    position, -1
                                )
                        }

                        else -> {
                            event.value =
                                AdditionalInfo(
                                    101,
                                    "DUMMY",
                                    position, -1
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike processAdditionalStep, a GTM-live SI deselects the row whatever its lenient flag.
     */
    private fun handleSubItemSelection(
        position: Int,
        plan: PlanItem,
        selectedIndex: Int
    ) {
        getCartSubItemAt(position)?.let { cartSubItem ->
            if (cartSubItem.connectionType == "EXISTING") {
                val isGtmLive = cartSubItem.siData?.plan?.gtmLive == true
                if (isGtmLive) {
                    cartSubItem.isSelected = false
                    getAddonEvent().value = AdditionalInfo(115, cartSubItem.siData!!, position, -1)
                } else {
                    handleBoosterForAddon(cartSubItem, plan, position, selectedIndex)
                }
                applyPostpaidExistingConnection(cartSubItem, position)
            } else {
                handleBoosterForAddon(cartSubItem, plan, position, selectedIndex)
            }
        }
    }

    /**
     * An existing choice without an SI number raises the error event. A new choice resets the type
     * and the number and shows progress.
     */
    private fun handleConnectionTypeChange(
        pos: Int,
        isExisting: Boolean,
        siData: Profile.SiData?
    ) {
        getCartSubItemAt(pos)?.let { cartSubItem ->
            if (isExisting) {
                if (siData?.siNumber != null) {
                    if (featureFlags.isHomesCancellationEnabled()) {
                        handleSiDataWithHomes(cartSubItem, siData)
                    } else {
                        handleSiData(cartSubItem, siData)
                    }
                } else {
                    handleViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
                }
            } else {
                cartSubItem.apply {
                    connectionType = "NEW"
                    existingNumber = ""
                }
                showProgressEvent.value = true
            }
        }
    }

    private suspend fun checkCombinedCase(
        si: String,
        stbNumber: String,
        cartSubItemId: CartSubItem
    ) {
        // postValue is used because this runs within processCartItems, whose thread is not fixed.
        // Boosters are reloaded for the row only after a successful combined-journey result.
        getGlobalStateData().postValue(GlobalState(State.LOADING, ""))
        val pair = addConnectionUseCase.getCombinedJourney(si, stbNumber)
        updateGlobalState(pair) {
            CombinedJourneyCallback(this, cartSubItemId).invoke(it)
            if (it is ResponseResult.Success) loadBoosters(cartSubItemId)
        }
    }

    private fun checkDthServiceablity(position: Int, stbId: String) {
        val items = arrayListOf<Boolean>()
        cartItemState.value?.cartSubItems?.forEach { itemState ->
            items.add(itemState.isSelected)
        }
        getCartSubItemAt(position)?.let { selectedCartItem ->
            val plan = gson.fromJson(gson.toJson(selectedCartItem.planDetails?.get("plan")),
                Plan::class.java)
                .resources?.associate { resource -> resource.name to resource.value }
            // The plan resources become a name-to-value map. For example, allowedSTB "HD,SD" gives
            // ["HD", "SD"].
            val fetchedStbData = plan?.get("allowedSTB")?.split(",")
            executeJob {
                getGlobalStateData().value = GlobalState(State.LOADING, "")
                updateGlobalState(
                    adapterRepository().checkDthServiceability(
                        stbId,
                        selectedCartItem.cartSubItemId,
                        fetchedStbData
                    )
                ) {
                    // The STB and plan ids are recorded before StbDetailsCallback runs.
                    currentStbId = stbId
                    currentPlanId = plan?.get("planId")
                    StbDetailsCallback(this@AddConnectionViewModel, plan, stbId).invoke(it)
                }
            }
        }
    }

    /**
     * The untyped top-ups are round-tripped through Gson into a typed list on the IO dispatcher.
     * The state calls use setValue, so this must be called on the main thread. A missing row or
     * missing top-ups throws.
     */
    private suspend fun getTopUpDetails(
        si: Int
    ): List<TopUpDetails> {
        getCartSubItemAt(si)?.let { cartSubItem ->
            getGlobalStateData().setValue(GlobalState(State.LOADING, ""))
            val topUpDetails = withContext(Dispatchers.IO) {
                gson.fromJson(
                    gson.toJson(cartSubItem.planDetails?.get("topUpDetails")),
                    Array<TopUpDetails>::class.java
                )?.toCollection(ArrayList())
            }
            getGlobalStateData().setValue(GlobalState(State.SUCCESS, ""))
            return topUpDetails ?: throw RuntimeException("Top up not found")
        } ?: throw RuntimeException("Top up not found")
    }

    private fun String.toConnectionCategory() = when {
        this.startsWith("postpaid", true) -> "mobility"
        this.startsWith("telemedia", true) -> "dsl"
        this.startsWith("dth", true) -> "dth"
        else -> ""
    }

    /**
     * Keys are sub-item ids, for the parent and its direct children; rows without boosters get no
     * entry. Each booster map is round-tripped through Gson into a Booster.
     */
    private fun loadBoosters(mainSubItem: CartSubItem) {
        val boosterMap = HashMap<String, List<Booster>>()
        val boosters = arrayListOf<Booster>()
        mainSubItem.planDetails?.let { planDetails ->
            (planDetails["boosters"] as ArrayList<Map<*, *>>?)?.let {
                it.forEach { booster ->
                    gson.fromJson(gson.toJson(booster), Booster::class.java)?.let { item ->
                        boosters.add(item)
                    }
                }
            }
            if (boosters.isNotEmpty()) {
                boosterMap[mainSubItem.cartSubItemId] = boosters
            }
        }
        mainSubItem.childCartSubItems?.forEach { childSubItem ->
            val childBoosters = arrayListOf<Booster>()
            childSubItem.planDetails?.let { planDetails ->
                (planDetails["boosters"] as ArrayList<Map<*, *>>?)?.let {
                    it.forEach { booster ->
                        gson.fromJson(gson.toJson(booster), Booster::class.java)?.let { item ->
                            childBoosters.add(item)
                        }
                    }
                }
                if (childBoosters.isNotEmpty()) {
                    boosterMap[childSubItem.cartSubItemId] = childBoosters
                }
            }
        }
        boosterMapState.postValue(boosterMap)
    }
    lateinit var selectedCartSubItem: CartSubItem
    /**
     * Set in checkDthServiceablity before the STB callback runs.
     */
    private var currentStbId: String? = null
    private var currentPlanId: String? = null
    /**
     * Set by setSelectedPlanId. showItemDialog reads it as the LOB whose SIs are offered.
     */
    private var currentServiceName: String? = null
    private var currentSiNumber: String? = null
    private var currentPincode: String? = null

    /** Whether the pincode can be served (DTH box prices found), for the DTH add sheets. */
    internal val serviceableFlag: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    internal fun setConfigData(configData: ConfigData) {
        this.configData = configData
    }

    internal fun bundledPlanOut(): SingleLiveEvent<BundledPlan> = bundledPlanEvent

    internal fun isPending(): Boolean = hasPendingUpdate

    /** A pending change makes the bundle validation a CHANGE_BUNDLE request. */
    internal fun setPendingFlag(pending: Boolean) {
        hasPendingUpdate = pending
    }

    /**
     * Replaces the item that getRealCartSubItem, and everything built on it, reads.
     */
    internal fun setRealCartSubItem(cartSubItem: CartSubItem) {
        cartSubItemRealResponse = cartSubItem
    }

    internal fun setHomesId(homesId: String?) {
        this.homesId = homesId
    }

    /** An existing plan is being changed (upgrade journey). */
    internal fun setProcessing(value: Boolean) {
        // Both flags must stay equal, because the open getter and the private field are read on
        // different paths.
        processing = value
        isProcessing = value
    }

    /** The cart's order id, shown as the screen's subtitle. */
    internal fun subTitleStateOut(): SingleLiveEvent<Any> = textEvent

    /** Saves the fetched sub-item as it is, without closing the screen. */
    internal fun callUpdateSubItem(cartSubItem: CartSubItem) {
        // The result value is not checked; any success sets SUCCESS.
        startBackgroundJob(
            { adapterRepository().updateSubItem(cartSubItem) },
            { getGlobalStateData().value = GlobalState(State.SUCCESS, "") }
        )
    }

    internal fun getCombinedJourneyEventFor(): SingleLiveEvent<CombinedJourneyResponse> = combinedJourneyEvent

    internal fun getChangePlanUseCase(): ChangePlanPreviewBuilder = changePlanUseCase

    /** A child row's state changed: the row at index is bound again. */
    internal fun updateChildSubItemStatus(index: Int, childIndex: Int) {
        // Sends code 107, with the child index as its data.
        bundledPlanPopupEvent().value = AdditionalInfo(107, childIndex, index, childIndex)
    }

    /** An existing addon connection that migrated: its free addons decide the plan alert. */
    internal fun showPlanAlert(siNumber: String, position: Int) {
        // The position is passed on as the handler's type argument.
        fetchFreeAddonDataForExistingNumber(siNumber, position)
    }

    /** The screen's global state (loading, success, error) as the MVVM base fragments observe it. */
    fun getGlobalStateData(): ObservableLiveData<GlobalState> = globalStateData

    /** Hands the data of a successful result to onSuccess; an error is shown as the error state. */
    private fun <T> onSuccessOf(result: ResponseResult<T>, onSuccess: (T) -> Unit) =
        updateGlobalState(result) {
            // An error without a message falls back to the message of the error's throwable.
            when (it) {
                is ResponseResult.Success -> onSuccess(it.data)
                is ResponseResult.Error -> handleError(Exception(it.message ?: it.error?.message))
            }
        }

    /** Errors of this flow are logged with the view model's name and the given tag. */
    private fun logError(throwable: Throwable, tag: String = "") =
        logError("AddConnectionViewModel", tag, true, throwable)

    /** The sub-item as the server returned it, stored by onCartSubItemFetched. */
    fun getRealCartSubItem(): CartSubItem = cartSubItemRealResponse

    /** True when the sub-item that the server returned is a home (bundle) item. */
    fun isHomeCartItem(): Boolean = getRealCartSubItem().serviceName == ServiceType.HOME.serviceType

    // What the family-journey screen (AddConnectionFragmentV2) reads of its view model.
    private var replaceMode = false

    /** The booster-edit (replace) journey, as the screen's arguments set it. */
    fun setReplaceMode(replaceMode: Boolean) {
        this.replaceMode = replaceMode
    }

    /** The cart's product, as the lead details set it, is postpaid. */
    fun isPostpaidOnly(): Boolean = productName.equals(ServiceType.POSTPAID.serviceType, true)

    /** Free addons have been fetched for this cart. */
    fun isFreeAddonJourney(): Boolean = getFreeAddonLiveData().value != null

    /** The connection type of the cart's sub-item (LEAD, EXISTING ...) that the addon plans are for. */
    fun getAddonPlanType(): String? = getRealCartSubItem().connectionType

    val emptyEvent: SingleLiveEvent<ViewEvent.EmptyEvent> by lazy { SingleLiveEvent() }
    val requestItemAddEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /** The addon plans asked for by a row (parent and child position). */
    val addonPlanDetails: MutableLiveData<AddonPlanDetailsRequest> by lazy { MutableLiveData() }
}
