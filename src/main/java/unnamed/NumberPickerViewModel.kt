/*
 * Drives a number-selection screen for a cart sub item. resumeCartItem asks the base class to
 * fetch the sub item, and onCartSubItemFetched reads its plan, prepaid, TOC and advance-rental
 * details. It also takes the first number-selection task's id and parses that task's JSON clob
 * into LiveData. After that, onViewEvent handles view events: prepaid searches go straight to the
 * use case, while other searches go through handleNumberSelection. handleNumberSelection caches
 * the last successful result for each cost filter. Fields set in onCartSubItemFetched, chiefly
 * isPrepaid and taskId, shape later events, so the sub item must be loaded before searches or task
 * updates are sent.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItemKt
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.NumberPickerClob
import com.cyvobex.numberpicker.presentation.models.MNPClob
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.UUID

/**
 * The FetchSubItemUseCase goes only to the base class, which owns fetching the sub item and the
 * shared cartId, globalStateData and error handling used here.
 */
class NumberPickerViewModel(
    private val numberSelectorUseCase: NumberSelectorUseCase,
    private val mnpUseCase: MNPUseCase,
    subItemUseCase: FetchSubItemUseCase
) : SubItemViewModel(subItemUseCase) {

    /**
     * Each holder is created on first access and exposed only through the read-only LiveData
     * getters below, so only this class writes to it.
     */
    private val stringListLive by lazy { ObservableLiveData<ArrayList<String>>() }
    private val numberListLive by lazy { ObservableLiveData<List<NumberInfo>>() }
    private val orderIdLive by lazy { ObservableLiveData<String>() }
    private val numberPickerClobLive by lazy { ObservableLiveData<NumberPickerClob>() }
    private val mnpClobLive by lazy { ObservableLiveData<MNPClob>() }
    private val p2pDetailsLive by lazy { ObservableLiveData<GetP2PDetails>() }
    private val prepaidSelectedEvent by lazy { SingleLiveEvent<Boolean>() }
    private val booleanLive by lazy { ObservableLiveData<Boolean>() }

    /**
     * Each list is read only in the cache branch when lastPageId equals its own cost filter.
     * lastPageId is set in the same success block that assigns that list, so no list is read
     * before it is set.
     */
    private lateinit var freeList: List<NumberInfo>
    private lateinit var paidList: List<NumberInfo>
    private lateinit var allList: List<NumberInfo>
    /**
     * Stays empty until onCartSubItemFetched finds a number-selection task, and an UpdateTaskEvent
     * sends whatever value it holds.
     */
    private var taskId = ""
    private var isHome: Boolean = false
    /**
     * Set only from the fetched sub item, so a search sent earlier takes the non-prepaid path and
     * the config fetch uses false.
     */
    var isPrepaid: Boolean = false
        private set
    var isToc: Boolean = false
        private set
    var isAdvanceRentalPlan: Boolean = false
        private set
    var referralCode: String? = null
        private set
    var sessionId: String? = null
        private set
    private var orderFlow: Boolean = false
    var planName = ""
        private set
    var planType = ""
        private set
    var planDescription = ""
        private set
    /**
     * Cache key of the last successful non-prepaid search, starting at values a first search
     * normally won't carry, so that search always goes to the network.
     */
    private var lastNumberType = "null"
    private var lastSearchText = "null"
    private var lastPrepaidFlag = false
    private var lastPageId = -1
    var subServiceName = ""
        private set

    var msisdn: String = ""
        private set
    private var journeyType: String = ""
    /** The session's family-journey setting, as the picker hands it over. */
    private var familyJourneyEnabled: Boolean = false

    fun getTaskId(): String {
        return taskId
    }

    val mnpClobData: LiveData<MNPClob>
        get() = mnpClobLive

    val numberPickerClobData: LiveData<NumberPickerClob>
        get() = numberPickerClobLive

    val numberListData: LiveData<List<NumberInfo>>
        get() = numberListLive


    val stringData: LiveData<ArrayList<String>>
        get() = stringListLive

    val orderIdData: LiveData<String>
        get() = orderIdLive

    val prepaidSelectedFlag: SingleLiveEvent<Boolean>
        get() = prepaidSelectedEvent

    val p2pDetailsData: LiveData<GetP2PDetails>
        get() = p2pDetailsLive

    val booleanData: LiveData<Boolean>
        get() = booleanLive

    private fun fetchConfig() {
        // The fetch runs only while no list is stored, so repeated searches trigger it just once
        // after it succeeds.
        if (stringListLive.value == null) {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                val result = mnpUseCase.fetchConfigurationData(isPrepaid)
                updateGlobalState(result) {
                    when (it) {
                        is ResponseResult.Success -> {
                            // A missing or empty list under key "7" leaves stringListLive null, so
                            // the next search fetches again. Entries with blank names are skipped.
                            val list = it.data.siebelMasterLOvs?.get("7")
                            if (!list.isNullOrEmpty()) {
                                val stringList = arrayListOf<String>()
                                list.forEach { data ->
                                    if (data.name.isNotBlank()) stringList.add(data.name)
                                }
                                stringListLive.value = stringList
                            }
                        }
                        is ResponseResult.Error -> {
                            handleError(Exception(it.message ?: it.error?.message))
                        }
                    }
                }
            }
        }
    }

    fun onViewEvent(viewEvent: P2pEvent) {
        when (viewEvent) {
            is P2pEvent.ErrorEvent -> {
                handleError(RuntimeException(viewEvent.message))
            }
            is P2pEvent.GetNumberListEvent -> {
                fetchConfig()
                if (isPrepaid) {
                    fetchPrepaidNumberList(
                        viewEvent.searchCriteriaValue,
                        viewEvent.searchCriteriaType, viewEvent.hlrNo
                    )
                } else {
                    handleNumberSelection(viewEvent)
                }
            }
            is P2pEvent.UpdateTaskEvent -> {
                // cartId comes from the base class and taskId from onCartSubItemFetched, so this
                // needs a loaded sub item.
                updateTask(cartId, taskId, viewEvent.clob)
            }
            is P2pEvent.HandleExtrasEvent -> {
                // Only non-null extras overwrite the values taken from the sub item, and planCode
                // is stored in planType.
                viewEvent.planCode?.let { planType = it }
                viewEvent.planDescription?.let { planDescription = it }
                viewEvent.planName?.let { planName = it }
                viewEvent.subServiceName?.let { subServiceName = it }
            }
            else -> {}
        }
    }

    // Number list for prepaid connections
    private fun fetchPrepaidNumberList(criteriaValue: String, criteria: String, hlrNo: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // Only the blankness of criteria matters here, because it is not passed on. isSpecific
            // is true only when both criteria and criteriaValue are blank.
            val isSpecific = (criteria.isBlank() && criteriaValue.isBlank())
            val result = numberSelectorUseCase.getPrepaidNumbers(criteriaValue, hlrNo, isSpecific)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        // The success state is set directly, while the list goes through
                        // postValue, so observers may see the state change before the list
                        // arrives.
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        numberListLive.postValue(it.data)
                    }
                    is ResponseResult.Error -> {
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Non-prepaid search. It forces the free filter for advance-rental plans, answers from the
     * cached list when the search matches the last successful one, and otherwise queries the use
     * case with charge flags chosen by cost filter.
     */
    private fun handleNumberSelection(event: P2pEvent.GetNumberListEvent) {
        // Cost filters: 1100 free, 9900 paid, 9999 all
        if (isAdvanceRentalPlan) event.costFilter = 1100

        // Same search as the last successful one: reuse the cached list
        if (event.searchCriteriaType == lastNumberType
            && event.searchCriteriaValue == lastSearchText
            && event.isPreBook == lastPrepaidFlag
            && event.costFilter == lastPageId
        ) {
            // Here lastPageId equals event.costFilter. For any filter other than the three, the
            // repeated search returns without posting anything.
            when (lastPageId) {
                1100 -> numberListLive.postValue(freeList)
                9900 -> numberListLive.postValue(paidList)
                9999 -> numberListLive.postValue(allList)
                else -> {}
            }
            return
        }

        // Example: a non-pre-book "PatternAndNumber" search for "123" is sent as "%123%". A value
        // of 9 or more characters, an empty value or one already holding '%' is sent unchanged.
        var searchText = event.searchCriteriaValue
        val length = event.searchCriteriaValue.length
        // Wrap short pattern searches in wildcards
        if (event.searchCriteriaType == "PatternAndNumber" && !event.isPreBook) {
            if (length in 1..8 && !event.searchCriteriaValue.contains('%')) {
                searchText = "%${searchText}%"
            }
        }
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // Each filter maps to an (isCharged, isSelectAny) pair: 1100 gives ("N","Y"), 9900
            // gives ("Y","N"), 9999 gives ("Y","Y"), and any other value sends two empty strings.
            val result = when (event.costFilter) {
                1100 -> {
                    numberSelectorUseCase.getNumberList(
                        criteria = event.searchCriteriaType,
                        type = searchText,
                        isPrepaid = event.isPreBook,
                        isCharged = "N",
                        isSelectAny = "Y"
                    )
                }
                9900 -> {
                    numberSelectorUseCase.getNumberList(
                        criteria = event.searchCriteriaType,
                        type = searchText,
                        isPrepaid = event.isPreBook,
                        isCharged = "Y",
                        isSelectAny = "N"
                    )
                }
                9999 -> {
                    numberSelectorUseCase.getNumberList(
                        criteria = event.searchCriteriaType,
                        type = searchText,
                        isPrepaid = event.isPreBook,
                        isCharged = "Y",
                        isSelectAny = "Y"
                    )
                }
                else -> {
                    numberSelectorUseCase.getNumberList(
                        criteria = event.searchCriteriaType,
                        type = searchText,
                        isPrepaid = event.isPreBook,
                        isCharged = "",
                        isSelectAny = ""
                    )
                }
            }
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        // The cache key stores the unwrapped value, so repeating "123" matches
                        // even though "%123%" was sent.
                        lastNumberType = event.searchCriteriaType
                        lastSearchText = event.searchCriteriaValue
                        lastPrepaidFlag = event.isPreBook
                        lastPageId = event.costFilter
                        for (value : NumberInfo in it.data){
                            // Fills priceInRupees in place before the list is cached, so cached
                            // lists already carry it. For example, a price of 50000 gives 500.
                            value.priceInRupees = value.price / 100
                        }
                        when (lastPageId) {
                            1100 -> freeList = it.data
                            9900 -> paidList = it.data
                            9999 -> allList = it.data
                            else -> {}
                        }
                        numberListLive.postValue(it.data)
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                    }

                    is ResponseResult.Error -> {
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        planName = cartSubItem.planName ?: ""
        planType = cartSubItem.planId ?: ""
        planDescription = cartSubItem.planDescription ?: ""
        subServiceName = cartSubItem.subServiceName ?: ""
        referralCode = cartSubItem.referralCode

        // The flag is only ever set true here, matching either dongle sub-service name regardless
        // of case, and it is never reset in this class.
        if (subServiceName.equals(ServiceSubType.DONGLE_COIP.displayName,true)
            || subServiceName.equals(ServiceSubType.DONGLE_RETAIL.displayName,true)){
            booleanLive.value = true
        }

        isHome = CartSubItemKt.isHome(cartSubItem)
        isPrepaid = cartSubItem.serviceName ==ServiceType.PREPAID.serviceType
        isToc = ServiceSubType.TOC.serviceSubType.equals(subServiceName,true)
        if (isToc) {
            // journeyDetails is read as a Gson LinkedTreeMap. If the attributes, the entry or the
            // key is missing, msisdn and journeyType become empty, which makes isFromPll false.
            msisdn =
                ((cartSubItem.cartSubItemAttributes?.get("journeyDetails") as LinkedTreeMap<*, *>?)?.get(
                    "msisdn"
                ) as String?) ?: ""
            journeyType =
                ((cartSubItem.cartSubItemAttributes?.get("journeyDetails") as LinkedTreeMap<*, *>?)?.get(
                    "journeyType"
                ) as String?) ?: ""
        }
        cartSubItem.planDetails?.let {
            // The key is matched exactly as spelled. When it is absent, the let block ends and
            // isAdvanceRentalPlan keeps its earlier value. A present value must be a Boolean.
            val isAdvanceRentalPlan2 = it["isAdvanceRentailPlan"] ?: return@let
            isAdvanceRentalPlan = isAdvanceRentalPlan2 as Boolean
        }

        val tasks = cartSubItem.tasks
        // With no tasks, or no number-selection task, the error is raised and nothing after it
        // runs. In that case taskId stays unchanged and no clob, order id or prepaid event is
        // emitted.
        if (tasks == null) {
            handleError(RuntimeException("Invalid Task or Subitem"))
            return
        }
        val filteredTasks =
            tasks.filter { it.type == TASK.NUMBER_SELECTION.code || it.type == TASK.NUMBER_SELECTION_V2.code }
        if (filteredTasks.isEmpty()) {
            handleError(RuntimeException("Invalid Task or Subitem"))
            return
        }
        // When several tasks match, the first one in list order supplies both the id and the clob.
        taskId = filteredTasks[0].taskId

        // Gson returns null for a null or empty clob, in which case the let block below is
        // skipped.
        val numberPickerClob = Gson().fromJson(filteredTasks[0].clob, NumberPickerClob::class.java)
        numberPickerClob?.let {
            it.mnpInfo?.let { info ->
                info.isPrepaid = it.isPrepaid
                mnpClobLive.value = info
            }
            it.p2pInfo?.let { it1 -> p2pDetailsLive.value = it1 }
            // The whole clob is published only when it carries numberInfo, whereas the MNP and P2P
            // parts are published on their own.
            if (it.numberInfo != null) numberPickerClobLive.value = it
        }
        // orderFlow must be set through setOrderFlow before the sub item arrives, because it picks
        // which one of these two signals the screen receives.
        if (orderFlow) {
            orderIdLive.postValue(cartSubItem.orderId)
        } else {
            prepaidSelectedEvent.value = isPrepaid
        }
    }

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
    }

    fun getOrCreateSessionId(): String {
        // Creates a random id on the first call and returns that same id on every later call. The
        // assignment just above ensures the non-null assertion holds.
        sessionId = sessionId ?: UUID.randomUUID().toString()
        return sessionId!!
    }

    fun resumeCartItem(cartId: String, subItemId: String?) {
        // A null subItemId skips the fetch entirely, so onCartSubItemFetched is not called and the
        // state stays as it was.
        subItemId?.let {
            fetchCartSubItem(cartId, subItemId)
        }
    }

    fun clearReferralCode() {
        referralCode = null
    }

    fun setOrderFlow(orderFlow: Boolean) {
        this.orderFlow = orderFlow
    }

    /**
     * Stores the value as handed over, and the shown code reads it nowhere.
     */
    fun setFamilyJourneyEnabled(enabled: Boolean) {
        familyJourneyEnabled = enabled
    }

    /** True when the TOC journey details name a PLL journey. */
    fun isFromPll(): Boolean = journeyType.equals("PLL", true)
}
