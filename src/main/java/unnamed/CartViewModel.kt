package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.RecommendedPlan
import com.cyvobex.cart.data.models.UpgradeBundleReq
import com.cyvobex.cart.data.models.getFormattedCartRequestBody
import com.cyvobex.cart.data.models.mapToOriginalRequest
import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.CatalogPlanResponse.PostpaidResponse.PostpaidData
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.data.models.TariffDetails
import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.OutPayUiModel
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData
import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.LeadData
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.CustomerDetails
import com.cyvobex.cart.domain.model.AttributeData
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson
import kotlinx.coroutines.withContext

/**
 * The view model of the cart's catalog, order summary and add-service screens. It holds what the
 * agent has put in the cart and what the cart service last answered, each as live data the
 * screens observe; the result handlers beside it (CartSaveCallback, FetchCartObserver ...) write
 * the answers into it. Calls to the cart service run on the IO dispatcher.
 */
class CartViewModel internal constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val catalogCartUseCase: CatalogCartUseCase,
    private val fetchCartUsecase: FetchSubItemUseCase,
    private val cartUsecase: CartUseCase,
    private val createSubscriptionUseCase: CreateSubscriptionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val tariffRepository: TariffRepository,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val homesCancellationUseCase: HomesCancellationUseCase,
    private val dthRepositoryFacade: DthRepositoryFacade,
    private val createOrderUseCase: CreateOrderUseCase,
    private val freeAddonUseCase: FreeAddonUseCase,
    val outstandingPaymentUseCase: OutstandingPaymentUseCase,
    private val createFlowPartner: CreateFlowPartner,
    private val agentCartData: AgentCartData,
    private val gson: Gson,
    private val cartSlotBookingUseCase: CartSlotBookingUseCase,
) : BaseViewModel2() {

    /** The agent's settings and feature flags, and the tracking id of the cart being built. */
    val cartDataSource: AgentCartData
        get() = agentCartData

    /** The request that creates the cart, filled in step by step (journey details, customer ...). */
    val cartCreationRequest = CartCreationRequestModel()

    private var homesExistingPlan: ExistingPlan? = null

    /** The homes plan the customer already has, when the fetched cart carries one. */
    val existingPlan: ExistingPlan?
        get() = homesExistingPlan

    val loadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val flagLiveData = MutableLiveData<Boolean>()
    val homesFlagLiveData = MutableLiveData<Boolean>()
    val outstandingLinkSentLiveData = MutableLiveData<Boolean>()

    val cartLiveData = MutableLiveData<FetchCartResponse.FetchCartData?>()
    val fetchCartDataLiveData = MutableLiveData<FetchCartResponse.FetchCartData?>()
    val cartNotFoundLiveData = SingleLiveEvent<Any?>()
    val createCartDataLiveData = MutableLiveData<CreateCartData>()

    val cartSaveLiveData = MutableLiveData<CartSaveData?>()
    val cartSaveResultLiveData = MutableLiveData<CartSaveData>()
    val saveCartLiveData = MutableLiveData<CartSaveData>()
    val saveCartWithLoadingLiveData = MutableLiveData<CartSaveData>()

    val catalogServicesLiveData = MutableLiveData<ArrayList<CatalogService>>()
    val postpaidPlansLiveData = SingleLiveEvent<ArrayList<PostpaidData>>()
    val coipFeasibilityLiveData = SingleLiveEvent<CoipAddOnFeasibilityResult>()
    val freeAddonLiveData = SingleLiveEvent<FreeAddonResult>()
    val otpInfoLiveData = SingleLiveEvent<OTPInfo>()
    val tocDetailLiveData = SingleLiveEvent<TocDetailData>()

    fun setExistingPlan(plan: ExistingPlan?) {
        homesExistingPlan = plan
    }

    /**
     * Hands a response whose status is 200 to [block]; any other status is shown as an error
     * with the response's message.
     */
    fun handleBaseResponse(data: BaseResponse, block: (BaseResponse) -> Unit) {
        if (data.status == 200) block(data) else handleError(Exception(data.message))
    }

    /** Shows [throwable]'s message as the error state. */
    fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    /** Ends the loading a request started and shows [throwable]'s message as the error state. */
    fun reportError(throwable: Throwable) {
        loadingLiveData.postValue(false)
        handleError(throwable)
    }

    fun getAppVersion(): String? = agentCartData.appVersion

    fun getAgentType(): String? = agentCartData.agentType

    fun isLcoBlackEnabled() = agentCartData.isLcoBlackEnabled

    fun isPlanChangeEnabled() = agentCartData.isPlanChangeEnabled

    fun isFamilyJourneyEnabled() = agentCartData.isFamilyJourneyEnabled

    fun isLobAllowedForAgentAcquisition(lob: String?) = agentCartData.isLobAllowForAgentAcquisition(lob)

    /**
     * Fetches the postpaid plans of a flow (a child plan under a parent account or number); when
     * [brand] is given, only the plans of that brand are kept.
     */
    fun fetchPostpaidPlans(
        flowType: String,
        planType: String,
        parentId: String?,
        msisnId: String?,
        brand: String? = null
    ) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.fetchPostpaidPlans(flowType, planType, parentId, msisnId)
            }
            PostpaidPlansObserver(this@CartViewModel, brand).invoke(result)
        }
    }

    fun postpaidPlans(): SingleLiveEvent<ArrayList<PostpaidData>> = postpaidPlansLiveData

    fun getPostpaidPlans(): SingleLiveEvent<ArrayList<PostpaidData>> = postpaidPlansLiveData

    /**
     * Asks whether the add-on or COIP connection of type [cartTypeCode] may be attached to the
     * parent account; the answer is posted to [coipFeasibilityLiveData].
     */
    fun checkAddOnOrCoipFeasibility(
        cartTypeCode: String?,
        accountRole: String?,
        parentMsisdn: String?,
        parentId: String?
    ) {
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                addonCoipCheckFeasibilityUseCase.checkFeasibility(cartTypeCode, accountRole, parentMsisdn, parentId)
            }
            CoipFeasibilityResultHandler(this@CartViewModel).invoke(result)
        }
    }

    fun getCoipAddOnFeasibility(): SingleLiveEvent<CoipAddOnFeasibilityResult> = coipFeasibilityLiveData

    // ---- The catalog screen (CatalogFragment) and the sheets it opens ----

    private val leadLiveData = MutableLiveData<LeadData?>()

    /** The cart as the agent has built it so far, posted after each change. */
    private val cartModelData = MutableLiveData<CartCreationRequestModel?>()

    /** The alternate number typed in the customer details sheet. */
    private var alternateNumber: String? = null

    /** A cart whose save waits for a step in between (the homes order cancellation). */
    private var pendingCart: CartCreationRequestModel? = null

    /** The open homes orders that the customer chose to cancel, with the reason. */
    private var pendingCancellation: ViewEvent.HomesCancellationEvent? = null

    val catalogLiveData: MutableLiveData<ArrayList<CatalogService>>
        get() = catalogServicesLiveData
    val catalogPurpleLiveData = MutableLiveData<ArrayList<CatalogService>>()
    val planUpdateLiveData = SingleLiveEvent<Boolean>()
    val cartChangeEvent: SingleLiveEvent<Boolean>
        get() = planUpdateLiveData
    val submitResultLiveData = SingleLiveEvent<String>()
    val successStatusLiveData = SingleLiveEvent<String>()
    val cartFetchedData = SingleLiveEvent<FetchCartResponse.FetchCartData?>()
    val cartFetchFailedData = SingleLiveEvent<FetchCartResponse.FetchCartData?>()
    val existingOrderLiveData = SingleLiveEvent<HomesExistingOrder>()
    val inboxLiveData = SingleLiveEvent<Boolean>()
    val cancelOtpLiveData = SingleLiveEvent<OTPInfo>()

    /** The lead the cart is built for (its cart id when products are added to an existing cart). */
    val leadDataValue: LeadData?
        get() = leadLiveData.value

    fun setLeadData(leadData: LeadData) {
        leadLiveData.value = leadData
        cartCreationRequest.leadId = leadData.leadId
        cartCreationRequest.leadProduct = leadData.product
    }

    fun getLeadData(): LeadData? = leadLiveData.value

    /** The global state as the MVVM base fragments observe it (a relay of [globalStateData]). */
    private val globalStateRelay = ObservableLiveData<GlobalState>()
    private val globalStateObserver = Observer<GlobalState> { globalStateRelay.value = it }

    private var relaying = false

    fun getGlobalStateData(): ObservableLiveData<GlobalState> {
        if (!relaying) {
            relaying = true
            globalStateData.observeForever(globalStateObserver)
        }
        return globalStateRelay
    }

    override fun onCleared() {
        globalStateData.removeObserver(globalStateObserver)
        super.onCleared()
    }

    /** The agent's cart settings (the booster data, the channel of the order system). */
    fun getCartModel(): AgentCartData = agentCartData

    fun getCartRequestModel(): CartCreationRequestModel = cartCreationRequest

    /** The cart as the cart service takes it: the selections of [cartCreationRequest] formatted (mapToOriginalRequest). */
    fun getCartCreationModel(): CartCreationRequestModel = CartCreationRequestModel().apply {
        journeyDetails = cartCreationRequest.journeyDetails
        leadId = cartCreationRequest.leadId
        leadProduct = cartCreationRequest.leadProduct
        mapToOriginalRequest(cartCreationRequest.customerName.orEmpty(), cartCreationRequest.alternatePhoneNo.orEmpty(),
            leadLiveData.value?.alternateEmail, cartCreationRequest, gson, true)
    }

    fun cartModelLiveData(): MutableLiveData<CartCreationRequestModel?> = cartModelData

    fun loadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    fun successStatus(): SingleLiveEvent<String> = successStatusLiveData

    fun getSubmitResult(): SingleLiveEvent<String> = submitResultLiveData

    fun cartSavedLiveData(): MutableLiveData<CartSaveData> = saveCartLiveData

    fun cartFetchedLiveData(): SingleLiveEvent<FetchCartResponse.FetchCartData?> = cartFetchedData

    fun cartFetchFailedLiveData(): SingleLiveEvent<FetchCartResponse.FetchCartData?> = cartFetchFailedData

    fun existingOrderEvent(): SingleLiveEvent<HomesExistingOrder> = existingOrderLiveData

    fun creatorRtnLiveData(): MutableLiveData<Boolean> = homesFlagLiveData

    fun inboxRequest(): SingleLiveEvent<Boolean> = inboxLiveData

    fun cancelOtp(): SingleLiveEvent<OTPInfo> = cancelOtpLiveData

    fun getCatalogServices(): MutableLiveData<ArrayList<CatalogService>> = catalogServicesLiveData

    fun catalogListLiveData(): MutableLiveData<ArrayList<CatalogService>> = catalogServicesLiveData

    fun getPendingCart(): CartCreationRequestModel? = pendingCart

    fun getPinCode(): String? = alternateNumber

    fun setPinCode(number: String?) {
        alternateNumber = number
    }

    fun isFeasibilityCheckEnabled() = agentCartData.isLcoBlackEnabled

    /** Cart creation straight from the app (without a lead) is blocked for Airtel Work logins. */
    fun isDirectCartCreationBlocked() = agentCartData.isAirtelWorkLogin

    /** The name and number of the homes account whose plan is being changed, if any. */
    fun getPlanChangeAttributes(): Pair<String, String>? = existingPlan?.primaryCustomerDetails?.let {
        Pair(it.customerName, it.phoneNumber)
    }

    /**
     * Fetches the catalog for the lead's product (all products without a lead); the services are
     * posted to the live data returned, which the screen observes.
     */
    fun fetchCatalogPlans(): MutableLiveData<ArrayList<CatalogService>> {
        val lead = leadLiveData.value
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.getCatalogServices(
                    lead?.product ?: "",
                    lead?.pinCode ?: "",
                    !lead?.cartSubItemId.isNullOrEmpty()
                )
            }
            @Suppress("UNCHECKED_CAST")
            CatalogServicesCallback(this@CartViewModel).invoke(result as ResponseResult<ArrayList<CatalogService>>)
        }
        return catalogServicesLiveData
    }

    /**
     * Sets the count of plan [planIndex] of service [serviceIndex] (a plan chosen on another
     * screen, [plan], takes that place) and merges it into the cart; the cart and the catalog are
     * posted again. (The plan-updated event is the cart service's answer to a plan change, which
     * the sheets wait for and which closes the catalog: an addition closes only its sheet.)
     */
    fun updatePlanInCart(serviceIndex: Int, planIndex: Int, quantity: Int, plan: CatalogData? = null) {
        addToCartAt(catalogServicesLiveData, serviceIndex, planIndex, quantity, plan)
    }

    private fun addToCartAt(
        catalog: MutableLiveData<ArrayList<CatalogService>>,
        serviceIndex: Int,
        planIndex: Int,
        quantity: Int,
        plan: CatalogData? = null,
        isAddOn: Boolean = false
    ) {
        val services = catalog.value ?: return
        if (serviceIndex !in services.indices) return
        catalogCartUseCase.buildCartRequestForService(
            services[serviceIndex], planIndex, cartCreationRequest, quantity, plan, isAddOn
        )
        services[serviceIndex].selectedServiceCount = services[serviceIndex].catalogDatum.sumOf { it.selectedCount }
        cartModelData.value = cartCreationRequest
        catalog.value = services
    }

    private fun catalogOf(fromSecondary: Boolean) =
        if (fromSecondary) catalogPurpleLiveData else catalogServicesLiveData

    // The sheets' names for adding a plan to the cart (a count of 0 takes it out again).
    fun addService(catalogIndex: Int, serviceIndex: Int, quantity: Int, fromSecondary: Boolean = false) =
        addToCartAt(catalogOf(fromSecondary), serviceIndex, catalogIndex, quantity)

    fun addToCart(serviceIndex: Int, planIndex: Int, quantity: Int) = updatePlanInCart(serviceIndex, planIndex, quantity)

    fun updateCartQuantity(serviceIndex: Int, planIndex: Int, quantity: Int) = updatePlanInCart(serviceIndex, planIndex, quantity)

    fun updateCartItem(serviceIndex: Int, planIndex: Int, quantity: Int) = updatePlanInCart(serviceIndex, planIndex, quantity)

    fun addPlan(serviceIndex: Int, planIndex: Int, quantity: Int) = updatePlanInCart(serviceIndex, planIndex, quantity)

    fun addPlanToCart(serviceIndex: Int, planIndex: Int, quantity: Int, plan: CatalogData?, isAddOn: Boolean = false) =
        addToCartAt(catalogServicesLiveData, serviceIndex, planIndex, quantity, plan, isAddOn)

    fun addCartItemDetail(serviceIndex: Int, planIndex: Int, quantity: Int, plan: CatalogData?) =
        updatePlanInCart(serviceIndex, planIndex, quantity, plan)

    // The sheets' names for changing the plan of the cart item being edited (the lead's sub-item).
    fun updateServiceCartItem(catalogIndex: Int, serviceIndex: Int, quantity: Int, fromSecondary: Boolean = false) =
        updateSubItemFrom(catalogOf(fromSecondary), serviceIndex, catalogIndex, quantity, null, false)

    fun updateCart(serviceIndex: Int, planIndex: Int, quantity: Int) = updateCartSubItemPlan(serviceIndex, planIndex, quantity)

    fun updateExistingPlan(serviceIndex: Int, planIndex: Int, quantity: Int) = updateCartSubItemPlan(serviceIndex, planIndex, quantity)

    fun updatePlan(serviceIndex: Int, planIndex: Int, quantity: Int) = updateCartSubItemPlan(serviceIndex, planIndex, quantity)

    fun updateCartItemDetail(subItemIndex: Int, planItemIndex: Int, newQuantity: Int, dthBox: CatalogData?) =
        updateCartSubItemPlan(subItemIndex, planItemIndex, newQuantity, dthBox)

    /**
     * Takes a homes plan that carries the account's existing plan out of the cart again and
     * clears its count in the catalog.
     */
    fun resetCatalogData(serviceIndex: Int, catalogIndex: Int, fromSecondary: Boolean = false) {
        val catalog = catalogOf(fromSecondary)
        val services = catalog.value ?: return
        catalogCartUseCase.applySelectedCount(null, cartCreationRequest)
        services.getOrNull(serviceIndex)?.let { service ->
            service.catalogDatum.getOrNull(catalogIndex)?.selectedCount = 0
            service.selectedServiceCount = service.catalogDatum.sumOf { it.selectedCount }
        }
        cartModelData.value = cartCreationRequest
        catalog.value = services
        planUpdateLiveData.value = true
    }

    /**
     * A homes plan change from the home plan screen: the plan picked there ([seeAllPlanUiModel]),
     * or else plan [childPosition] of service [groupPosition], is marked as a change of the homes
     * account [homesId] of [customerDetails] (with the account's numbers and whether each is live
     * on GTM) and put in the cart.
     */
    fun selectCatalogPlan(
        groupPosition: Int,
        childPosition: Int,
        homesId: String,
        customerDetails: CustomerDetails,
        seeAllPlanUiModel: CatalogData? = null,
        profileNumbers: Map<String, Boolean>? = null
    ) {
        val plan = seeAllPlanUiModel
            ?: catalogServicesLiveData.value?.getOrNull(groupPosition)?.catalogDatum?.getOrNull(childPosition)
            ?: return
        plan.attributes = (plan.attributes ?: AttributeData()).apply {
            existingPlanId = homesId
            existingHomesMsisdn = customerDetails.msisdn
            homesName = customerDetails.name
            emailId = customerDetails.emailId
            gtmLiveMap = profileNumbers
        }
        plan.isPlanChange = true
        updatePlanInCart(groupPosition, childPosition, 1, plan)
    }

    private fun cartPlans(): List<CatalogData> =
        cartCreationRequest.newPlans.orEmpty().filterIsInstance<CatalogData>()

    /** How many connections in the cart hang under the parent number [msisdn]. */
    fun countSelectedByMsisdn(msisdn: String?): Int =
        cartPlans().filter { it.parentMsisdn != null && it.parentMsisdn == msisdn }.sumOf { it.selectedCount }

    /** True when plan [planCode] under the parent number is in the cart already. */
    fun selectPlanByParentMsisdn(msisdn: String?, planCode: String?): Boolean =
        cartPlans().any { it.parentMsisdn == msisdn && it.uniquePlanId == planCode && it.selectedCount > 0 }

    /** True when plan [planCode] under the parent account is in the cart already. */
    fun selectPlanByParentId(parentId: String?, planCode: String?): Boolean =
        cartPlans().any { it.parentId == parentId && it.uniquePlanId == planCode && it.selectedCount > 0 }

    /** True when the box [planCode] for pincode [pinCode] is in the cart already. */
    fun selectPlanByPinCode(pinCode: String?, planCode: String?): Boolean =
        cartPlans().any { it.pinCode == pinCode && (it.uniquePlanId == planCode || it.selectedPlan == planCode) && it.selectedCount > 0 }

    fun getPlanUpdatedEvent(): SingleLiveEvent<Boolean> = planUpdateLiveData

    fun getPlanUpdated(): SingleLiveEvent<Boolean> = planUpdateLiveData

    fun planUpdatedLiveData(): SingleLiveEvent<Boolean> = planUpdateLiveData

    fun getFreeAddOnResult(): SingleLiveEvent<FreeAddonResult> = freeAddonLiveData

    /** Looks up the free add-ons that the parent number [msisdn] may still take. */
    fun fetchFreeAddOnCounts(msisdn: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = withContext(dispatcherProvider.io) { freeAddonUseCase.fetchFreeAddon(msisdn) }
            FreeAddonObserver(this@CartViewModel).invoke(result)
        }
    }

    val dthPlansData = SingleLiveEvent<CatalogPlanResponse.DthResponse>()

    fun dthPlansLiveData(): SingleLiveEvent<CatalogPlanResponse.DthResponse> = dthPlansData

    /** The DTH boxes and plans that can be installed at pincode [pinCode]. */
    fun fetchDthPlans(pinCode: String) {
        executeJob {
            val result = withContext(dispatcherProvider.io) { dthRepositoryFacade.fetchDthCatalog(pinCode) }
            when (result) {
                is ResponseResult.Success -> dthPlansData.value = result.data
                is ResponseResult.Error -> {
                    dthPlansData.value = null
                    handleError(Exception(result.message ?: result.error?.message))
                }
                else -> {}
            }
        }
    }

    private val tariffDetailsLiveData = SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>>()

    /** The answer to the last loadTariffDetails call: the plan's tariff rows, or the error. */
    fun getTariffDetailsEvent(): SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>> = tariffDetailsLiveData

    /** Loads the tariff of bill plan [planId] from the cart service. */
    fun loadTariffDetails(planId: String) {
        executeJob {
            val result = withContext(dispatcherProvider.io) { tariffRepository.fetchTariffDetails(planId) }
            @Suppress("UNCHECKED_CAST")
            tariffDetailsLiveData.value = result as ResponseResult<ArrayList<TariffDetails>>
        }
    }

    fun getTocDetailEvent(): SingleLiveEvent<TocDetailData> = tocDetailLiveData

    private var tocJourney: String? = null

    /** The journey the TOC number is eligible for (POST_TO_POST ...), kept with the cart's TOC details. */
    fun setTocJourney(journey: Any?) {
        tocJourney = journey?.toString()
        cartCreationRequest.journeyDetails?.let {
            cartCreationRequest.journeyDetails = it.copy(journeyType = tocJourney)
        }
    }

    /** Asks whether the number may take a transfer of ownership; the answer goes to [tocDetailLiveData]. */
    private fun checkTocEligibility(event: ViewEvent.CheckTocEligibility) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.getTocDetails(event.journey, event.type, event.id, event.isFetchOutStanding)
            }
            TocDetailResultHandler(this@CartViewModel, event.id).invoke(result)
        }
    }

    /**
     * Replaces the plan of the cart item being edited (the lead's cart sub-item) with plan
     * [planIndex] of service [serviceIndex]; the sheets are told once the cart service took it.
     */
    fun updateCartSubItemPlan(
        serviceIndex: Int,
        planIndex: Int,
        quantity: Int,
        plan: CatalogData? = null,
        isAddOn: Boolean = false
    ) = updateSubItemFrom(catalogServicesLiveData, serviceIndex, planIndex, quantity, plan, isAddOn)

    private fun updateSubItemFrom(
        catalog: MutableLiveData<ArrayList<CatalogService>>,
        serviceIndex: Int,
        planIndex: Int,
        quantity: Int,
        plan: CatalogData?,
        isAddOn: Boolean
    ) {
        val services = catalog.value ?: return
        if (serviceIndex !in services.indices) return
        val request = catalogCartUseCase.buildCartRequestForService(
            services[serviceIndex], planIndex, CartCreationRequestModel(), quantity, plan, isAddOn
        )
        val lead = leadLiveData.value
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.updatePlanInCart(lead?.cartId, lead?.cartSubItemId, request)
            }
            loadingLiveData.value = false
            when (result) {
                is ResponseResult.Success -> planUpdateLiveData.value = true
                is ResponseResult.Error -> reportError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    /** True when the homes account's current plan is part of this cart (a homes plan change). */
    fun hasHomePlanChange(): Boolean = cartCreationRequest.newPlans?.any {
        it is CatalogHomePlans && it.attributes?.existingPlanId != null
    } == true

    /** Posts the catalog again, so the homes group shows the plan change that the cart holds. */
    fun refreshHomeSelection() {
        catalogServicesLiveData.value?.let { catalogServicesLiveData.value = it }
    }

    /** Saves the cart: a new cart, or the products added to the lead's existing cart. */
    fun saveCart() {
        pendingCart = null
        val lead = leadLiveData.value
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) {
                cartUsecase.saveCart(
                    getCartCreationModel(),
                    lead,
                    agentCartData.comSystemChannel,
                    if (lead?.cartId.isNullOrEmpty()) "New" else "Update"
                )
            }
            CartSaveWithLoadingCallback(this@CartViewModel).invoke(result)
            if (result is ResponseResult.Success) saveCartLiveData.value = result.data
        }
    }

    /**
     * The customer details are in (name and alternate number): the cart goes on to be saved, after
     * the agent has seen it.
     */
    fun submitOtp(name: String?, number: String?) {
        name?.let { cartCreationRequest.customerName = it }
        number?.let { cartCreationRequest.alternatePhoneNo = it }
        submitResultLiveData.value = "SUCCESS"
        cartFetchFailedData.value = null
    }

    private fun createCart(name: String, number: String) {
        when {
            name.isBlank() -> submitResultLiveData.value = "[1]Please enter the customer's name"
            number.length < 10 -> submitResultLiveData.value = "[2]Please enter a valid 10 digit number"
            else -> {
                cartCreationRequest.customerName = name
                cartCreationRequest.alternatePhoneNo = number
                if (containsHomePlan() && agentCartData.isHomesCancellationEnabled) {
                    checkHomesExistingOrder(name, number)
                } else {
                    submitOtp(name, number)
                }
            }
        }
    }

    private fun containsHomePlan() = cartCreationRequest.newPlans?.any { it is CatalogHomePlans } == true

    private fun checkHomesExistingOrder(name: String, number: String) {
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) {
                homesCancellationUseCase.checkHomesExistingOrder(number)
            }
            loadingLiveData.value = false
            if (result is ResponseResult.Success && result.data.pendingOrder && result.data.pendingOrders.isNotEmpty()) {
                submitResultLiveData.value = "SUCCESS"
                existingOrderLiveData.value = result.data.apply {
                    this.name = name
                    this.number = number
                }
            } else {
                submitOtp(name, number)
            }
        }
    }

    private fun requestCancellationOtp(number: String) {
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) { requestOtpUseCase.requestOtp(number) }
            loadingLiveData.value = false
            when (result) {
                is ResponseResult.Success -> cancelOtpLiveData.value = result.data
                is ResponseResult.Error -> reportError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    /** Cancels the open homes orders with the OTP the customer received, then saves the new cart. */
    private fun cancelHomesOrders(msisdn: String, interactionId: String, otp: String) {
        val cancellation = pendingCancellation ?: return
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) {
                homesCancellationUseCase.cancelHomesOrder(
                    cancellation.orderIds, otp, interactionId, msisdn, cancellation.reason
                )
            }
            loadingLiveData.value = false
            when (result) {
                is ResponseResult.Success -> {
                    pendingCancellation = null
                    successStatusLiveData.value = "SUCCESS"
                    pendingCart = cartCreationRequest
                    cartFetchFailedData.value = null
                }
                is ResponseResult.Error -> reportError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    /** Fetches the lead's cart, to add the selected products to it. */
    private fun fetchCart(cartId: String) {
        executeJob {
            loadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) { catalogCartUseCase.fetchCart(cartId) }
            loadingLiveData.value = false
            when (result) {
                is ResponseResult.Success -> when (result.data.status) {
                    200 -> cartFetchedData.value = result.data.fetchCartData
                    201 -> cartFetchFailedData.value = null
                    else -> handleError(Exception(result.data.message ?: "Something went wrong. Please try again."))
                }
                is ResponseResult.Error -> reportError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    // ---- Order summary ----

    /** The cart that the order summary shows, as the cart service last answered (status 200). */
    val fetchCartResult = MutableLiveData<FetchCartResponse.FetchCartData>()

    /** The homes outstanding payment that the order summary shows when it has to be paid. */
    val outstandingPaymentLiveData = MutableLiveData<OutPayUiModel?>()

    /** The cart's products that need an installation slot, for the slot booking screen. */
    val slotBookingResult = MutableLiveData<SlotBookingProductListData>()

    /**
     * The order summary opens after the recommendations: the tree has no request that records the
     * visit, so this fetches the cart that the summary shows.
     */
    fun updateRecommendationVisited(cartId: String) {
        fetchOrderCart(cartId)
    }

    /** Fetches the cart for the order summary; any status but 200 is shown as an error. */
    private fun fetchOrderCart(cartId: String) {
        executeJob {
            val result = withContext(dispatcherProvider.io) { catalogCartUseCase.fetchCart(cartId) }
            postOrderCart(result)
        }
    }

    private fun postOrderCart(result: ResponseResult<FetchCartResponse>) {
        when (result) {
            is ResponseResult.Success -> {
                val data = result.data.fetchCartData
                if (result.data.status == 200 && data != null) fetchCartResult.value = data
                else handleError(Exception(result.data.message ?: "Something went wrong. Please try again."))
            }
            is ResponseResult.Error -> reportError(Exception(result.message ?: result.error?.message))
            else -> {}
        }
    }

    /** Applies the offer the agent picked to the cart; the answer is the cart with the offer. */
    fun validateOffer(cartId: String, offer: Offer) {
        executeJob {
            val result = withContext(dispatcherProvider.io) { catalogCartUseCase.validateOffer(cartId, offer) }
            postOrderCart(result)
        }
    }

    /** Sends the homes outstanding payment link to the customer again. */
    fun resendPaymentRequest() {
        executeJob {
            isLoadingLiveData.value = true
            val result = withContext(dispatcherProvider.io) { sendOutstandingLink(null) }
            isLoadingLiveData.value = false
            when (result) {
                is ResponseResult.Success -> outstandingLinkSentLiveData.value = true
                is ResponseResult.Error -> handleError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    /** The products of the cart that need a slot; a failure is tagged SLOT_BOOKING for the screen. */
    private fun fetchSlotBookingProducts(cartId: String) {
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                cartSlotBookingUseCase.fetchSlotBookingProductsList(cartId)
            }
            when (result) {
                is ResponseResult.Success -> slotBookingResult.value = result.data.apply { this.cartId = cartId }
                is ResponseResult.Error ->
                    handleError(Exception(result.message ?: result.error?.message), requestId = "SLOT_BOOKING")
                else -> {}
            }
        }
    }

    /** Places the order of the cart; the answer says whether payment or KYC comes next. */
    private fun orderCart(cartId: String) {
        executeJob {
            val result = withContext(dispatcherProvider.io) { createOrderUseCase.createOrder(cartId) }
            when (result) {
                is ResponseResult.Success -> result.data?.let { createCartDataLiveData.value = it }
                    ?: handleError(Exception("Something went wrong. Please try again."))
                is ResponseResult.Error -> handleError(Exception(result.message ?: result.error?.message))
                else -> {}
            }
        }
    }

    fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.AddMoreProductToCart -> fetchCart(event.cartId)
            is ViewEvent.CreateCartEvent -> createCart(event.name ?: "", event.number ?: "")
            is ViewEvent.DraftCartSelectionEvent ->
                if (event.isContinueWithOldCart) saveCart() else {
                    leadLiveData.value?.cartId = null
                    cartFetchFailedData.value = null
                }
            is ViewEvent.HomesCancellationEvent -> {
                pendingCancellation = event
                requestCancellationOtp(event.number)
            }
            is ViewEvent.RequestOTPEvent -> requestCancellationOtp(event.mobileNumber)
            is ViewEvent.VerifyOTPCancellationEvent -> cancelHomesOrders(event.msidn, event.interactionId, event.otp)
            is ViewEvent.GoToInbox -> inboxLiveData.value = true
            is ViewEvent.ErrorEvent -> handleError(Exception(event.message), event.title)
            is ViewEvent.CheckTocEligibility -> checkTocEligibility(event)
            is ViewEvent.FetchCartEvent -> fetchOrderCart(event.cartId)
            is ViewEvent.FetchSlotBookingProducts -> fetchSlotBookingProducts(event.cartId)
            is ViewEvent.OrderCartEvent -> orderCart(event.cartId)
            is ViewEvent.UpgradeToHardBundle -> upgradeToHardBundle(event.cartId, event.eligibleCartSubId)
            else -> {}
        }
    }

    // ---- Where the saved cart goes next ----

    private fun postpaidPlanOf(item: CartItem): List<PostpaidPlans> =
        item.cartSubItems.filter { it.serviceName.equals(ServiceType.POSTPAID.serviceType, true) }
            .mapNotNull { subItem ->
                subItem.planDetails?.let { gson.fromJson(gson.toJson(it), PostpaidPlans::class.java) }
            }

    /** True when a postpaid item of the cart shows recommended plans. */
    fun hasRecommendedPostpaidPlan(items: List<CartItem>?): Boolean =
        items.orEmpty().any { item -> postpaidPlanOf(item).any { it.showRecommendedPlans } }

    /** The price of the (last) postpaid plan that shows recommended plans; 0.0 when none does. */
    fun getRecommendedPostpaidPrice(items: List<CartItem>?): Double {
        var price = 0.0
        items.orEmpty().forEach { item ->
            postpaidPlanOf(item).forEach { if (it.showRecommendedPlans) price = it.priceInDouble ?: price }
        }
        return price
    }

    /** True when more than one postpaid connection is selected in the cart request. */
    fun hasMultiPostpaidSelection(newPlans: List<Any>?): Boolean =
        newPlans.orEmpty().filterIsInstance<PostpaidPlans>().sumOf { it.selectedCount } > 1

    fun containsHomeProduct(items: List<CartItem>?): Boolean = items.orEmpty().any { it.isHome }

    fun hasTocSubItem(items: List<CartItem>?): Boolean = items.orEmpty().any { item ->
        item.cartSubItems.any { it.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true) }
    }

    /**
     * The products the recommendation screen offers: POSTPAID when one postpaid item shows
     * recommended plans, then HOME always (empty for an empty cart).
     */
    fun buildProductNames(items: List<CartItem>?): String {
        if (items.isNullOrEmpty()) return ""
        val names = ArrayList<String>()
        val postpaid = items.flatMap { postpaidPlanOf(it) }
        if (postpaid.size == 1 && postpaid[0].showRecommendedPlans) names.add(ServiceType.POSTPAID.serviceType)
        names.add(ServiceType.HOME.serviceType)
        return names.joinToString(",")
    }

    // ---- The upgrade-to-black screens (UpgradeToBlackActivity, RecommendationUpgradeToBlackActivity) ----

    /** The recommended postpaid plans of the last recommendation fetch (RecommendationPlanResultHandler). */
    val recommendationLiveData = MutableLiveData<ArrayList<RecommendedPlan>?>()

    /** The hard-bundle (home) plans that the cart's eligible sub-items can be upgraded to, as the secondary catalog. */
    fun getUpgradeBundleEligibleItems(cartId: String, cartSubItemIds: List<String>) {
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.getUpgradeBundleEligibleItems(cartId, cartSubItemIds)
            }
            // The upgrade's plans are the secondary catalog, which its plan sheet reads (fromSecondary).
            when (result) {
                is ResponseResult.Success -> catalogPurpleLiveData.postValue(result.data.toHomeServices())
                is ResponseResult.Error -> showError(Exception(result.message ?: result.error?.message))
            }
        }
    }

    /**
     * The recommendations for the cart: the home plans as the catalog and the postpaid plans
     * (RecommendationPlanResultHandler), for the lines [lobIds] at [price] and the sub-items
     * [cartSubItemIds] (comma separated).
     */
    fun getRecommendationPlans(
        cartId: String,
        lobIds: String?,
        price: Double,
        cartSubItemIds: String?,
        userOptedForUpsell: Boolean?
    ) {
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                catalogCartUseCase.getRecommendationPlans(
                    cartId, lobIds.orEmpty(), price, cartSubItemIds.orEmpty(), userOptedForUpsell
                )
            }
            RecommendationPlanResultHandler(this@CartViewModel).invoke(result)
        }
    }

    /** Upgrades the cart's sub-items [cartSubItemIds] to a hard bundle with what the cart request holds. */
    private fun upgradeToHardBundle(cartId: String, cartSubItemIds: List<String>) {
        val request = UpgradeBundleReq().apply {
            cartBean = cartCreationRequest
            this.cartId = cartId
            this.cartSubItemIds = ArrayList(cartSubItemIds)
        }
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                cartUsecase.upgradeCart(request, leadLiveData.value, agentCartData.comSystemChannel)
            }
            CartSaveLiveDataObserver(this@CartViewModel).invoke(result)
        }
    }

    /** The recommended plan that the agent picked, or null. */
    fun findSelectedRecommendedPlan(plans: List<RecommendedPlan>?): RecommendedPlan? =
        plans?.firstOrNull { it.isSelected }

    /**
     * The eligible cart sub-item of the picked plan's line of business: the item whose plan the
     * picked one takes the place of (null without a plan or such an item).
     */
    fun findEligibleCartSubItemId(items: List<EligibleItem>?, plan: RecommendedPlan?): String? =
        plan?.let { picked -> items?.firstOrNull { it.serviceName.equals(picked.lob, true) }?.cartSubItemId }

    /**
     * Saves the cart [cartId] with the picked postpaid [plan] (one connection) in the place of the
     * cart sub-item [dropOffCartSubItemId]; the answer goes to the saved-cart live data.
     */
    fun addPostpaidPlanToCart(
        request: CartCreationRequestModel,
        plan: RecommendedPlan?,
        cartId: String?,
        dropOffCartSubItemId: String?
    ) {
        val postpaid = plan?.planDetails ?: return handleError(Exception("Please select a plan."))
        postpaid.serviceType = ServiceType.POSTPAID.serviceType
        postpaid.selectedCount = 1
        postpaid.cartSubitemId = dropOffCartSubItemId
        request.newPlans = arrayListOf(getFormattedCartRequestBody(postpaid, gson))
        request.cartId = cartId
        executeJob {
            val result = withContext(dispatcherProvider.io) {
                cartUsecase.saveCart(request, leadLiveData.value, agentCartData.comSystemChannel, "Update")
            }
            CartSaveCallback(this@CartViewModel).invoke(result)
        }
    }
}
