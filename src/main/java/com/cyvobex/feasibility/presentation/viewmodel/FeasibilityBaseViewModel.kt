/*
 * Fetches recommended broadband plans through RecommendedPlanUseCase and turns a plan list into
 * two things for the screen: a map from a rental-validity label to display rows, and a selectable
 * list of those validities. The single-request path goes fetchRecommendedPlans, then mapToView.
 * The typed path goes fetchRecommendedPlansByServiceType, which stores recommendedPlans and posts
 * a connection type; a later filterPlansByType call then picks a list and feeds it to mapToView.
 * The shared feasibilityData decides the connection type and is checked by the two validate
 * methods, which report through single-shot events or handleError.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.XsafeData
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData.BroadbandPlan
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData
import com.cyvobex.feasibility.domain.datamodel.response.PlanDetails
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData
import com.cyvobex.feasibility.domain.domainmodels.ArpValidityModel
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData
import com.cyvobex.feasibility.domain.domainmodels.validatAddresseOrError
import com.cyvobex.feasibility.domain.domainmodels.validateOrError
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.RecommendedPlanUseCase
import unnamed.SubItemViewModel

/**
 * recommendedPlanUseCase is used only by the two fetch methods; subItemUseCase goes straight to
 * SubItemViewModel.
 */
abstract class FeasibilityBaseViewModel(
    private val recommendedPlanUseCase: RecommendedPlanUseCase,
    subItemUseCase: com.cyvobex.cart_common.domain.FetchSubItemUseCase
) : SubItemViewModel(subItemUseCase) {

    enum class SERVICETYPE {
        STANDALONE, HOMES
    }

    /**
     * The two BOTH_WITH_* values are posted only by fetchRecommendedPlansByServiceType;
     * resolveAllowedConnectionType returns only NONE, BOTH, TELEMEDIA_POSTPAID or
     * TELEMEDIA_PREPAID.
     */
    enum class ALLOWED_CONNECTION_TYPE {
        TELEMEDIA_PREPAID, TELEMEDIA_POSTPAID, BOTH, NONE, BOTH_WITH_POSTPAID_SELECTED,BOTH_WITH_PREPAID_SELECTED
    }

    /**
     * Shared state read by resolveAllowedConnectionType, fetchRecommendedPlansByServiceType and
     * both validate methods.
     */
    protected val feasibilityData by lazy { FinalFeasibilityData() }
    /**
     * Written only by filterPlansByType, which stores the chosen type's enum name.
     */
    var connectionTypeName: String = ""
        private set
    val feasibilityEvent by lazy { SingleLiveEvent<FinalFeasibilityData>() }
    val validatedFeasibilityEvent by lazy { SingleLiveEvent<FinalFeasibilityData>() }
    val addressFeasibilityEvent by lazy { SingleLiveEvent<FinalFeasibilityData>() }
    private val selectedPlanMutable by lazy { MutableLiveData<BroadbandPlan>() }
    private val broadbandDataMutable by lazy { MutableLiveData<BroadbandData>() }
    private val planMapMutable by lazy { MutableLiveData<HashMap<String, List<BroadbandPlanUiData>>>() }
    val connectionTypeMutable by lazy { MutableLiveData<ALLOWED_CONNECTION_TYPE>() }
    private val arpValidityMutable by lazy { MutableLiveData<ArrayList<ArpValidityModel>>() }
    val productDataMutable by lazy { MutableLiveData<ArrayList<ProductData>>() }
    val xsafeDataMutable by lazy { MutableLiveData<ArrayList<XsafeData>>() }
    /**
     * Posted by fetchRecommendedPlansByServiceType and read by filterPlansByType; filtering before
     * it holds a value gives a null list and so the "No Plan Found" path.
     */
    val recommendedPlans by lazy { MutableLiveData<RecommendedPlanResponseWithType>() }

    val selectedPlan: LiveData<BroadbandPlan> get() = selectedPlanMutable
    val broadbandData: LiveData<BroadbandData> get() = broadbandDataMutable
    val planMap: LiveData<HashMap<String, List<BroadbandPlanUiData>>> get() = planMapMutable
    val connectionType: LiveData<ALLOWED_CONNECTION_TYPE> get() = connectionTypeMutable
    val arpValidity: LiveData<ArrayList<ArpValidityModel>> get() = arpValidityMutable
    val productData: LiveData<ArrayList<ProductData>> get() = productDataMutable
    val xsafeData: LiveData<ArrayList<XsafeData>> get() = xsafeDataMutable
    /**
     * When true, mapToView skips building validity entries from the plans and offers a single
     * selected "Monthly" entry.
     */
    var monthlyOnly: Boolean = false
    var filters: Map<String, Any>? = null
    var selectedSpeed: String = ""

    var addressId: String = ""

    /**
     * The city and pin code the screen works with (set from the cart item or the screen): the
     * same values as connectionId and billingCycle, under which the screens pass them on.
     */
    var city: String
        get() = connectionId
        set(value) { connectionId = value }
    var pinCode: String
        get() = billingCycle
        set(value) { billingCycle = value }
    var state: String = ""
    var dataLoaded: Boolean = false
    var addressValidated: Boolean = false
    /**
     * lateinit, so cancelSearchJob checks isInitialized before touching it.
     */
    protected lateinit var searchJob: Job
    var connectionId: String = ""
    var billingCycle: String = ""
    var selectedCategory: String? = ""
    var selectedPlanId: String = ""


    /**
     * BOTH, NONE and both BOTH_WITH_* values all fall back to the combined broadband list; only
     * the two single types pick the postpaid or prepaid list.
     */
    open fun filterPlansByType(type: ALLOWED_CONNECTION_TYPE) {
        connectionTypeName = type.name
        val planList = when (type) {
            ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID -> recommendedPlans.value?.broadbandPostpaid?.data?.broadBandPlans
            ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID -> recommendedPlans.value?.broadbandPrepaid?.data?.broadBandPlans
            else -> recommendedPlans.value?.broadband?.data?.broadBandPlans
        }
        mapToView(planList)
    }

    /**
     * Only an active job is cancelled, and the global state is reset to SUCCESS first.
     */
    protected fun cancelSearchJob() {
        if (this::searchJob.isInitialized) {
            if (searchJob.isActive) {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                searchJob.cancel()
            }
        }
    }


    /**
     * For example, ["TELEMEDIA_PREPAID", "TELEMEDIA_POSTPAID"] gives BOTH, ["TELEMEDIA_POSTPAID"]
     * gives TELEMEDIA_POSTPAID, and any other single string gives TELEMEDIA_PREPAID.
     */
    fun resolveAllowedConnectionType(): ALLOWED_CONNECTION_TYPE {
        return when {
            feasibilityData.planAllowed.isNullOrEmpty() -> ALLOWED_CONNECTION_TYPE.NONE
            feasibilityData.planAllowed!!.size > 1 -> ALLOWED_CONNECTION_TYPE.BOTH
            else -> {
                if (feasibilityData.planAllowed!![0] == ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID.name) ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID else ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID
            }
        }
    }


    fun formatSpeed(speedStr: String?): String? {
        return speedStr?.let {

                if (speedStr.toDouble() < 1024) "Upto $speedStr Kbps"
                else {
                    // Values of 1024 and above are divided by 1024 and truncated, e.g. "102400"
                    // gives "Upto 100 Mbps", "1536" gives "Upto 1 Mbps" and "1048576" gives "Upto
                    // 1 Gbps".
                    val speed = (speedStr.toDouble() / 1024).toInt()
                    // speed is whole Mbps here; 1024 Mbps and above is divided again and truncated
                    // to Gbps.
                    if (speed < 1024) "Upto $speed Mbps"
                    else "Upto ${(speed.toDouble() / 1024).toInt()} Gbps"
                }

            }
        }

    /**
     * A null list sets the error state and clears planMap. An empty list still runs the job and
     * posts an empty map and an empty validity list.
     */
    open fun mapToView(c: List<BroadbandPlan>?) {
        if (c != null) {
            executeJob {
                // Groups the plans by rental validity and builds the selectable validity list
                withContext(Dispatchers.IO) {
                    var hasMonthly = false
                    val map = hashMapOf<String, List<BroadbandPlanUiData>>()
                    val arpValidityHashMap = hashMapOf<String, ArpValidityModel>()
                    val arpValidityList = ArrayList<ArpValidityModel>()
                    // Each plan always gets a Data row. Speed and Post FUP speed rows appear only
                    // when formatSpeed returns text, and a Mesh row appears only when meshes is
                    // non-empty.
                    c.forEach { plan ->
                        val list = ArrayList<PlanDetails>()
                        formatSpeed(plan.billPlanSpeed)?.let { speed ->
                            list.add(PlanDetails("Speed", speed))
                        }
                        list.add(PlanDetails("Data", "${plan.billPlanQuota} GB"))
                        formatSpeed(plan.postFupSpeed)?.let { fupSpeed ->
                            list.add(PlanDetails("Post FUP speed", fupSpeed))
                        }
                        if (!plan.meshes.isNullOrEmpty())
                            list.add(PlanDetails("Mesh", "Available"))

                        // rentalType "MONTHLY", in any case, gives "Monthly"; otherwise
                        // arpRentalMonth "12" gives "Yearly", "6" gives "6 monthly" and null gives
                        // "null monthly".
                        val key =
                            if (plan.rentalType.equals("MONTHLY", true)) "Monthly" else formatArpValidity(
                                plan.arpRentalMonth
                            )
                        // Every value put into map in this loop is an ArrayList, so the cast
                        // holds.
                        val keyPlans = map[key] as ArrayList<BroadbandPlanUiData>? ?: arrayListOf()
                        val broadBandPlanUiData = BroadbandPlanUiData()
                        broadBandPlanUiData.broadbandPlan = plan
                        broadBandPlanUiData.planDetails = list
                        keyPlans.add(broadBandPlanUiData)
                        map[key] = keyPlans

                        // A repeated key reuses its existing model, so each validity appears once;
                        // only "Monthly" starts selected.
                        if (!monthlyOnly) {
                            if (arpValidityHashMap[key] != null) {
                                arpValidityHashMap[key]!!.isSelected = key.equals("Monthly", true)
                            } else {
                                val arpValidityModel = ArpValidityModel(key)
                                arpValidityModel.isSelected = key.equals("Monthly", true)
                                arpValidityHashMap[key] = arpValidityModel
                            }
                        }
                        if (key.equals("Monthly", true)) {
                            hasMonthly = true
                        }
                    }

                    // With no monthly plan, the first value of the HashMap is selected; HashMap
                    // order is not insertion order, so which validity that is depends on hashing.
                    if (!hasMonthly && arpValidityHashMap.size > 0) {
                        arpValidityHashMap.values.first().isSelected = true
                    }

                    // With monthlyOnly the map is still empty here, so the list ends up with just
                    // a selected "Monthly" entry, even when no plan is monthly.
                    if (monthlyOnly) {
                        if (arpValidityHashMap["Monthly"] != null) {
                            arpValidityHashMap["Monthly"]!!.isSelected = true
                        } else {
                            val arpValidityModel = ArpValidityModel("Monthly")
                            arpValidityModel.isSelected = true
                            arpValidityHashMap["Monthly"] = arpValidityModel
                        }
                    }
                    arpValidityHashMap.entries.forEach {
                        arpValidityList.add(it.value)
                    }
                    // postValue is used because this runs on Dispatchers.IO; arpValidity is posted
                    // before planMap.
                    arpValidityMutable.postValue(arpValidityList)
                    planMapMutable.postValue(map)
                }
                // Set once the IO block returns and both values are posted, tagged "PLANS" like
                // the loading state in fetchRecommendedPlans.
                globalStateData.value = GlobalState(State.SUCCESS, "", "", "PLANS")
            }
        } else {
            globalStateData.value = GlobalState(State.ERROR, "No Plan Found")
            planMapMutable.postValue(null)
        }
    }

    /**
     * Only "12" is named "Yearly"; any other value, null included, is shown as "<value> monthly".
     */
    private fun formatArpValidity(validity: String?): String {
        return if (validity == "12") "Yearly" else "$validity monthly"
    }

    /**
     * postValue lets this be called from any thread; the value arrives on the main thread later.
     */
    fun selectPlan(broadBandPlan: BroadbandPlan) {
        selectedPlanMutable.postValue(broadBandPlan)
    }


    /**
     * selectedPlanId must be set before this call, because it is sent as is with the inherited
     * cartId.
     */
    fun submitData(clob: String) {
        updateTask(cartId, selectedPlanId, clob)
    }

    /**
     * On success feasibilityData goes out once through validatedFeasibilityEvent; on failure the
     * error text is wrapped in a RuntimeException for handleError.
     */
    fun validateFinalData() {
        feasibilityData.validateOrError(valid = {
            validatedFeasibilityEvent.value = it
        }, error = {
            handleError(RuntimeException(it))
        })
    }

    /**
     * A Success whose data is null reaches mapToView with null and ends in the "No Plan Found"
     * error; on success broadbandData is posted before the map is built.
     */
    fun fetchRecommendedPlans(requestBody: RecommendedPlanFetchRequest) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "", "", "PLANS")
            when (val response = recommendedPlanUseCase.fetchRecommendedPlans(requestBody)) {
                is ResponseResult.Error -> {
                    handleError(RuntimeException(response.message), requestId = "PLANS")
                }

                is ResponseResult.Success -> {
                    broadbandDataMutable.postValue(response.data)
                    mapToView(response.data?.broadBandPlans)
                }
            }

        }
    }

    /**
     * Same pattern as validateFinalData, but it checks the address and reports through
     * addressFeasibilityEvent.
     */
    fun validateAddress() {
        feasibilityData.validatAddresseOrError(valid = {
            addressFeasibilityEvent.value = it
        }, error = {
            handleError(RuntimeException(it))
        })
    }

    /**
     * Starts by posting SUCCESS rather than LOADING and does not build the plan map itself; the
     * map comes from a later filterPlansByType call on the stored recommendedPlans.
     */
    fun fetchRecommendedPlansByServiceType(requestBody: RecommendedPlanFetchRequest) {
        executeJob {
            globalStateData.postValue(GlobalState(State.SUCCESS, "", "", "PLANS"))
            when (val response =
                recommendedPlanUseCase.fetchRecommendedPlansWithType(requestBody)) {
                is ResponseResult.Error -> {
                    handleError(RuntimeException(response.message), requestId = "PLANS")
                }

                is ResponseResult.Success -> {
                    // Postpaid data is preferred; prepaid data is used when the postpaid block or
                    // its data is null, so planData can still end up null.
                    var planData = response.data.broadbandPostpaid?.data
                    if(response.data.broadbandPostpaid ==null || planData == null){
                        planData = response.data.broadbandPrepaid?.data
                    }
                    broadbandDataMutable.postValue(planData)
                    recommendedPlans.postValue(response.data)
                    // An earlier telemedia choice is kept only when at least two plan types are
                    // allowed; an unrecognised choice, or a list of fewer than two types, falls
                    // back to resolveAllowedConnectionType.
                    if(feasibilityData.telemediaPlanSelected!=null && feasibilityData.planAllowed != null
                        && feasibilityData.planAllowed!!.size >= 2){
                        if(feasibilityData.telemediaPlanSelected == ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID.name){
                            connectionTypeMutable.postValue(ALLOWED_CONNECTION_TYPE.BOTH_WITH_POSTPAID_SELECTED)
                        }else if(feasibilityData.telemediaPlanSelected == ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID.name){
                            connectionTypeMutable.postValue(ALLOWED_CONNECTION_TYPE.BOTH_WITH_PREPAID_SELECTED)
                        }else{
                            connectionTypeMutable.postValue(resolveAllowedConnectionType())
                        }
                    }else{
                        connectionTypeMutable.postValue(resolveAllowedConnectionType())
                    }
                }
            }

        }
    }



}
