/*
 * Drives a plan-selection screen flow: it fetches language preferences, base packs, add-on
 * bundles, VAS/OTT offers, channel lists and plan comparisons through the injected use cases, and
 * hands each result to the screens as a one-shot event. setArguments must run first, because every
 * request-map builder reads the pin code, box type, planType, planFlow and JSON strings it stores.
 * Each fetch follows the same path: it sets LOADING, calls the use case, sets SUCCESS and posts
 * the data, or routes the error to handleError. The user's choices (language, base pack, toggled
 * bundles, OTT offer) build up in private fields until onOttSelected merges them into one
 * DTHAttributesNew and emits it as a navigation target. planType and planFlow decide which request
 * keys are sent and which branch each step takes.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHAddTopUpDetailsNew
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsDetailsData
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterConfig
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterValueData
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefDataResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHOttData
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedLangList
import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedPlanNew
import com.cyvobex.cart.data.models.dth_models_new.DTHToolbarData
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

/**
 * Each use case backs one kind of request; dthAccountDetailsUseCase is used only by onContinue, to
 * refill the pin code and box type when they are missing.
 */
class DthPacksViewModel(
    private val dthOffersUseCase: DTHOffersUseCase,
    private val dthChannelsUseCase: DthChannelsUseCase,
    private val dthComparisonUseCase: DthComparisonUseCase,
    private val dthLangPrefUseCase: DTHLangPrefUseCase,
    private val dthFilterUseCase: DthFilterUseCase,
    private val dthAccountDetailsUseCase: DTHRemoveExistingHomePlanUseCase
) : BaseViewModel() {

    /**
     * Each event object is created only when its matching getter below is first read.
     */
    private val langPrefDataLazy      = lazy { SingleLiveEvent<DTHLangPrefDataResponse>() }
    private val packsLazy             = lazy { SingleLiveEvent<List<DTHPacksData>>() }
    private val addOnPacksLazy        = lazy { SingleLiveEvent<List<DTHAddOnPacksData>>() }
    private val ottLazy               = lazy { SingleLiveEvent<ArrayList<DTHOttData>>() }
    private val channelsDetailsLazy   = lazy { SingleLiveEvent<DTHChannelsDetailsData>() }
    private val comparisonLazy        = lazy { SingleLiveEvent<DTHComparisonData>() }
    private val hasPendingLoadsLazy   = lazy { SingleLiveEvent<Boolean>() }
    private val filtersAppliedLazy    = lazy { SingleLiveEvent<Boolean>() }
    private val filterConfigLazy      = lazy { SingleLiveEvent<DTHFilterConfig>() }
    private val clearSelectionsLazy   = lazy { SingleLiveEvent<Unit>() }
    private val planSelectedLazy      = lazy { SingleLiveEvent<Boolean>() }
    private val toolbarLazy           = lazy { SingleLiveEvent<DTHToolbarData>() }
    private val layoutExpandedLazy    = lazy { SingleLiveEvent<Boolean>() }
    private val langSelectedLazy      = lazy { SingleLiveEvent<Boolean>() }
    private val migrationNoticeLazy   = lazy { SingleLiveEvent<Pair<Boolean, String>>() }
    private val navigationLazy        = lazy { SingleLiveEvent<NavigationTarget>() }

    val langPrefDataLive      get() = langPrefDataLazy.value
    val packsLive             get() = packsLazy.value
    val addOnPacksLive        get() = addOnPacksLazy.value
    val ottLive               get() = ottLazy.value
    val channelsDetailsLive   get() = channelsDetailsLazy.value
    val comparisonLive        get() = comparisonLazy.value
    val hasPendingLoadsLive   get() = hasPendingLoadsLazy.value
    val filtersAppliedLive    get() = filtersAppliedLazy.value
    val filterConfigLive      get() = filterConfigLazy.value
    val clearSelectionsLive   get() = clearSelectionsLazy.value
    val planSelectedLive      get() = planSelectedLazy.value
    val toolbarLive           get() = toolbarLazy.value
    val layoutExpandedLive    get() = layoutExpandedLazy.value
    val langSelectedLive      get() = langSelectedLazy.value
    val migrationNoticeLive   get() = migrationNoticeLazy.value
    val navigationLive        get() = navigationLazy.value

    // 1 and 3 use the ACQ flow type, 2 uses CHG; 3 skips add-ons and languages
    var planFlow              = 0
        private set
    /**
     * Sent in the pack, add-on and OTT requests; when it or stbType is empty, onContinue refills
     * both from the account details before moving on.
     */
    private var pinCode       = ""
    var boxPrices             = ""
        private set
    var subItemIndex          = -1
        private set
    /**
     * Compared with each fetched language's langId to preselect it; null preselects nothing.
     */
    var preferredLangId: String? = null
        private set
    /**
     * JSON text read by vasCodes and parseSiData, which both return null instead of throwing when
     * it cannot be parsed.
     */
    var siData                = ""
        private set
    var cartSubItem           = ""
        private set

    // 1: Airtel Black, 4: replica plan migration
    private var planType      = 0
    /**
     * Stored here and returned unchanged by getSubBundleType.
     */
    private var modeCode      = 0
    private var stbType       = ""
    private var subscriberId  = ""
    private var isPrimary     = true
    var groupPosition         = -1
        private set
    private var tariffId      = ""
    private var mobileNo      = ""
    /**
     * When true, setSkipAddOns sends the retry target instead of building the order attributes.
     */
    private var retryNeeded   = false
    /**
     * Net count of bundle toggles, +1 per select and -1 per deselect; it can fall below zero, and
     * only a value above zero reports pending selections.
     */
    private var pendingCount  = 0

    private var selectedLang: DTHLangPrefResponse? = null
    private var packsData: DTHPacksData?           = null
    private var ottData: DTHOttData?               = null
    /**
     * Set only by a successful add-on fetch. applyFilters, clearBundleSelections and
     * buildTopUpDetails (outside flow 3, unless add-ons are skipped) read it, so they must not run
     * before that fetch succeeds.
     */
    private lateinit var addOnPacksList: ArrayList<DTHAddOnPacksData>
    private var filterConfig: DTHFilterConfig?     = null
    /**
     * When true, buildTopUpDetails leaves every selected add-on bundle out of the order.
     */
    private var skipAddOns                         = false
    /**
     * One name/id entry per add-on pack not marked as not-interested; cleared and rebuilt on every
     * successful add-on fetch.
     */
    private val filterValues                       = arrayListOf<DTHFilterValueData>()
    private var langList: ArrayList<DTHLangPrefResponse> = arrayListOf()
    /**
     * JSON for the minimum-commitment cost; null falls back to a monthly cost of "0" in
     * buildPacksMap.
     */
    private var minCommitmentJson: String?         = null
    private var removePlanSiJson: String?          = null

    /**
     * Flow 3 skips add-ons and the language list, and sends short plan entries in the order.
     */
    val isRemoveFlow get() = planFlow == 3
    val selectedLangName: String? get() = selectedLang?.langName

    /**
     * Builds the config once, from the languages and filter values held at the first call, and
     * caches it. Later add-on fetches don't rebuild it, so it should first be called after both
     * lists are loaded.
     */
    fun loadFilterConfig() {
        if (filterConfig == null) {
            filterConfig = dthFilterUseCase
                .buildFilterConfig(langList, filterValues)
        }
        filterConfigLive.value = filterConfig
    }

    /**
     * Clears every bundle selection and the pending count before reposting, so no hidden bundle
     * stays selected. An empty filterMap means nothing was chosen: the full list is posted and the
     * filter marker turns off.
     */
    fun applyFilters() {
        val config = dthFilterUseCase
            .keepSelectedFilters(filterConfig)
        clearBundleSelections()
        postFilteredAddOns(addOnPacksList, config.takeIf { it.filterMap.isNotEmpty() })
    }

    /**
     * Resets the choices inside the cached config only; the posted add-on list is left as is until
     * applyFilters runs again.
     */
    fun clearFilterSelections() {
        dthFilterUseCase.clearSelections(filterConfig)
        clearSelectionsLive.value = Unit
    }

    /**
     * planType 4 shows the notice text, planType 1 hides it, and any other type posts nothing.
     */
    fun showMigrationNotice() {
        when (planType) {
            4 ->
                migrationNoticeLive.value = Pair(true, "User will be migrated to this plan instead of the previous plan.")
            1 ->
                migrationNoticeLive.value = Pair(false, "")
        }
    }

    /**
     * Checks only the list passed in, which shadows the stored langList; the stored list is not
     * replaced.
     */
    fun onLangListUpdated(langList: ArrayList<DTHLangPrefResponse>) {
        langSelectedLive.value = langList.any { it.isSelected }
    }

    /**
     * Stores the screen arguments. Nothing is fetched here; callers fetch afterwards.
     */
    fun setArguments(
        pinCode: String, planType: Int, modeCode: Int, planFlow: Int,
        stbType: String, subscriberId: String, isPrimary: Boolean,
        dthBoxPrices: String, groupPosition: Int, siData: String,
        subItemIndex: Int, cartSubItem: String, tariffId: String,
        cusMobileNo: String, minCommitmentJson: String?,
        retryNeeded: Boolean, preferredLangId: String?,
        removePlanSiJson: String?
    ) {
        this.pinCode          = pinCode
        this.planType         = planType
        this.modeCode         = modeCode
        this.planFlow         = planFlow
        this.stbType          = stbType
        this.subscriberId     = subscriberId
        this.isPrimary        = isPrimary
        this.boxPrices        = dthBoxPrices
        this.groupPosition    = groupPosition
        this.siData           = siData
        this.subItemIndex     = subItemIndex
        this.cartSubItem      = cartSubItem
        this.tariffId         = tariffId
        this.mobileNo         = cusMobileNo
        this.minCommitmentJson = minCommitmentJson
        this.retryNeeded      = retryNeeded
        this.preferredLangId  = preferredLangId
        this.removePlanSiJson = removePlanSiJson
    }

    fun fetchDTHPrefLangList() {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = dthLangPrefUseCase
                .fetchDTHPrefLangList(pinCode)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    // Only the first language whose langId matches is marked, and it is marked
                    // before the list is stored and posted, so filters and the screen see it
                    // already selected.
                    preferredLangId?.let { id ->
                        it.data.language
                            .find { l -> l.langId == id }
                            ?.isSelected = true
                    }
                    langList = it.data.language
                    langPrefDataLive.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * The request body comes from buildPacksMap, so selectedLang must already be set for
     * non-replica flows other than 3, or langInclude holds null.
     */
    fun fetchDTHPacksList() {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val data = buildPacksMap()
            val result = dthOffersUseCase.fetchDTHPacksList(data)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    // A successful but empty list is reported as an error, so the screen never
                    // receives an empty pack list.
                    if (it.data.isNotEmpty())
                        packsLive.postValue(it.data)
                    else
                        showError(Exception("No Plan found"))
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * The add-on request excludes the chosen language, so onLangSelected should run before this
     * fetch.
     */
    fun fetchDTHAddOnPacksList() {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val data = buildAddOnMap()
            val result  = dthOffersUseCase
                .fetchDTHAddOnPacksList(data)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    filterValues.clear()
                    // Packs flagged as not-interested are kept in the posted list but get no
                    // filter entry; a null name or id becomes an empty string.
                    it.data.filter { pack ->
                        !pack.isCustomerNotInterested
                    }.forEach { pack ->
                        val v = DTHFilterValueData(
                            pack.bundleName ?: "",
                            pack.bundleId   ?: ""
                        )
                        filterValues.add(v)
                    }
                    // The unfiltered list is stored, so later filtering always starts from the
                    // full server result.
                    addOnPacksList = it.data
                    postFilteredAddOns(it.data, null)
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    fun fetchDTHOTTList() {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val data = buildOttMap()
            val result = dthOffersUseCase.fetchDTHOTTList(data)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    // VAS codes already on the subscription. A matching tariffId marks the offer
                    // as already taken; if the codes can't be parsed, nothing is marked.
                    val takenIds = vasCodes()
                    takenIds?.let { ids ->
                        it.data.filter { ott ->
                            ott.tariffId in ids
                        }.forEach { ott ->
                            ott.isAlreadyTaken = true
                        }
                    }
                    ottLive.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * Either path ends the selection. Without a retry, onOttSelected runs with no OTT offer, so
     * the order holds only the base pack and, unless skipped, the chosen bundles.
     */
    fun setSkipAddOns(skip: Boolean) {
        skipAddOns = skip
        if (retryNeeded)
            navigate(NavigationTarget.RetryTarget.INSTANCE)
        else
            onOttSelected()
    }

    /**
     * groupPos and subItem are echoed back in the result, so the screen can tell which row opened
     * it; subItem defaults to -1 for calls that name no child row.
     */
    fun fetchDTHChannelsList(
        groupPos: Int, subItem: Int = -1, tariffId: String
    ) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val data   = buildChannelsMap(tariffId)
            val result = dthChannelsUseCase.fetchDTHChannels(data)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    // Null entries in the server list are dropped before posting.
                    channelsDetailsLive.postValue(
                        DTHChannelsDetailsData(it.data.filterNotNullTo(arrayListOf()), groupPos, subItem)
                    )
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * Runs only from onBundleSelected, for planType 1 outside flows 1 and 3, and for planType 4.
     */
    private fun fetchDTHComparisonData(groupPos: Int, tariffId: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val data   = buildComparisonMap(tariffId)
            val result = dthComparisonUseCase
                .fetchDTHComparisonData(data)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    // The row position is written into the returned data, so the observer knows
                    // which group the comparison belongs to.
                    it.data.groupPos = groupPos
                    comparisonLive.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    // code 201: no comparison available, show the channel list instead
                    if (it.code == 201) {
                        // The fallback fetch sets its own loading state and posts on the channels
                        // event, not the comparison event.
                        fetchDTHChannelsList(groupPos, tariffId = tariffId)
                    } else {
                        showError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * onSuccess runs only when the response carries a pin code; a missing one shows an error and
     * the caller's next step never runs.
     */
    private fun getDTHAccountDetails(
        accountNumber: String,
        onSuccess: ((DTHRemovePlanData) -> Unit)?
    ) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = dthAccountDetailsUseCase
                .getDTHRemoveExistingHomePlanData(accountNumber)
            updateGlobalState(result) {
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    if (it.data.masterDataResponse?.pincode != null)
                        onSuccess?.invoke(it.data)
                    else
                        showError(Exception("Pincode details not found"))
                } else if (it is ResponseResult.Error) {
                    showError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    /**
     * Gives null both when the JSON is absent and when it fails to parse.
     */
    fun removePlanSiData(): DTHRemovePlanSiData? =
        try {
            Gson().fromJson(removePlanSiJson, DTHRemovePlanSiData::class.java)
        } catch (_: Exception) { null }

    /**
     * In flow 3 the add-on and language steps are skipped: selecting a pack goes straight to
     * setSkipAddOns(true), which either retries or builds the order at once.
     */
    fun onPacksLoaded(dthPacksData: DTHPacksData) {
        packsData = dthPacksData
        if (planFlow == 3)
            setSkipAddOns(skip = true)
        else
            planSelectedLive.value = true
    }

    /**
     * A null argument clears the chosen language, which then makes buildLangList return an empty
     * list and sends null in the language keys of later requests.
     */
    fun onLangSelected(dthLangPrefData: DTHLangPrefResponse? = null) {
        selectedLang = dthLangPrefData
        navigate(NavigationTarget.HomeTarget.INSTANCE)
    }

    fun goNext() {
        navigate(NavigationTarget.CloseTarget.INSTANCE)
    }

    fun navigateToOrigin() {
        navigate(NavigationTarget.NavigateToOriginTarget(null))
    }

    /**
     * planType 1 in flows 1 or 3 opens the channel list directly; planType 1 in other flows and
     * planType 4 ask for a comparison first. Any other planType does nothing.
     */
    fun onBundleSelected(groupPos: Int, tariffId: String) {
        when {
            planType == 1 &&
                    (planFlow == 1 ||
                            planFlow == 3) ->
                fetchDTHChannelsList(groupPos, tariffId = tariffId)
            planType == 1 ->
                fetchDTHComparisonData(groupPos, tariffId)
            planType == 4 ->
                fetchDTHComparisonData(groupPos, tariffId)
        }
    }

    /**
     * Posts the updated pending flag on every toggle.
     */
    fun onBundleToggled(selected: Boolean) {
        if (selected) pendingCount++ else pendingCount--
        updatePendingState()
    }

    /**
     * Combines the stored pack, bundles, OTT offer and language into the order attributes. For
     * example, flow 2 with a secondary box sends "CHG", "N" and "002".
     */
    fun onOttSelected(dthOttData: DTHOttData? = null) {
        ottData = dthOttData
        val flowType = when (planFlow) {
            1,
            3 -> "ACQ"
            else -> "CHG"
        }
        // The tariff id and price come from the first tariff of the chosen pack, so a pack with no
        // tariffs can't be turned into an order here.
        val dthAttributes = DTHAttributesNew(
            flowType,
            mobileNo,
            if (isPrimary) "Y" else "N",
            buildTopUpDetails(),
            if (isPrimary) "001" else "002",
            pinCode,
            packsData?.offerDesc,
            packsData?.tariffs?.get(0)?.tariffId,
            "",
            "",
            "",
            packsData?.tariffs?.get(0)?.price,
            if (planFlow == 3) null
            else buildLangList()
        )
        navigate(NavigationTarget.NavigateToOriginTarget(dthAttributes))
    }

    /**
     * Only planType 1 in flow 3 goes on to the home target, with no language chosen; every other
     * case goes back.
     */
    fun onPlanNext() {
        if (planType == 1) {
            if (planFlow == 3)
                onLangSelected()
            else
                navigate(NavigationTarget.BackTarget.INSTANCE)
        } else {
            navigate(NavigationTarget.BackTarget.INSTANCE)
        }
    }

    /**
     * Entry step (start() calls it). Replica migration (planType 4) dismisses at once; other types
     * need both pin code and box type, and refill them from the account details if either is
     * empty.
     */
    fun onContinue() {
        if (planType == 4) {
            navigate(NavigationTarget.DismissTarget.INSTANCE)
        } else {
            val hasData = pinCode.isNotEmpty() && stbType.isNotEmpty()
            if (hasData)
                onPlanNext()
            else
                getDTHAccountDetails(parseSiData()?.accountNumber.orEmpty()) {
                    pinCode = it.masterDataResponse?.pincode.orEmpty()
                    // Takes the box type of the first subscriber whose type equals "PRIMARY",
                    // ignoring case, and keeps the old value if none matches.
                    stbType = it.masterDataResponse
                        ?.subscribers
                        ?.firstOrNull { subscriber ->
                            subscriber.subscriberType.equals(
                                "PRIMARY", true
                            )
                        }
                        ?.boxType ?: stbType
                    onPlanNext()
                }
        }
    }

    /**
     * Only replica migration (planType 4) sets a toolbar title here.
     */
    fun onToolbarRefresh() {
        if (planType == 4)
            showToolbar("Plan details")
    }

    fun setLayoutExpanded(expanded: Boolean) {
        layoutExpandedLive.value = expanded
    }

    fun showToolbar(title: String, visible: Boolean = true) {
        toolbarLive.value = DTHToolbarData(title, visible)
    }

    /**
     * Reports true only while pendingCount is above zero, so a count below zero after extra
     * deselects also reads as false.
     */
    fun updatePendingState() {
        hasPendingLoadsLive.postValue(pendingCount > 0)
    }

    /**
     * Replica migration (planType 4) sends only the offer type and its tariff ids; every other
     * type sends location, box, commitment cost and flow keys.
     */
    private fun buildPacksMap(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        if (planType == 4) {
            data["offerType"] = "Replica_Plan"
            data["tariffIds"]  = tariffId
        } else {
            data["offerType"] = "ABP"
            data["pinCode"]   = pinCode
            data["stbType"]   = stbType
            // Gson gives null for a null JSON string, which selects the default cost below.
            val cost = Gson().fromJson(minCommitmentJson, Cost::class.java)
            data["minimumCommitmentCost"] =
                cost ?: Cost(frequency = "monthly", name = "cost", value = "0")
            if (planFlow != 3)
                // The array holds null when no language has been chosen.
                data["langInclude"] = arrayOf(selectedLang?.langId)
            if (planType == 1)
                data["isAirtelBlack"] = true
            // Flows 1 and 3 always send "Y" for isPrimary; flow 2 sends the real value, and any
            // other flow leaves both flowType and isPrimary out.
            when (planFlow) {
                1,
                3 -> {
                    data["flowType"] = "ACQ"
                    data["isPrimary"] = "Y"
                }
                2 -> {
                    data["flowType"] = "CHG"
                    data["isPrimary"] =
                        if (isPrimary) "Y"
                        else "N"
                }
            }
        }
        return data
    }

    /**
     * Excludes the chosen language from the add-ons. Only flows 1 and 2 add flowType and
     * isPrimary, so flow 3 requests carry neither.
     */
    private fun buildAddOnMap(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["offerType"]   = "BBP"
        data["pinCode"]     = pinCode
        data["stbType"]     = stbType
        data["langExclude"] = arrayOf(selectedLang?.langId)
        if (planType == 1)
            data["isAirtelBlack"] = true
        when (planFlow) {
            1 -> {
                data["flowType"] = "ACQ"
                data["isPrimary"] = "Y"
            }
            2 -> {
                data["flowType"] = "CHG"
                data["isPrimary"] =
                    if (isPrimary) "Y"
                    else "N"
            }
        }
        return data
    }

    /**
     * Always sent as a change flow for the current subscriber, with the flag key set for planType
     * 1 or 4.
     */
    private fun buildComparisonMap(
        tariffId: String
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["subscriberId"]  = subscriberId
        data["flowType"]      = "CHG"
        data["draftTariffIds"] = arrayOf(tariffId)
        data["isAirtelBlack"] =
            planType == 1 ||
                    planType == 4
        return data
    }

    /**
     * The parameter is a tariff id; it is sent as the only item in tariffIds.
     */
    private fun buildChannelsMap(
        channelType: String
    ): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        data["tariffIds"] = arrayOf(channelType)
        return data
    }

    /**
     * Matches the pack request, except that the language is excluded rather than included, and
     * flow 3 sends no language key.
     */
    private fun buildOttMap(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["offerType"] = "VAS"
        data["pinCode"]   = pinCode
        data["stbType"]   = stbType
        if (planFlow != 3)
            data["langExclude"] = arrayOf(selectedLang?.langId)
        if (planType == 1)
            data["isAirtelBlack"] = true
        when (planFlow) {
            1,
            3 -> {
                data["flowType"] = "ACQ"
                data["isPrimary"] = "Y"
            }
            2 -> {
                data["flowType"] = "CHG"
                data["isPrimary"] =
                    if (isPrimary) "Y"
                    else "N"
            }
        }
        return data
    }

    /**
     * The order lists the base pack first, then every selected add-on bundle, then the OTT offer.
     * With a pack, two selected bundles and an OTT offer, that is four entries.
     */
    private fun buildTopUpDetails() = DTHAddTopUpDetailsNew(
        arrayListOf<DTHSelectedPlanNew>().also { list ->
            packsData?.let { pack ->
                val langList = arrayListOf<DTHSelectedLangList>().also { langs ->
                    pack.tariffs[0].languages?.forEach { lang ->
                        langs.add(DTHSelectedLangList(lang.langId, lang.langName))
                    }
                }
                // Flow 3 sends only the offer type and tariff id; other flows add the languages,
                // price and description of the first tariff.
                val plan = if (planFlow == 3)
                    DTHSelectedPlanNew(
                        offerType = "ABP",
                        tariffId  = pack.tariffs[0].tariffId
                    )
                else
                    DTHSelectedPlanNew(
                        offerType = "ABP",
                        tariffId  = pack.tariffs[0].tariffId,
                        languages = langList,
                        price     = pack.tariffs[0].price,
                        desc      = pack.offerDesc.orEmpty()
                    )
                list.add(plan)
            }
            // Reads addOnPacksList, so outside flow 3 and unless add-ons are skipped, the add-on
            // fetch must have succeeded first.
            if (!skipAddOns && planFlow != 3) {
                addOnPacksList.forEach { addOnPack ->
                    addOnPack.bundles.filter {
                        it.isSelected
                    }.forEach { bundle ->
                        val langList = arrayListOf<DTHSelectedLangList>().also { langs ->
                            bundle.tariff.languages
                                ?.forEach { lang ->
                                    langs.add(
                                        DTHSelectedLangList(lang.langId, lang.langName)
                                    )
                                }
                        }
                        list.add(
                            DTHSelectedPlanNew(
                                offerType = "BBP",
                                tariffId  = bundle.tariff.tariffId,
                                languages = langList,
                                price     = bundle.tariff.price,
                                desc      = bundle.offerDesc.orEmpty()
                            )
                        )
                    }
                }
            }
            // No OTT entry is added when onOttSelected got null.
            ottData?.let {
                val ottPlan = if (planFlow == 3)
                    DTHSelectedPlanNew(
                        offerType = "VAS",
                        tariffId  = it.tariffId
                    )
                else
                    DTHSelectedPlanNew(
                        offerType = "VAS",
                        tariffId  = it.tariffId,
                        languages = arrayListOf(),
                        price     = it.getPrice(),
                        desc      = it.offerDesc.orEmpty()
                    )
                list.add(ottPlan)
            }
        }
    )

    /**
     * Holds at most one entry, and none when no language is chosen or its id is null.
     */
    private fun buildLangList(): ArrayList<DTHSelectedLangList> {
        val list = arrayListOf<DTHSelectedLangList>()
        val lang = selectedLang
        if (lang?.langId != null)
            list.add(DTHSelectedLangList(lang.langId, lang.langName))
        return list
    }

    /**
     * Resets the pending count to zero as well, so the pending flag matches the cleared bundles.
     */
    private fun clearBundleSelections() {
        addOnPacksList.forEach { pack ->
            pack.bundles.forEach { it.isSelected = false }
        }
        pendingCount = 0
        updatePendingState()
    }

    /**
     * The filter marker tells the screen whether the posted list is filtered.
     */
    private fun postFilteredAddOns(
        list: ArrayList<DTHAddOnPacksData>,
        config: DTHFilterConfig?
    ) {
        if (config != null) {
            addOnPacksLive.postValue(
                dthFilterUseCase.filterAddOnPacks(list, config)
            )
            filtersAppliedLive.value = true
        } else {
            addOnPacksLive.postValue(list)
            filtersAppliedLive.value = false
        }
    }

    /**
     * Returns the codes of "VAS" add-on components, or null when siData can't be parsed or has no
     * add-on components.
     */
    private fun vasCodes() = try {
        Gson()
            .fromJson(siData, Profile.SiData::class.java)
            .addonComponent
            ?.filter {
                it.type == "VAS"
            }
            ?.map { it.code }
    } catch (_: Exception) { null }

    /**
     * Returns null instead of throwing when siData isn't valid JSON for the profile model.
     */
    private fun parseSiData() =
        try {
            Gson().fromJson(siData, Profile.SiData::class.java)
        } catch (_: Exception) { null }

    /**
     * Every screen change goes through this one event, so only the latest target is delivered.
     */
    private fun navigate(target: NavigationTarget) {
        navigationLive.value = target
    }

    private fun showError(throwable: Throwable) = handleError(throwable)

    // The names the screens call these members by (DTHPlansActivityNew, DthRootFragment,
    // DthChoosePlanFragment, DthPacksFragment, AddOnPacksFragment, DthFilterFragment,
    // OttChooserFragment).
    fun start() = onContinue()
    fun getToolbarData() = toolbarLive
    fun getNavigationTarget() = navigationLive
    fun getDthBoxPrices() = boxPrices
    fun getPositionParent() = groupPosition
    fun getExistingSiData() = siData
    fun getPositionChild() = subItemIndex
    fun getSubBundleType() = modeCode
    fun updateTitle(title: String) = showToolbar(title)
    fun setToolbarTitle(title: String) = showToolbar(title)
    fun loadFilters(title: String, visible: Boolean) = showToolbar(title, visible)
    fun isTopBarHidden() = isRemoveFlow
    val selectionEvent get() = planSelectedLive
    /**
     * Counts the last list the event holds, or 0 before any pack list has been posted.
     */
    fun packCount() = packsLive.value?.size ?: 0
    fun requestPacks() = onToolbarRefresh()
    fun fetchPacks() = fetchDTHPacksList()
    fun loadData() = showMigrationNotice()
    /**
     * Hides the notice by posting the same value that showMigrationNotice posts for planType 1.
     */
    fun dismissInfoMessage() { migrationNoticeLive.value = Pair(false, "") }
    fun packsListEvent() = packsLive
    fun channelDetailsEvent() = channelsDetailsLive
    fun comparisonEvent() = comparisonLive
    fun infoMessageEvent() = migrationNoticeLive
    fun getRemovePlanSiData() = removePlanSiData()
    /**
     * The position is passed on as the group position of the channel or comparison result.
     */
    fun hitInternalApi(position: Int, tariffId: String) = onBundleSelected(position, tariffId)
    fun onPlanSelected(pack: DTHPacksData) = onPacksLoaded(pack)
    val packsLiveData get() = addOnPacksLive
    val channelsLiveData get() = channelsDetailsLive
    val notInterestedLiveData get() = hasPendingLoadsLive
    val filterDotLiveData get() = filtersAppliedLive
    fun fetchAddOnPacks() = fetchDTHAddOnPacksList()
    fun loadInitialData() = updatePendingState()
    fun openFilter() = goNext()
    /**
     * childPos is passed on as subItem, so the channel result names both rows.
     */
    fun loadChannels(groupPos: Int, childPos: Int, tariffId: String) =
        fetchDTHChannelsList(groupPos, childPos, tariffId)
    fun setNotInterested(skip: Boolean) = setSkipAddOns(skip)
    fun setPackSelected(selected: Boolean) = onBundleToggled(selected)
    val filterConfigEvent get() = filterConfigLive
    val filterResetEvent get() = clearSelectionsLive
    fun resetFilters() = clearFilterSelections()
    fun getOttListLiveData() = ottLive
    fun fetchOttList() = fetchDTHOTTList()
    fun getOttListEnableLiveData() = layoutExpandedLive
    fun setOttListEnableLiveData(enabled: Boolean) = setLayoutExpanded(enabled)
    fun submitSelectedOtt(ott: DTHOttData?) = onOttSelected(ott)
}
