/*
 * Drives the soft-bundle step of the add-connection cart flow, where several home services
 * (broadband, postpaid or dongle, DTH, and existing connections) are grouped under one cart item.
 * View events arrive in handleViewEvent and are routed to catalog fetching, plan selection or
 * adding an existing connection; each path ends in addItemToCart, which inserts a grandchild sub
 * item under the chosen parent. The first DTH step only publishes planSelectedEvent; a later
 * DTHPlanSelectionEvent completes it using that event's positions. Once more than one parent holds
 * children, each addition is checked with a server validation before progress is shown, and
 * submission requires at least two connections.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew
import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActionData
import unnamed.AddConnectionUseCase
import unnamed.AdditionalInfo
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.AgentCartData
import unnamed.CatalogCartUseCase
import unnamed.ChangePlanPreviewBuilder
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.DTHGTMLiveStatusUseCase
import unnamed.DthRepositoryFacade
import unnamed.FreeAddonUseCase
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.OtpRequestService
import unnamed.FeasibilityUseCases
import unnamed.PlanData
import unnamed.SoftBundleValidationRequest
import unnamed.ObservableLiveData
import unnamed.copyWithGrandchildren
import unnamed.PlanItemExtKt

class SoftBundleViewModel internal constructor(
    addConnectionUseCase: AddConnectionUseCase,
    addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    homesCancellationUseCase: HomesCancellationUseCase,
    homesDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,
    changePlanUseCase: ChangePlanPreviewBuilder,
    otpUseCase: OtpRequestService,
    private val catalogDataUseCase: CatalogCartUseCase,
    private val dthUseCases: DthRepositoryFacade,
    freeAddonUsecase: FreeAddonUseCase,
    cartData: AgentCartData,
    feasibilityUseCases: FeasibilityUseCases,
    private val gson: Gson,
    dthGtmLiveStatusUseCase: DTHGTMLiveStatusUseCase,
    dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase
) : AddConnectionViewModel(
    addConnectionUseCase,
    addonCoipCheckFeasibilityUseCase,
    homesCancellationUseCase,
    freeAddonUsecase,
    homesDthUpgradeEligibleBoxesUseCase,
    changePlanUseCase,
    otpUseCase,
    cartData,
    feasibilityUseCases,
    gson,
    dthGtmLiveStatusUseCase,
    dthRemoveExistingHomePlanUseCase
) {
    /**
     * Parsed DTH catalog responses are published here for the view; the field and its observer
     * return the same instance.
     */
    internal val planDataFlow: ObservableLiveData<PlanData> by lazy { ObservableLiveData<PlanData>() }
    internal val dthResponseEvent: SingleLiveEvent<CatalogPlanResponse.DthResponse> by lazy { SingleLiveEvent<CatalogPlanResponse.DthResponse>() }
    /**
     * Holds the pending DTH selection set by addPlanToCart; addDthSubItem reads its positions and
     * does nothing while it is null.
     */
    private val planSelectedEvent: SingleLiveEvent<ActionData> = SingleLiveEvent()
    private val catalogPlansEvent: SingleLiveEvent<ActionData> = SingleLiveEvent()
    private val actionEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    /**
     * Maps a connection's siData account number to the sub item added for it; only sub items whose
     * siData has an account number are stored, and a repeated account number replaces the earlier
     * entry.
     */
    private val subItemsByAccountNumber: MutableMap<String, CartSubItem> by lazy { mutableMapOf() }

    /**
     * Filled by CatalogServicesResultHandler in picker order; addPlanToCart indexes it when no DTH
     * plan is passed, so reading it before any non-DTH fetch throws.
     */
    internal lateinit var fetchedPlanList: ArrayList<CatalogData>
    /**
     * Set only after the final soft-bundle validation succeeds; read once through
     * consumePendingOk.
     */
    private var pendingOk: Boolean = false

    fun observeViewActionEvent(): SingleLiveEvent<AdditionalInfo> = addonEvent
    fun observeDthResponse(): SingleLiveEvent<CatalogPlanResponse.DthResponse> = dthResponseEvent
    fun observePlanSelectedEvent(): SingleLiveEvent<ActionData> = planSelectedEvent
    fun observeCatalogPlansEvent(): SingleLiveEvent<ActionData> = catalogPlansEvent

    fun isSoftBundleNNNEnabled(): Boolean = featureFlags().isSoftBundleNNNEnabled

    /** Returns the pending flag and clears it. */
    fun consumePendingOk(): Boolean {
        val ok = pendingOk
        pendingOk = false
        return ok
    }

    override fun onUpdateClicked() {
        // Exceptions thrown while starting the background job go to handleError; failures inside
        // the job come back through its result callback.
        try {
            updateCartSubItem()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun getPlanData(): LiveData<PlanData> = planDataFlow

    /**
     * Soft-bundle events are handled here and every other event falls through to
     * AddConnectionViewModel, so a new soft-bundle event needs its own branch.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.SoftBundleItemClick -> emitPlanState(viewEvent.positionParent, viewEvent.positionChild)
            is ViewEvent.AddHomeItem -> {
                // An AddHomeItem without a child position is dropped without any error event.
                viewEvent.positionChild?.let { child ->
                    addSoftBundleItem(
                        viewEvent.positionParent,
                        child,
                        viewEvent.selectedConnection
                    )
                }
            }

            is ViewEvent.FetchPlanEvent -> fetchCatalogPlans(
                viewEvent.positionParent,
                viewEvent.positionChild,
                viewEvent.serviceName,
                viewEvent.additionalAttributes
            )

            is ViewEvent.PlanSelectionEvent -> addPlanToCart(
                viewEvent.positionParent,
                viewEvent.positionChild,
                viewEvent.planPosition,
                additionalAttributes = viewEvent.additionalAttributes
            )

            is ViewEvent.DTHPlanSelectionEvent -> addDthSubItem(viewEvent.subItemString)

            is ViewEvent.AddDTHSoftBundleWithAdditionalStep -> addSoftBundleItem(
                viewEvent.posParent,
                viewEvent.childPos,
                viewEvent.siData,
                viewEvent.attributeData

            )

            else -> super.handleViewEvent(viewEvent)
        }
    }

    /**
     * Looks up the service name of the parent sub item and asks the feature flags whether agents
     * may acquire that line of business; an empty service name is passed when the parent is
     * missing.
     */
    fun isLobAllowedForAgent(parentPosition: Int, childPosition: Int): Boolean? {
        val subItem = getCartSubItemAt(parentPosition)
        val serviceType = if (subItem != null) subItem.serviceName else ""
        return featureFlags().isLobAllowForAgentAcquisition(serviceType)

    }

    /**
     * Fills the validation request in three passes: every grandchild as a service, then removals
     * of existing bundle services, then existing child services. SI sets and bundled services come
     * from the real cart sub item's existing plan and stay empty when it has none.
     */
    override fun validateSoftBundleChildren(
        cartSubItem: CartSubItem,
        softBundleValidationReqModel: SoftBundleValidationRequest
    ) {
        val siList = HashSet<String>()
        val existingServiceSiList = HashSet<String>()
        val existingBundledServices: ArrayList<ServicePlan> = ArrayList()

        val existingPlan: ExistingPlan? = getRealCartSubItem().existingPlan
        existingPlan?.let {
            existingPlan.existingSiList?.let { siList.addAll(it) }
            existingPlan.existingChildSiList?.let { existingServiceSiList.addAll(it) }
            existingBundledServices.addAll(existingPlan.bundledServices)
        }
        // Both childCartSubItems and each parent's serviceName are dereferenced with !!, so a
        // bundle without children or a parent without a service name throws here. Worked values
        // for the position argument: parent 0, child 0 gives 1; parent 1, child 0 gives 3.
        cartSubItem.childCartSubItems!!.forEachIndexed { index, parentSubItem ->
            parentSubItem.childCartSubItems?.forEachIndexed { position, childPlanItem ->
                // position value is built from the parent index, the child index and the next parent index
                addServiceToValidationRequest(
                    cartSubItem,
                    childPlanItem,
                    parentSubItem.serviceName!!,
                    index + position + (index + 1),
                    softBundleValidationReqModel,
                    siList,
                    existingServiceSiList,
                    existingBundledServices,
                    getRealCartSubItem().existingPlan?.bundleId
                )
            }
        }
        // Removals are taken from the passed item's existing plan, while the bundle id still comes
        // from the real cart sub item.
        cartSubItem.existingPlan?.let {
            addRemovalBundleServices(
                it,
                softBundleValidationReqModel,
                siList,
                getRealCartSubItem().existingPlan?.bundleId
            )
        }
        // The existing-services pass runs only when the existing plan listed child SIs.
        if (existingServiceSiList.size > 0) {
            cartSubItem.existingPlan?.let {
                addExistingBundleServices(
                    it,
                    softBundleValidationReqModel,
                    existingServiceSiList,
                    getRealCartSubItem().existingPlan?.bundleId
                )
            }
        }
    }

    /**
     * Sums itemPrice over the grandchildren of the current cart item, counting a missing list as
     * 0; for example, parents holding [100.0] and [50.0, 25.0] give 175.0. postValue lets this run
     * off the main thread.
     */
    override fun updateTotalPrice() {
        val amount = (cartItemState.value as CartItem?)?.cartSubItems?.sumOf { parentSubItem ->
            parentSubItem.childCartSubItems?.sumOf { childSubItem ->
                childSubItem.itemPrice
            } ?: 0.0
        } ?: 0.0
        priceState.postValue(amount)
    }


    /**
     * Nothing is removed from the cart here. The DTH removal data is appended to the parent's
     * list, which is created on first use, and the view is told through addonEvent with the
     * positions; nothing happens when no parent exists at that position.
     */
    override fun removeSubItem(
        position: Int,
        childposition: Int,
        dthRemovePlanData: DTHRemovePlanData?
    ) {
        getCartSubItemAt(position)?.let { subItem ->
            dthRemovePlanData?.let {
                subItem.dthRemoveExistingPlanData?.let {
                    it.add(dthRemovePlanData)
                } ?: run {
                    val dtH = arrayListOf(dthRemovePlanData)
                    subItem.dthRemoveExistingPlanData = dtH
                }

            }
            addonEvent.value = AdditionalInfo(
                108,
                0,
                position,
                childposition
            )
        }
    }

    /**
     * Completes a DTH selection. The JSON sub item's plan attributes and planDetails are copied
     * into a new PlanItem, which is then added at the positions saved in planSelectedEvent. A cast
     * failure or a missing map is reported through handleError.
     */
    private fun addDthSubItem(subItemString: String) {
        try {
            val subItem = gson.fromJson(subItemString, CartSubItem::class.java)
            val data = planSelectedEvent.value
            data?.let {
                val planItem = PlanItem(serviceSubType = "NEW").apply {
                    serviceType = ServiceType.DTH.serviceType
                    // prodType and uniquePlanId both take the stbType value from planDetails.
                    prodType = subItem.planDetails?.get("stbType") as String?
                    uniquePlanId = subItem.planDetails?.get("stbType") as String?
                    planName = subItem.plan?.attributes?.get("planName") as String?
                    ldapCode = subItem.plan?.attributes?.get("planLdapCode") as String?
                    stbCode = subItem.planDetails?.get("stbCategory") as String?
                    price =
                        (subItem.plan?.attributes?.get("totalPrice") as Double?)
                            ?: 0.0
                    // Inside apply, price is the PlanItem's price, which the elvis above has
                    // already made non-null, so the sub item always takes the plan total.
                    subItem.itemPrice = price ?: subItem.itemPrice
                    gtmLive = subItem.plan?.gtmLive ?: false
                }
                // The pincode moves from cartSubItemAttributes into planDetails; this must happen
                // before the attributes are cleared on the next line, and either map being null
                // throws.
                subItem.planDetails!!["dthPincode"] =
                    subItem.cartSubItemAttributes!!["dthPincode"] as String? ?: ""
                subItem.cartSubItemAttributes = null
                // The new plan shares the incoming plan's attribute map, so the DTH keys added
                // below also land in that map.
                planItem.attributes = subItem.plan?.attributes
                planItem.attributes?.let {
                    it["prodType"] = planItem.prodType ?: ""
                    // planCode is read from the incoming plan, which is still attached because the
                    // sub item's plan is replaced only afterwards.
                    it["dthUniquePlanId"] =
                        subItem.plan?.attributes?.get("planCode") as String?
                            ?: ""
                    it["dthPlanName"] = planItem.planName ?: ""
                    it["dthLdapCode"] = planItem.ldapCode ?: ""
                    it["stbCode"] = planItem.stbCode ?: ""
                }
                subItem.plan = planItem
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                // planDetails is serialised as a String-to-Any map after the pincode was added, so
                // the JSON includes it.
                planItem.planDetails = gson.toJsonTree(subItem.planDetails, type) as JsonObject
                addItemToCart(subItem, it.positionParent, it.positionChild!!)
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Adds an existing connection (an SI from the customer's profile) under a parent. A missing
     * parent is ignored without an event, and a missing SI number raises an error event. With the
     * homes-cancellation flag on, the SI is first checked for a pending order before it is added.
     */
    private fun addSoftBundleItem(
        parentPosition: Int,
        childPosition: Int,
        connection: Profile.SiData?,
        dthAttributes: DTHAttributesNew? = null
    ) {
        getCartSubItemAt(parentPosition)?.let { subItem ->
            connection?.siNumber?.let {
                // The SI number fills both existingNumber and homesSiId; the price comes from the
                // DTH attributes' total price or is 0.0.
                val connectionSubItem = CartSubItem(
                    // The account number travels in siData (set below).
                    connectionType = "EXISTING",
                    itemPrice = dthAttributes?.totalPrice ?: 0.0,
                    existingNumber = it,
                    homesSiId = connection.siNumber,
                    alternatePhoneNo = subItem.alternatePhoneNo,
                    serviceName = subItem.serviceName,
                    subServiceName = subItem.subServiceName,
                    brand = null,
                ).apply {
                    siData = connection
                }

                // With DTH attributes, the map starts as their JSON round-trip, so every DTH field
                // travels with the SI keys added below.
                var siAttributes: HashMap<String, Any?>? = null
                if (dthAttributes != null) {
                    siAttributes =
                        gson.fromJson(
                            gson.toJson(dthAttributes),
                            object : TypeToken<HashMap<String, Any?>>() {}.type
                        )

                    siAttributes?.let { attributes ->
                        attributes["homesSiId"] = connection.siNumber

                        connectionSubItem.siData?.let {
                            // siData here is the connection itself, so existing-plan keys are
                            // added only when the profile reports an existing plan type.
                            if (it.existingPlanType != null) {
                                attributes["existingPlanType"] =
                                    connection.existingPlanType
                                attributes["servicePlanName"] =
                                    connection.plan?.servicePlanName
                                attributes["servicePlanId"] =
                                    connection.plan?.servicePlanId
                            }
                        }

                        connectionSubItem.siData?.let { it ->
                            if (it.upgradeRequired == true) {
                                attributes["isStbUpgrade"] = true
                            }
                        }
                    }
                }
                // Reached when no DTH attributes were given or the round trip yielded null; it
                // builds the same SI keys on an empty map.
                if (siAttributes == null) {
                    val attributes = HashMap<String, Any?>()
                    attributes["homesSiId"] = connection.siNumber

                    connectionSubItem.siData?.let {
                        if (it.existingPlanType != null) {
                            attributes["existingPlanType"] =
                                connection.existingPlanType
                            attributes["servicePlanName"] =
                                connection.plan?.servicePlanName
                            attributes["servicePlanId"] =
                                connection.plan?.servicePlanId
                        }
                    }

                    connectionSubItem.siData?.let { it ->
                        if (it.upgradeRequired == true) {
                            attributes["isStbUpgrade"] = true
                        }
                    }
                    siAttributes = attributes
                }
                // prodType carries the new STB type only when the connection needs an upgrade;
                // otherwise it is null.
                val isUpgrade: String? =
                    if (connectionSubItem.siData?.upgradeRequired == true) connectionSubItem.siData?.newStbType else null
                connectionSubItem.plan = PlanItem(
                    serviceType = subItem.serviceName,
                    brand = null,
                    prodType = isUpgrade,
                    serviceSubType = "EXISTING",
                    attributes = siAttributes,
                    gtmLive = connectionSubItem.siData?.plan?.gtmLive ?: false,
                )
                if (featureFlags().isHomesCancellationEnabled) {
                    fetchExistingSoftBundleOrder(
                        connectionSubItem,
                        parentPosition,
                        childPosition,
                        connection
                    )
                } else {
                    addItemToCart(connectionSubItem, parentPosition, childPosition)
                }
            } ?: handleViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
        }
    }

    /**
     * DTH plans are not fetched here; the view is asked to collect DTH inputs through
     * catalogPlansEvent. Any other service goes to the catalog use case, and a missing pincode is
     * sent as an empty string.
     */
    private fun fetchCatalogPlans(
        position: Int,
        position1: Int,
        serviceName: String,
        additionalAttributes: AdditionalAttributes?
    ) {
        if (serviceName == ServiceType.DTH.serviceType) {
            catalogPlansEvent.value =
                ActionData(
                    isHomeCartItem = false,
                    serviceName = ServiceType.DTH.serviceType,
                    positionParent = position,
                    positionChild = position1
                )
        } else {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                // Other services are fetched with ignorePinCode set; the handler builds the picker's
                // rows and fills fetchedPlanList in the same order.
                updateGlobalState(
                    catalogDataUseCase.getCatalogServices(
                        serviceName,
                        additionalAttributes?.pinCode ?: "",
                        true
                    ),
                    CatalogServicesResultHandler(this@SoftBundleViewModel, position, position1, additionalAttributes)
                )
            }
        }
    }

    /**
     * Turns a catalog plan into a new sub item. Passing dthPlanModel skips fetchedPlanList, so
     * selectedPosition is ignored then. Dongle plans are filed as postpaid with brand
     * DONGLE-RETAIL, postpaid plans get RETAIL, and other services get no brand; a missing unit
     * price becomes 0.0.
     */
    fun addPlanToCart(
        position: Int,
        position1: Int,
        selectedPosition: Int,
        dthPlanModel: DthPlans? = null,
        isUpgrade: Boolean = false,
        additionalAttributes: AdditionalAttributes? = null
    ) {
        val data: CatalogData = dthPlanModel ?: fetchedPlanList[selectedPosition]
        val cartId = getRealCartSubItem().cartId
        data.let { catalogData ->
            val serviceType = if (catalogData.serviceType.contains(ServiceType.DONGLE.displayName)) {
                ServiceType.POSTPAID.serviceType
            } else {
                catalogData.serviceType
            }
            val openMarketType = when {
                catalogData.serviceType.contains(ServiceType.DONGLE.displayName) -> {
                    "DONGLE-RETAIL"
                }
                catalogData.serviceType.contains(ServiceType.POSTPAID.displayName) -> {
                    "RETAIL"
                }
                else -> {
                    null
                }
            }
            val alternatePhoneNo = getRealCartSubItem().alternatePhoneNo
            val subItem = CartSubItem(
                cartId = cartId,
                serviceName = serviceType,
                brand = openMarketType,
                alternatePhoneNo = alternatePhoneNo,
                itemPrice = catalogData.unitPrice ?: 0.0,
                connectionType = "NEW",
                subServiceName = getRealCartSubItem().subServiceName,

            )
            // A DTH plan is not added to the cart here: the prepared sub item is published in
            // planSelectedEvent and finished later by addDthSubItem. The cast fails for data that
            // is not DthPlans, and a null pinCode throws.
            if (catalogData.serviceType == ServiceType.DTH.serviceType) {
                catalogData as DthPlans
                subItem.apply {
                    cartSubItemAttributes = HashMap()
                    cartSubItemAttributes?.apply {
                        put(
                            "dthPincode",
                            catalogData.pinCode!!
                        )
                        put(
                            "dthCardGroup",
                            "HDTV"
                        )
                    }
                    planId = catalogData.stbType
                    planDetails = HashMap()
                    planDetails?.apply {
                        put("stbCategory", catalogData.stbCategory ?: "")
                        put("stbDesc", catalogData.stbDesc ?: "")
                        put("stbPrice", catalogData.stbPrice ?: 0)
                        put("stbType", catalogData.stbType ?: "")
                        put("ottEligible", catalogData.ottEligible ?: false)
                    }
                    isSelected = true
                }
                planSelectedEvent.value =
                    ActionData(
                        isHomeCartItem = true,
                        serviceName = ServiceType.DTH.serviceType,
                        positionParent = position,
                        positionChild = position1,
                        cartSubItem = subItem,
                        isUpdate = isUpgrade
                    )
            } else {
                val plan = PlanItem(
                    uniquePlanId = catalogData.uniquePlanId,
                    planName = catalogData.cPlanName,
                    brand = openMarketType,
                    serviceType = if (catalogData.serviceType.contains(ServiceType.DONGLE.displayName)) {
                        ServiceType.POSTPAID.serviceType
                    } else {
                        catalogData.serviceType
                    },
                    selectedCount = 1,
                    price = catalogData.unitPrice,
                    serviceSubType = "NEW"
                )
                // Broadband keeps the full plan JSON plus speed, quota and LDAP code, with the CRM
                // id set to that LDAP code. The pincode, city and extra attributes are attached
                // only when additionalAttributes is given.
                if (catalogData.serviceType == ServiceType.BROADBAND.serviceType) {
                    catalogData as BroadbandPlans
                    plan.planDetails = gson.toJsonTree(catalogData) as JsonObject
                    plan.dslSpeed = catalogData.billPlanSpeed
                    plan.dslData = catalogData.billPlanQuota
                    plan.ldapCode = catalogData.ldapCode
                    plan.crmID = plan.ldapCode
                    additionalAttributes?.let {
                        plan.attributes = HashMap()
                        plan.pinCode = it.pinCode
                        plan.cityName = it.city
                        plan.attributes?.let { map -> PlanItemExtKt.putAdditionalAttributes(map, it) }
                    }
                } else {
                    // Every non-DTH, non-broadband plan, dongle included, must be a PostpaidPlans
                    // or this cast throws.
                    catalogData as PostpaidPlans
                    plan.planDetails = gson.toJsonTree(catalogData) as JsonObject
                }
                subItem.apply {
                    planId = plan.uniquePlanId
                    brand = plan.brand
                    planName = plan.planName
                    this.plan = plan
                    isSelected = true
                }
                addItemToCart(
                    subItem = subItem,
                    cartParentPosition = position,
                    cartChildPosition = position1
                )
            }
        }
    }

    /**
     * Final check before submission: the request is built from a copy of the real cart sub item
     * with grandchildren on the IO dispatcher, and success sets the flag read by consumePendingOk.
     */
    private fun validateFinalSelectedSoftBundle() {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val softBundleValidateRequest = withContext(Dispatchers.IO) {
                createBundleJson(copyWithGrandchildren(getRealCartSubItem()))
            }
            updateGlobalState(
                adapterRepository().validateHome(softBundleValidateRequest)
            ) { _: Any ->
                pendingOk = true
            }
        }
    }

    /**
     * Validates the whole bundle after one addition; only on success is the new child recorded by
     * account number and progress shown.
     */
    private fun validateSoftBundle(
        position: Int,
        children: Int,
        newChild: CartSubItem
    ) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val softBundleValidationRequest = withContext(Dispatchers.IO) {
                createBundleJson(copyWithGrandchildren(getRealCartSubItem()))
            }
            updateGlobalState(
                adapterRepository().validateHome(softBundleValidationRequest)
            ) { _: Any ->
                newChild.siData?.accountNumber?.let { subItemsByAccountNumber[it] = newChild }
                showProgressEvent.value = true
            }
        }
    }

    /**
     * Inserts the sub item into its parent's children at cartChildPosition, creating the list when
     * absent; a position past the list's size throws. Then it counts parents that already hold
     * children: with one parent holding one child and another holding none the count is 1 and the
     * item is recorded directly; adding under the second parent makes it 2 and routes through
     * validateSoftBundle.
     */
    private fun addItemToCart(
        subItem: CartSubItem,
        cartParentPosition: Int,
        cartChildPosition: Int
    ) {
        subItem.isSelected = true
        getCartSubItemAt(cartParentPosition)?.let { parentSubItem ->
            if (parentSubItem.childCartSubItems == null) {
                parentSubItem.childCartSubItems = arrayListOf()
            }
            parentSubItem.childCartSubItems!!.add(cartChildPosition, subItem)
        }
        var softCount = 0
        // The real cart sub item's children must be non-null here, even when no parent was found
        // above.
        val size = getRealCartSubItem().childCartSubItems!!.size
        for (i in 0 until size) {
            if (getRealCartSubItem().childCartSubItems!![i].childCartSubItems?.isNotEmpty() == true) {
                softCount++
            }
        }
        if (softCount > 1) {
            validateSoftBundle(cartParentPosition, cartChildPosition, subItem)
            return
        }
        // Recorded only on the path without validation; the validated path records it after a
        // successful response.
        subItem.siData?.accountNumber?.let {
            subItemsByAccountNumber[subItem.siData?.accountNumber!!] = subItem
        }
        if (featureFlags().isFamilyJourneyEnabled) {
            if (subItem.serviceName.equals(
                    ServiceType.POSTPAID.serviceType,
                    ignoreCase = true
                )
            ) {
                showProgressEvent.value = true
            } else {
                showProgressEvent.value = true
            }
        } else {
            showProgressEvent.value = true
        }
    }

    /**
     * Asks the view to open the STB/plan step for the parent's service; nothing happens when the
     * parent is missing.
     */
    private fun emitPlanState(position: Int, position1: Int) {
        getCartSubItemAt(position)?.let { subItem ->
            getStbEvent().value =
                ActionData(
                    isHomeCartItem = this.isHomeCartItem(),
                    serviceName = subItem.serviceName ?: "",
                    positionParent = position,
                    positionChild = position1
                )
        }
    }

    /**
     * Republishes the cart through postValue, so it may run on a background coroutine thread.
     */
    override suspend fun handleSubItem(cartSubItem: CartSubItem) {
        copyWithGrandchildren(getRealCartSubItem())
        cartItemState.postValue(prepareCartItem(true))
    }

    /**
     * DTH prices come from the plan's cost and every other service uses the existing plan's cost,
     * with 0.0 when either is null. The plan then takes that price, the existing plan's name and
     * type, and the account id when an attribute map exists.
     */
    private fun applyExistingPlanPrice(subItem: CartSubItem, plan: ServicePlan) {
        subItem.itemPrice = if (subItem.serviceName.equals(
                ServiceType.DTH.serviceType,
                ignoreCase = true
            )
        ) {
            plan.plan?.cost?.value?.toDouble() ?: 0.0
        } else {
            plan.existingPlan.cost?.value?.toDouble() ?: 0.0
        }
        subItem.plan?.apply {
            planName = plan.existingPlan.servicePlanName
            price = subItem.itemPrice
            attributes?.put("accountId", plan.accountId)
            serviceSubType = plan.existingPlan.servicePlanType
        }
    }

    /**
     * A pending order stops the addition and is published in homesExistingOrder with the SI number
     * set; with no pending order, or if the check fails, the item is added as usual.
     */
    private fun fetchExistingSoftBundleOrder(
        subItem: CartSubItem,
        parentPosition: Int,
        childPosition: Int,
        siData: Profile.SiData
    ) {
        startBackgroundJob(
            { cancellationUseCase().checkHomesExistingOrder(siData.siNumber) },
            { order: HomesExistingOrder ->
                globalStateData.value = GlobalState(State.SUCCESS, "")
                if (order.pendingOrder) {
                    order.number = siData.siNumber
                    homesExistingOrder.value = order
                } else {
                    addItemToCart(subItem, parentPosition, childPosition)
                }
            },
            { _: ResponseResult.Error ->
                addItemToCart(subItem, parentPosition, childPosition)
            }
        )
    }

    /**
     * Loads STB options for the pincode; the response is handled by DthBoxPlanResultHandler.
     */
    fun fetchDthBoxPlans(pinCode: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            updateGlobalState(
                adapterRepository().fetchStbDetails(
                    pinCode,
                    this@SoftBundleViewModel.isHomeCartItem()
                ),
                DthBoxPlanResultHandler(this@SoftBundleViewModel)
            )
        }
    }

    /**
     * While processing, a bundle with fewer than two children is rejected through handleError
     * before any request; otherwise the final validation runs. Outside processing it falls back to
     * the update path.
     */
    override fun submitSoftBundle() {
        try {
            if (isProcessing()) {
                if (copyWithGrandchildren(getRealCartSubItem()).childCartSubItems!!.size <= 1) {
                    throw Exception("${ServiceSubType.SOFT_BUNDLE.displayName} must have at least 2 existing connections")
                }
                validateFinalSelectedSoftBundle()
            } else {
                onUpdateClicked()
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The two-connection rule is returned as an error result with code 101 instead of being
     * thrown. Only a true Boolean from the update counts as success; any other result is reported
     * as a failed update.
     */
    private fun updateCartSubItem() {
        startBackgroundJob({
            val cartItem = copyWithGrandchildren(getRealCartSubItem())
            if (cartItem.childCartSubItems!!.size <= 1) {
                ResponseResult.Error(
                    101,
                    "${ServiceSubType.SOFT_BUNDLE.displayName} must have at least 2 existing connections"
                )
            } else {
                adapterRepository().updateSubItem(cartItem)
            }
        }, { result: Any ->
            if (result is Boolean && result) {
                messageEvent.value = "Your Order is Successfully updated"
            } else {
                handleError(RuntimeException("Your Order could not be updated, Please try again"))
            }
        })
    }
}
