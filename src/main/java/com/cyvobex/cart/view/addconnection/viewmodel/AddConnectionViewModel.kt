package com.cyvobex.cart.view.addconnection.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.CartData
import unnamed.CreateLeadUseCase
import unnamed.DthGtmLiveStatusUseCase
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.FreeAddonUseCase
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.OtpRequestService
import unnamed.PincodeUseCase
import unnamed.ChangePlanPreviewBuilder
import unnamed.SubItemViewModel
import unnamed.AdditionalInfo
import unnamed.ServicePlan

open class AddConnectionViewModel(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val homesCancellationUseCase: HomesCancellationUseCase,
    private val freeAddonUseCase: FreeAddonUseCase,
    private val homesDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,
    private val changePlanUseCase: ChangePlanPreviewBuilder,
    private val cartRepository: OtpRequestService,
    private var featureFlags: CartData,
    private var dataStore: PincodeUseCase,
    private val gson: Gson,
    private val analyticsHelper: DthGtmLiveStatusUseCase,
    private val dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase,
    private val dispatcherProvider: CreateLeadUseCase? = null
) : SubItemViewModel() {

    private var isProcessing: Boolean = false
    private var hasPendingUpdate: Boolean = false
    protected lateinit var cartSubItem: CartSubItem
    private var configData: ConfigData? = null
    private var cachedKey: String = ""
    private var countDownTimer: CountDownTimer? = null
    private var pendingViewEvent: ViewEvent.HomesCancellationEvent? = null
    private val plansLiveData by lazy { MutableLiveData<Any?>() }
    private val boostersLiveData by lazy { MutableLiveData<Any?>() }
    private val cartItemState by lazy { MutableLiveData<CartItem?>() }
    private val siNumberLiveData by lazy { MutableLiveData<Any?>() }
    private val boosterMapState by lazy { MutableLiveData<HashMap<String, List<Booster>>?>() }
    private val otpInfoEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val serviceabilityLiveData by lazy { MutableLiveData<Any?>() }
    private val combinedJourneyEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val connectionService by lazy { MutableLiveData<AdditionalInfo?>() }
    private val changePlanPreviewFlow by lazy { MutableLiveData<Any?>() }
    private val nextStepLiveData by lazy { MutableLiveData<Any?>() }
    private val stbEvent by lazy { MutableLiveData<Any?>() }
    private val cancelLiveData by lazy { MutableLiveData<Any?>() }
    private val idLiveData by lazy { MutableLiveData<Any?>() }
    private val showErrorEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val addonEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val booleanEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val dthBoxPricesEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val bundledPlanEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val planSelectionEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val planChangeEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val catalogEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val homesOrderEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val stbSelectionEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val siDataEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val pinCodeMessageEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val changeBenefitEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val otpEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val leadEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val upgradeEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val feasibilityEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val freeAddonEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val gtmLiveEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val removePlanEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val boosterList by lazy { MutableLiveData<ArrayList<Booster>?>() }
    private val timerEvent by lazy { MutableLiveData<AdditionalInfo?>() }
    private val navigationEvent by lazy { MutableLiveData<AdditionalInfo?>() }

    /**
     * Boosters are loaded only for the first sub item and its children. A null item or empty list
     * does nothing.
     */
    private val cartItemListener: Observer<CartItem> = Observer { cartItem ->
        cartItem?.cartSubItems?.firstOrNull()?.let { loadBoosters(it) }
    }

    /**
     * For EXISTING connections this emits on the addon event, not the result event, and
     * applyPostpaidExistingConnection runs on both branches. Other connection types resolve their
     * payload inside executeJob.
     */
    private fun processAdditionalStep(position: Int) {
        getCartSubItemAt(position)?.let { cartSubItem ->
            if (cartSubItem.connectionType == "EXISTING") {
                val isGtmLive = cartSubItem.siData?.plan?.gtmLive == true
                // A null fixedPlanLenientAllowed counts as allowed. Only an explicit false, with a
                // live GTM plan, deselects the item and emits 115.
                if (isGtmLive && cartSubItem.siData?.fixedPlanLenientAllowed == false) {
                    cartSubItem.isSelected = false
                    // siData!! cannot fail here: isGtmLive is true only when siData is non-null.
                    getAddonEvent().value =
                        AdditionalInfo(115, cartSubItem.siData!!, position)
                } else {
                    getAddonEvent().value =
                        AdditionalInfo(101, "DUMMY", position)
                }
                applyPostpaidExistingConnection(cartSubItem, position)
            } else {
                executeJob {
                    val event = getResultEvent()
                    // A null serviceName maps to "" and falls through to the 101 "DUMMY" event.
                    // The DTH branch matches ServiceType.DTH.serviceType, not displayName.
                    when (cartSubItem.serviceName?.getLobMapping() ?: "") {
                        ServiceType.POSTPAID.displayName -> {
                            // The planDetails casts throw ClassCastException if custClass or
                            // custType holds a non-String value.
                            val planItem = PlanItem(
                                cartSubItemId = cartSubItem.cartSubItemId,
                                planId = cartSubItem.planId,
                                planName = cartSubItem.planName,
                                productName = cartSubItem.subServiceName,
                                cust_cls = cartSubItem.planDetails?.get("custClass") as String?,
                                cust_type = cartSubItem.planDetails?.get("custType") as String?
                            )
                            event.value =
                                AdditionalInfo(
                                    753,
                                    planItem,
                                    position
                                )
                        }

                        ServiceType.BROADBAND.displayName -> {
                            // getTopUpDetails throws RuntimeException when the sub item or its
                            // topUpDetails is missing.
                            event.value =
                                AdditionalInfo(
                                    864,
                                    getTopUpDetails(position), position
                                )
                        }

                        ServiceType.DTH.serviceType -> {
                            event.value =
                                AdditionalInfo(
                                    975,
                                    cartSubItem.planDetails?.get("stbDetails")
                                        ?: arrayListOf<Any>(),
                                    position
                                )
                        }

                        else -> {
                            event.value =
                                AdditionalInfo(
                                    101,
                                    "DUMMY",
                                    position
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike processAdditionalStep, a live GTM plan alone blocks the change here.
     * fixedPlanLenientAllowed is not consulted.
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
                    getAddonEvent().value = AdditionalInfo(115, cartSubItem.siData!!, position)
                } else {
                    handlePlanChange(cartSubItem, plan, position, selectedIndex)
                }
                applyPostpaidExistingConnection(cartSubItem, position)
            } else {
                handlePlanChange(cartSubItem, plan, position, selectedIndex)
            }
        }
    }

    private fun handleConnectionTypeChange(
        pos: Int,
        isExisting: Boolean,
        siData: Profile.SiData?
    ) {
        getCartSubItemAt(pos)?.let { cartSubItem ->
            if (isExisting) {
                // Without an SI number only an error event is raised, and the sub item stays
                // unchanged.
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
                // Switching to NEW also clears existingNumber, so no stale SI number stays on the
                // item.
                cartSubItem.apply {
                    connectionType = "NEW"
                    existingNumber = ""
                }
                loadingStateOut().value = true
            }
        }
    }

    private suspend fun checkCombinedCase(
        si: String,
        stbNumber: String,
        cartSubItemId: CartSubItem
    ) {
        // postValue is used because this suspend function may run off the main thread.
        getGlobalStateData().postValue(GlobalState(State.LOADING, ""))
        val pair = repository.checkCombinedCase(si, stbNumber)
        updateGlobalState(pair) {
            loadBoosters(cartSubItemId)
        }
    }

    private fun checkDthServiceablity(position: Int, stbId: String) {
        val items = arrayListOf<Boolean>()
        cartItemStateOut().value?.cartSubItems?.forEach { itemState ->
            items.add(itemState.isSelected)
        }
        getCartSubItemAt(position)?.let { selectedCartItem ->
            val plan = gson.fromJson(gson.toJson(selectedCartItem.planDetails?.get("plan")),
                ServicePlan::class.java)
                .resources?.associate { resource -> resource.name to resource.value }
            // Split on "," without trimming, so "A, B" gives ["A", " B"]. A missing plan or
            // allowedSTB passes null onward.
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
                    // The STB and plan ids are stored only inside the block passed to
                    // updateGlobalState.
                    currentStbId = stbId
                    currentPlanId = plan?.get("planId")
                }
            }
        }
    }

    /**
     * si is a position in the cart, not an SI number.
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
            // A JSON "null" from an absent topUpDetails parses to null and lands here. On either
            // throw, the LOADING state set above is left in place.
            return topUpDetails ?: throw RuntimeException("Top up not found")
        } ?: throw RuntimeException("Top up not found")
    }

    /**
     * The prefix match ignores case, so "Postpaid_Mobile" gives "mobility". Unknown prefixes give
     * "".
     */
    private fun String.toConnectionCategory() = when {
        this.startsWith("postpaid", true) -> "mobility"
        this.startsWith("telemedia", true) -> "dsl"
        this.startsWith("dth", true) -> "dth"
        else -> ""
    }

    /**
     * The map is keyed by cartSubItemId and holds entries only for items with at least one
     * booster. Only direct children are scanned, not deeper levels. A child with the same id as
     * the parent overwrites its entry.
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
        // An empty map is still posted, so observers see the cleared state. postValue keeps only
        // the last value if called again before the main thread delivers it.
        boosterMapStateOut().postValue(boosterMap)
    }

    private var isDthFlow: Boolean = false
    private var selectedIndex: Int = 0
    private var homesId: String = ""
    private var selectedPlan: PlanItem? = null
    private var defaultDthPincode = ""
    lateinit var selectedCartSubItem: CartSubItem
    private var currentStbId: String? = null
    private var currentPlanId: String? = null
    private var currentServiceName: String? = null
    private var currentSiNumber: String? = null
    private var currentPincode: String? = null
}
