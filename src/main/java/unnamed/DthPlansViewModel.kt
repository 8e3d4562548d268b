/*
 * Collects the choices of one DTH plan journey and turns screen events into repository calls.
 * handleViewEvent copies account and box details into fields or starts a fetch; each fetch runs
 * through startBackgroundJob or executeJob and publishes its result on a SingleLiveEvent.
 * fetchPacks reads the pin code, box type, primary flag and card group from those fields, so the
 * account events should arrive before fetchAbpData, fetchBbpData or fetchOttData. Chosen tariffs
 * collect in selectedPlans, which topUpDetails flattens into both the order summary request and
 * the attributes that buildAttributes assembles. A successful upgrade pricing call moves later
 * pack and summary requests from the ACQ to the CHG flow type.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse
import com.cyvobex.cart.data.models.dth_models.AddTopUpDetails
import com.cyvobex.cart.data.models.dth_models.DthAccountSelectionData
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryData
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryRequest
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetails
import com.cyvobex.cart.data.models.dth_models.Pincodedetail
import com.cyvobex.cart.data.models.dth_models.SelectedPlan
import com.cyvobex.cart.data.models.dth_models.TariffPackDetail
import com.cyvobex.cart.data.models.dth_models.TariffPacksDetailDto
import com.cyvobex.cart.domain.model.dth.AbpPlansData
import com.cyvobex.cart.domain.model.dth.BbpBundleData
import com.cyvobex.cart.domain.model.dth.BbpPlansData
import com.cyvobex.cart.domain.model.dth.ChannelsData
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart.domain.model.dth.TariffPack
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson

/**
 * The old DTH journey's view model: account search and selection, the ABP, BBP and OTT (VAS)
 * packs of the tariff-pack service, their channels, the order summary and the DthAttributes that
 * the plans screen hands back; also the installation-address KYC task of a cart sub item.
 * In this journey's naming accountNumber holds the DTH pin code and subscriberNumber the set-top
 * box type (ConnectionDeciderSheet and DthDiscoveryFragment read them so).
 */
class DthPlansViewModel(
    subItemUseCase: FetchSubItemUseCase,
    private val dthRepo: DthApi,
    val cartData: AgentCartData?,
    private val gson: Gson
) : SubItemViewModel(subItemUseCase) {

    // Screen flags: cross-sell search and the soft-bundle plan summary
    var _isSearchActive = false
    var _isPlanSummaryRequired = false

    /**
     * The JvmName renames are needed because a Kotlin property isSearchActive compiles to a getter
     * named isSearchActive(), which would clash on the JVM with the plain function of the same
     * name below; the same holds for the plan summary flag.
     */
    @get:JvmName("searchActive")
    val isSearchActive: Boolean get() = _isSearchActive

    @get:JvmName("planSummaryRequired")
    val isPlanSummaryRequired: Boolean get() = _isPlanSummaryRequired

    fun isSearchActive(): Boolean = _isSearchActive

    fun isPlanSummaryRequired(): Boolean = _isPlanSummaryRequired

    /**
     * Within this class the search flag is read back in buildAttributes, where it becomes the
     * cross-sell mark of the attributes.
     */
    fun setSearchActive(active: Boolean) {
        _isSearchActive = active
    }

    fun setPlanSummaryRequired(required: Boolean) {
        _isPlanSummaryRequired = required
    }

    /** Position of the discovered sub item in the cart's DTH list. */
    var selectedIndex = 0

    var customerMobile: String? = null
    var searchQuery: String? = null

    /** The DTH pin code. */
    var accountNumber: String? = null

    /** The set-top box type. */
    var subscriberNumber: String? = null

    /** "Y" for the primary DTH, "N" for a secondary one. */
    var primaryDth: String? = "Y"
    /**
     * Sent with every pack request and with the upgrade pricing call, and copied into the account
     * selection data and the attributes; "HDTV" stays in effect until UpdateDthData carries a card
     * group.
     */
    var userCardGroup: String = "HDTV"
    /**
     * Both are set only after a successful upgrade pricing call, from its customer class and
     * tariff id arguments.
     */
    var _customerClass: String = ""
    var _tariffIds: String = ""
    /**
     * Comes from the account events or from a successful upgrade pricing call; it goes out with
     * the summary request and the attributes.
     */
    private var customerAccountId: String? = null
    /**
     * Non-null only after fetchEligibleBoxesForUpgrade succeeds. From then on fetchPacks and
     * fetchOrderSummary ask for the CHG flow instead of ACQ, and buildAttributes marks a box
     * upgrade; no code here resets it to null.
     */
    private var upgradeSubscriberId: String? = null

    /**
     * Null when there is no cart data; the summary request then sends an empty string.
     */
    val cartLapuNumber: String? get() = cartData?.lapuNumber

    /** The chosen tariff ids by offer type (ABP, BBP, VAS). */
    val selectedPlans = LinkedHashMap<String, ArrayList<String>>()
    /**
     * Set by SavePlanDetails, by selectTariff, or by the lookup in onPlanSelected; buildAttributes
     * takes the plan name and the fallback plan code from it.
     */
    private var selectedAbpPlan: AbpPlansData? = null
    private var selectedOttPack: TariffPacksDetailDto? = null
    /**
     * The last summary that loaded successfully; buildAttributes copies its order id, channel
     * counts and total price.
     */
    private var planSummary: DthPlanSummaryData? = null
    /**
     * The full, unfiltered result of the last ABP fetch; searchAbpPlans filters from it and
     * onPlanSelected looks plans up in it.
     */
    private var abpPlans = ArrayList<AbpPlansData>()

    /**
     * Carries the offer type string exactly as it was passed in, so a lower-case "abp" arrives as
     * "abp".
     */
    val planTypeEvent = SingleLiveEvent<String>()
    val dthAttributes = SingleLiveEvent<DthAttributes>()
    val planSummaryData = SingleLiveEvent<DthPlanSummaryData>()
    val accountSelectionEvent = SingleLiveEvent<DthAccountSelectionData>()
    val accountDetailsEvent = SingleLiveEvent<AccountDetailsResponse>()
    val upgradePricingEvent = SingleLiveEvent<DthUpgradePricingDetails>()
    val upgradeMessageEvent = SingleLiveEvent<String>()
    val pincodeDetails = SingleLiveEvent<Pincodedetail>()
    val cartSubItem2 = SingleLiveEvent<CartSubItem>()
    val bbpSearchResults = SingleLiveEvent<ArrayList<BbpPlansData>>()
    val bbpChannelsEvent = SingleLiveEvent<ChannelsData>()
    private val abpSearchResults = SingleLiveEvent<ArrayList<AbpPlansData>>()
    private val abpChannelsEvent = SingleLiveEvent<ChannelsData>()
    private val tariffPacksEvent = SingleLiveEvent<ArrayList<TariffPacksDetailDto>>()
    /**
     * Raised and lowered within a single searchAbpPlans call.
     */
    private val loadingState = SingleLiveEvent<Boolean>()

    fun getAbpSearchResults(): SingleLiveEvent<ArrayList<AbpPlansData>> = abpSearchResults

    fun getAbpChannelsEvent(): SingleLiveEvent<ChannelsData> = abpChannelsEvent

    fun getTariffPacksEvent(): SingleLiveEvent<ArrayList<TariffPacksDetailDto>> = tariffPacksEvent

    fun getLoadingState(): SingleLiveEvent<Boolean> = loadingState

    /**
     * Event types not matched below are ignored.
     */
    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.UpdateDthData -> {
                // UpdateDthData changes only the values it carries; a null in the event leaves the
                // field as it was.
                viewEvent.pinCode?.let { accountNumber = it }
                viewEvent.isPrimary?.let { primaryDth = if (it) "Y" else "N" }
                viewEvent.customerMobileNumber?.let {
                    customerMobile = it
                    // The mobile number also becomes the search query.
                    searchQuery = it
                }
                viewEvent.accountId?.let { customerAccountId = it }
                viewEvent.stbType?.let { subscriberNumber = it }
                viewEvent.cardGroup?.let { userCardGroup = it }
            }
            is ViewEvent.UpdateDthAccountSelection -> {
                // Unlike UpdateDthData, this event overwrites all five fields with what it
                // carries.
                accountNumber = viewEvent.pinCode
                primaryDth = if (viewEvent.isPrimary) "Y" else "N"
                customerMobile = viewEvent.customerMobileNumber
                customerAccountId = viewEvent.accountId
                subscriberNumber = viewEvent.stbType
                // The echoed selection carries userCardGroup, which this event does not change, so
                // it keeps the value from an earlier UpdateDthData or the "HDTV" default.
                accountSelectionEvent.value = DthAccountSelectionData(
                    viewEvent.stbType,
                    viewEvent.pinCode,
                    viewEvent.isPrimary,
                    viewEvent.customerMobileNumber,
                    viewEvent.accountId
                ).apply { cardGroup = userCardGroup }
            }
            is ViewEvent.FetchDthAccountEvent ->
                fetchAccountDetails(viewEvent.custMobNumber, viewEvent.accountNumber)
            is ViewEvent.FetchPinCodeDetails -> fetchPinCodeDetails(viewEvent.pinCode, viewEvent.isForExistAcc)
            is ViewEvent.FetchCartByCartIdEvent ->
                fetchCartSubItem(viewEvent.cartId, viewEvent.cartSubItemId)
            is ViewEvent.UpdatePlanSelection -> onPlanSelected(viewEvent.offerType, viewEvent.tariffs)
            is ViewEvent.SavePlanDetails -> selectedAbpPlan = viewEvent.dthPlan
            is ViewEvent.SaveTariffDetails -> selectedOttPack = viewEvent.tariffDetails
            is ViewEvent.UpdateDthDiscoveryTask -> if (viewEvent.isTaskDone) dthAttributes.value = buildAttributes()
            is ViewEvent.UpdateDthKycInstallationTask ->
                updateTask(cartId, installationAddressTaskId(), gson.toJson(viewEvent.kycData))
            else -> {
            }
        }
    }

    /**
     * Records the chosen tariffs of one offer type. The base pack (ABP) leads to the next step
     * (planTypeEvent); the bouquets (BBP) and the OTT pack (VAS) close the choice with the order
     * summary.
     */
    private fun onPlanSelected(offerType: String, tariffs: ArrayList<String>) {
        // Replaces any earlier choice for the same offer type; the LinkedHashMap keeps the
        // position at which that offer type was first added.
        selectedPlans[offerType] = tariffs
        // The offer type is compared without regard to case.
        if (offerType.equals("ABP", true)) {
            // A saved base plan is kept while it still holds one of the chosen tariffs; otherwise
            // the first fetched plan holding one is taken, or null if there is none (for example
            // before fetchAbpData has loaded). Example: saved plan with tariffs T1 and T2, chosen
            // [T3], so abpPlans is searched for a plan containing T3.
            if (selectedAbpPlan == null || selectedAbpPlan?.tariffs?.none { it.tariffId in tariffs } == true)
                selectedAbpPlan = abpPlans.firstOrNull { plan -> plan.tariffs.any { it.tariffId in tariffs } }
            planTypeEvent.value = offerType
        } else {
            // Any other offer type refreshes the summary with every selection made so far.
            fetchOrderSummary()
        }
    }

    /**
     * A success replaces abpPlans as a whole and publishes the unfiltered list, so an earlier
     * search filter is dropped.
     */
    fun fetchAbpData() {
        startBackgroundJob(
            apiCall = { fetchPacks("ABP") },
            onSuccess = { packs ->
                globalStateData.value = GlobalState(State.SUCCESS, "")
                abpPlans = ArrayList(packs.map { dto ->
                    AbpPlansData(dto.offerID, dto.offerDesc, ArrayList(dto.tariffPackDetails.map { it.toTariffPack() }))
                })
                abpSearchResults.value = abpPlans
            },
            requestId = "ABP_PLAN"
        )
    }

    fun fetchBbpData() {
        startBackgroundJob(
            apiCall = { fetchPacks("BBP") },
            onSuccess = { packs ->
                globalStateData.value = GlobalState(State.SUCCESS, "")
                bbpSearchResults.value = ArrayList(packs.map { dto ->
                    BbpPlansData(dto.offerDesc, ArrayList(dto.tariffPackDetails.map {
                        // Each bundle row carries its pack's offer id together with the tariff's
                        // own description.
                        BbpBundleData(dto.offerID, it.tariffDesc, it.toTariffPack())
                    }))
                })
            },
            requestId = "BBP_PLAN"
        )
    }

    /**
     * The OTT packs are published as the service returns them, without conversion to domain types.
     */
    fun fetchOttData() {
        startBackgroundJob(
            apiCall = { fetchPacks("VAS") },
            onSuccess = { packs ->
                globalStateData.value = GlobalState(State.SUCCESS, "")
                tariffPacksEvent.value = packs
            },
            requestId = "OTT_PLAN"
        )
    }

    /** Filters the fetched base packs by their description; an empty query shows them all. */
    fun searchAbpPlans(query: String) {
        loadingState.value = true
        // Matching is on the trimmed query and ignores case; for example " gold " matches "Super
        // Gold Pack".
        val text = query.trim()
        // The filtered list replaces abpSearchResults, so the groupPosition that selectTariff
        // later receives counts within this filtered list.
        abpSearchResults.value =
            if (text.isEmpty()) abpPlans
            else ArrayList(abpPlans.filter { it.offerDesc.contains(text, true) })
        loadingState.value = false
    }

    /** Chooses a tariff of the plan at groupPosition and loads its channels for that plan. */
    fun selectTariff(offerType: String, tariffId: String, groupPosition: Int) {
        // Unlike onPlanSelected, this replaces the offer type's whole selection with one tariff.
        selectedPlans[offerType] = arrayListOf(tariffId)
        (abpSearchResults.value ?: abpPlans).getOrNull(groupPosition)?.let { selectedAbpPlan = it }
        // The channels are tagged with groupPosition so the screen can place them under the right
        // plan.
        startBackgroundJob(
            apiCall = { dthRepo.getDthChannels(tariffId) },
            onSuccess = {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                abpChannelsEvent.value = ChannelsData(groupPosition, channels = it)
            },
            requestId = "${offerType}_CHANNEL"
        )
    }

    /**
     * Only loads channels for display; the selection is left unchanged, and the result goes to
     * bbpChannelsEvent tagged with both positions.
     */
    fun fetchChannels(offerType: String, tariffId: String, groupPosition: Int, childPosition: Int) {
        startBackgroundJob(
            apiCall = { dthRepo.getDthChannels(tariffId) },
            onSuccess = {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                bbpChannelsEvent.value = ChannelsData(groupPosition, childPosition, it)
            },
            requestId = "${offerType}_CHANNEL"
        )
    }

    /**
     * The request is built from the current fields before the job starts. Null mobile, lapu number
     * and box type are sent as empty strings and a null primary flag as "Y", while pin code,
     * account id and subscriber id go out as they are.
     */
    fun fetchOrderSummary() {
        val request = DthPlanSummaryRequest(
            addTopUpDetails = topUpDetails(),
            customerMobileNumber = customerMobile ?: "",
            flowType = if (upgradeSubscriberId != null) "CHG" else "ACQ",
            isPrimary = primaryDth ?: "Y",
            lapuNumber = cartLapuNumber ?: "",
            pinCode = accountNumber,
            stbType = subscriberNumber ?: "",
            accountId = customerAccountId,
            subscriberId = upgradeSubscriberId
        )
        // The result is stored for buildAttributes as well as published.
        startBackgroundJob(
            apiCall = { dthRepo.getDthPlanSummary(request) },
            onSuccess = {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                planSummary = it.data
                planSummaryData.value = it.data
            },
            requestId = "PLAN_SUMMARY"
        )
    }

    /**
     * The upgrade price of moving the service existingSi (box stb) to the box stbType; the
     * pricing, stamped with the account, the service and the old box, goes to upgradePricingEvent,
     * a failure's message to upgradeMessageEvent.
     */
    fun fetchEligibleBoxesForUpgrade(
        stb: String,
        stbType: String,
        pin: String,
        cusClass: String,
        tariffId: String,
        existingCustAccountId: String,
        existingSi: String
    ) {
        // Unlike the other calls, this one goes through executeJob and updateGlobalState, and the
        // journey fields are committed only on success, so a failed pricing call leaves the flow
        // on ACQ. Note the argument order: the new box type comes before the old box.
        executeJob {
            val result = dthRepo.getDthUpgradePricing(stbType, stb, cusClass, tariffId, userCardGroup)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        _customerClass = cusClass
                        _tariffIds = tariffId
                        accountNumber = pin
                        customerAccountId = existingCustAccountId
                        upgradeSubscriberId = existingSi
                        // The pricing object of the response is annotated in place with the
                        // existing account, service and old box before it is published.
                        upgradePricingEvent.value = it.data.data.apply {
                            accountId = existingCustAccountId
                            subscriberId = existingSi
                            oldDthSTBType = stb
                        }
                    }
                    is ResponseResult.Error -> upgradeMessageEvent.value =
                        it.message ?: it.error?.message ?: "Something went wrong. Please try again."
                }
            }
        }
    }

    /** The sub-item's installation-address task, whose clob DthKycActivity reads the saved KYC from. */
    private fun installationAddressTaskId(): String =
        getCartSubItem()?.tasks?.firstOrNull { it.type == TASK.DTH_INSTALLATION_ADDRESS.code }?.taskId.orEmpty()

    /**
     * Fetched sub items are handed straight to cartSubItem2.
     */
    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        cartSubItem2.value = cartSubItem
    }

    override fun onXsafeRequestsFetched(xsafeRequests: ArrayList<XsafeCameraRequest>) {
    }

    private fun fetchAccountDetails(customerMobileNumber: String?, accountId: String?) {
        startBackgroundJob(
            apiCall = { dthRepo.getAccountDetails(customerMobileNumber, accountId) },
            onSuccess = {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                accountDetailsEvent.value = it
            },
            requestId = "ACCOUNT_DETAILS"
        )
    }

    /** The city and state of a pin code; isForExistAcc marks a lookup for an existing account's address. */
    private fun fetchPinCodeDetails(pinCode: String, isForExistAcc: Boolean) {
        // The flag is stamped on the returned detail so an observer can tell an existing account's
        // lookup from a new one.
        startBackgroundJob(
            apiCall = { dthRepo.getPinCodeDetails(pinCode) },
            onSuccess = {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                pincodeDetails.value = it.data.pincodedetail.apply { this.isForExistAcc = isForExistAcc }
            },
            requestId = "PINCODE"
        )
    }

    /** The packs of one offer type for this box, pin code and card group ("ACQ" order action). */
    private suspend fun fetchPacks(offerType: String): ResponseResult<ArrayList<TariffPacksDetailDto>> =
        when (val result = dthRepo.getDthPlans(
            if (upgradeSubscriberId != null) "CHG" else "ACQ",
            accountNumber ?: "",
            subscriberNumber ?: "",
            offerType,
            primaryDth ?: "Y",
            userCardGroup
        )) {
            is ResponseResult.Success -> {
                // Uses the list keyed by the requested offer type; if the response has no such
                // key, the lists of every type are merged. Example: {"BBP": [a, b], "VAS": [c]}
                // requested as "ABP" gives [a, b, c]. A key that is present but empty gives an
                // empty list.
                val packs = result.data.data.tariffPacksDetailDto
                ResponseResult.Success(packs[offerType] ?: ArrayList(packs.values.flatten()))
            }
            is ResponseResult.Error -> result
        }

    /**
     * The values are passed by position, so their order must match the TariffPack constructor.
     */
    private fun TariffPackDetail.toTariffPack() = TariffPack(
        tarrifID, validity, priceWithTax, hdChannelCount, sdChannelCount,
        oePriceWithTax, ncfUpfrontNRC, ncfPriceWithTax, ncfDBR
    )

    /**
     * One SelectedPlan per chosen tariff, in map order, then list order. Example: {ABP: [T1], BBP:
     * [T2, T3]} gives (ABP, T1), (BBP, T2), (BBP, T3).
     */
    private fun topUpDetails() = AddTopUpDetails(ArrayList<SelectedPlan>().apply {
        selectedPlans.forEach { (offerType, tariffs) ->
            tariffs.forEach { add(SelectedPlan(offerType, it)) }
        }
    })

    /** The attributes of the chosen plans, as the cart stores them on the DTH sub item. */
    private fun buildAttributes() = DthAttributes().apply {
        customerMobileNumber = customerMobile
        dthPincode = accountNumber
        customerAccountId = this@DthPlansViewModel.customerAccountId
        dthCardGroup = userCardGroup
        setPrimaryDth(primaryDth)
        setCrossSellProduct(_isSearchActive)
        addTopUpDetails = topUpDetails()
        // Plan name and code are set only when a base plan is chosen; the code is the chosen ABP
        // tariff, else the plan's first tariff, else an empty string.
        selectedAbpPlan?.let {
            planName = it.offerDesc
            planCode = selectedPlans["ABP"]?.firstOrNull() ?: it.tariffs.firstOrNull()?.tariffId ?: ""
        }
        subscriberId = upgradeSubscriberId
        // The flow type is set only for an upgrade; otherwise DthAttributes keeps its own default.
        if (upgradeSubscriberId != null) {
            flowType = "CHG"
            setStbUpgrade(true)
        }
        // Summary values are filled only after a summary has loaded; the total price is converted
        // to Double.
        planSummary?.let {
            orderExecutionId = it.orderExecutionId
            sdChannelCount = it.sdChannelCount
            hdChannelCount = it.hdChannelCount
            totalPrice = it.totalPrice.toDouble()
        }
    }
}
