package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.CatalogPlanResponse.PostpaidResponse.PostpaidData
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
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
    val freeAddonLiveData = MutableLiveData<FreeAddonResult?>()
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
}
