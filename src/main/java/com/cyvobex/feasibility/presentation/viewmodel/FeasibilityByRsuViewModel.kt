/*
 * Runs the broadband feasibility flow for one cart sub item, filling the shared feasibilityData
 * from an RSU lookup, the device location, a pincode or a widget result, and publishing outcomes
 * through lazily created LiveData holders handed out by the getters at the end. A fetched location
 * goes into locationLiveData, whose observer reverse-geocodes it into addressLiveData, whose
 * observer raises a PinCodeSelectionEvent, so one fetch chains into a pincode check. Loading a sub
 * item reads its FEASIBILITY and COMMERCIAL tasks, restores any stored result into
 * finalFeasibilityData, and either parses GST details first or applies that result at once.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob
import com.cyvobex.cart_common.domain.sharedmodels.TaskItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.feasibility.WidgetEventData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItemKt
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData
import com.cyvobex.feasibility.domain.domainmodels.LcoPlanInfo
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.feasibility.domain.domainmodels.validateOrError
import com.cyvobex.feasibility.presentation.StateView
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AgentCartData2
import unnamed.CommonItem
import unnamed.FeasibilityByRSUUseCase
import unnamed.FeasibilityEvent
import unnamed.ReOpenTaskUseCase
import unnamed.LocationUseCase
import unnamed.PincodeDetailsUseCase
import unnamed.RecommendedPlanUseCase
import java.util.ArrayList

class FeasibilityByRsuViewModel(
    private val feasibilityRsuUseCase: FeasibilityByRSUUseCase,
    private val locationUseCase: LocationUseCase,
    private val pincodeDetailsUseCase: PincodeDetailsUseCase,
    recommendedPlanUseCase: RecommendedPlanUseCase,
    private val feasibilityAppData: AgentCartData2,
    private val reOpenTaskUseCase: ReOpenTaskUseCase,
    subItemUseCase: FetchSubItemUseCase,
    private val geocoder: Geocoder,
) : FeasibilityBaseViewModel(recommendedPlanUseCase, subItemUseCase) {

    /**
     * Each holder is built by its factory object on first access to .value, so a holder that is
     * never read is never created; the getters below hand out the same instance every time.
     */
    private val networkElementLiveData = lazy(NetworkElementFactory)
    private val networkElementResponseEvent =
        lazy(NetworkElementResponseFactory)
    private val buildingsNeEvent = lazy(BuildingsNeEventFactory)
    private val buildingListLiveData = lazy(BuildingListFactory)
    private val networkElementsLiveData = lazy(NetworkElementsFactory)
    private val searchResultsEvent = lazy(SearchResultsFactory)
    private val locationLiveData = lazy(LocationLiveDataFactory)
    private val addressLiveData = lazy(AddressLiveDataFactory)
    private val stateViewLiveData = lazy(StateViewFactory)
    private val pinCodeDetailsLiveData = lazy(PinCodeDetailsFactory)
    /**
     * Result restored from a FEASIBILITY task's clob; while it is non-null, applyFinalData and the
     * pincode success path use it instead of the fresh pincode response, and updateRedoState
     * clears it.
     */
    private var finalFeasibilityData: FinalFeasibilityData? = null
    /**
     * Starts as the FEASIBILITY task id and is replaced by the COMMERCIAL task id in
     * setAscTaskDetails; reOpenTask sends nothing while it is null.
     */
    private var ascTaskId: String? = null

    /** The RSU kept from stored feasibility data; the RSU form prefills it. */
    var rsuNumber: String? = null
    private val reOpenedEvent = lazy(ReOpenedEventFactory)
    /**
     * Parsed from a closed COMMERCIAL task; its gstin supplies the state code that
     * getPincodeDetails sends and checks against.
     */
    private var gstTaskClob: GSTTaskClob? = null
    private val messageEvent = lazy(MessageEventFactory)
    private val redoEvent = lazy(RedoEventFactory)
    private val feasibilityEnabledEvent =
        lazy(FeasibilityEnabledFactory)
    private val widgetEventLiveData = lazy(WidgetEventFactory)
    private val refreshEvent = lazy(RefreshEventFactory)

    /**
     * Both observers are attached with observeForever in init, which has no lifecycle owner, so
     * onCleared has to remove them to stop further callbacks into this view model.
     */
    private val locationObserver = Observer<Location> { location ->
        onLocationChanged(location)
    }

    private val addressObserver = Observer<Address> { address ->
        onAddressChanged(address)
    }


    /**
     * Reading .value here forces both holders to exist from construction, so a location set by
     * fetchLocation reaches onLocationChanged and a geocoded address reaches onAddressChanged.
     */
    init {
        locationLiveData.value.observeForever(locationObserver)
        addressLiveData.value.observeForever(addressObserver)
    }

    //Dont allow homes if homes allowed key exists & its false
    private fun checkHomesAllowed(homesAllowed:Boolean?) = homesAllowed == null || !monthlyOnly
            || (monthlyOnly && homesAllowed)
    /**
     * Case-insensitive match on either feasible status; a null status gives false, since the
     * nullable equals is true only when both sides are null.
     */
    private fun isFeasibleStatus(status:String?):Boolean
    =  status.equals(
        "FEASIBLE_HIGH_CONFIDENCE",
        ignoreCase = true
    ) || status.equals("FEASIBLE_LOW_CONFIDENCE", ignoreCase = true)


    /**
     * Dispatches UI events; kinds not matched below fall into the empty else and are ignored.
     */
    fun onViewEvent(viewEvent: FeasibilityEvent) {
        when (viewEvent) {
            is FeasibilityEvent.IsAtLocationEvent -> {
                // Declining the at-location path resets latitude and longitude to 0.0, the same
                // values a failed location fetch leaves.
                if (viewEvent.isAtLocation) {
                    fetchLocation()
                } else {
                    feasibilityData.setLatitude(0.0)
                    feasibilityData.setLongitude(0.0)
                }
            }

            is FeasibilityEvent.CheckRSUEvent -> {
                // Null widget data sends the RSU result to the building and network element lists
                // instead of the widget path.
                getBuildingsAndNE(viewEvent.rsuName, viewEvent.city, null)
            }

            is FeasibilityEvent.PinCodeSelectionEvent -> {
                // Without widget data, the pincode check stops after filling feasibilityData and
                // does not go on to an RSU lookup.
                getPincodeDetails(viewEvent.pincode, null)
            }

            is FeasibilityEvent.GenericErrorEvent -> {
                handleError(
                    RuntimeException(viewEvent.message)
                )
            }

            is FeasibilityEvent.NearestRSUEvent -> getNearestRSU(
                viewEvent.city,
                viewEvent.pincode
            )

            is FeasibilityEvent.NearestNEEvent -> getNearestNE(
                viewEvent.apiType,
                viewEvent.buildingIndex
            )

            is FeasibilityEvent.NetworkElementSelectEvent -> selectNetworkElement(viewEvent.neIndex)
            is FeasibilityEvent.CheckEligibility -> checkFeasibility(viewEvent.widgetData)
            is FeasibilityEvent.EmptyEvent -> reOpenTask()
            else -> {}
        }
    }

    /**
     * Both branches drop finalFeasibilityData. The enable flag needs city and pinCode both
     * non-empty; otherwise the flow asks for a redo.
     */
    fun updateRedoState() {
        // Home items (monthlyOnly) always take the redo branch, whatever eligibility says; for
        // example, an eligible non-home item with a city set and pinCode "" gets an enable flag of
        // false.
        if (!monthlyOnly && feasibilityAppData.isEligible()) {
            finalFeasibilityData = null
            feasibilityEnabledEvent.value.value =
                city.isNotEmpty()
                    && pinCode.isNotEmpty()
        } else {
            finalFeasibilityData = null
            redoEvent.value.value = "Redo Feasibility"
        }
    }

    /**
     * On success the location goes into locationLiveData, whose observer reverse-geocodes it; on
     * failure the error is reported and the coordinates are reset to 0.0.
     */
    private fun fetchLocation() {
        startBackgroundJob(
            { locationUseCase.getLocation() },
            { value ->
                locationLiveData.value.value = value
            },
            {
                handleError(
                    RuntimeException("Cannot fetch current location, please check your internet connection and try again")
                )
                feasibilityData.setLatitude(0.0)
                feasibilityData.setLongitude(0.0)
            }
        )
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        // Missing or null pincode and city attributes become empty strings, which updateRedoState
        // treats as not ready for the enable flag.
        pinCode = cartSubItem.cartSubItemAttributes?.get("telemediaPincode") as String? ?: ""
        city = cartSubItem.cartSubItemAttributes?.get("city") as String? ?: ""
        feasibilityData.setTelemediaPlanSelected(cartSubItem.cartSubItemAttributes?.get(
            "telemediaPlanSelected"
        ) as String?)
        val service = cartSubItem
        // monthlyOnly has to be set before processTasks, because the chain that call starts
        // reaches updateRedoState, resolveServiceType and checkHomesAllowed, which all read it.
        monthlyOnly = CartSubItemKt.isHome(service)

        processTasks(service)
        selectedCategory = service.source
        filters = service.planDetails
    }

    /**
     * With no sub item id nothing is restored, so the enable or redo state is computed straight
     * from the city and pinCode already held.
     */
    fun loadSubItem(cartId:String, subitemId: String?){
        if(subitemId!=null){
            fetchCartSubItem(cartId, subitemId)
        }else{
            updateRedoState()
        }
    }

    /**
     * return@forEach only skips to the next task, so the loop visits every task: the last
     * COMMERCIAL task is kept, and each FEASIBILITY task overwrites the task ids and plan
     * attributes in turn.
     */
    private fun processTasks(cartSubItem: CartSubItem) {
        var commercialTask: TaskItem? = null
        cartSubItem.tasks?.forEach {
            if (it.type.equals("COMMERCIAL")) {
                commercialTask = it
                return@forEach
            } else if (it.type.equals("FEASIBILITY")) {
                //Feasibility related data
                ascTaskId = it.taskId
                // The task that submitData closes with the chosen plan.
                selectedPlanId = it.taskId
                applyCartAttributes(cartSubItem)
                val clob = it.clob
                if (clob != null && clob.keySet().size > 0) {
                    // True only for an open task that was not reopened. For example, status "OPEN"
                    // with taskReopened false loads the clob, a reopened open task skips it, and a
                    // closed task loads it either way.
                    dataLoaded = !it.taskReopened && it.status.equals("Open", true)
                    if (it.status.equals("closed", true)
                        || dataLoaded
                    ) {
                        finalFeasibilityData = Gson().fromJson(
                            it.clob,
                            FinalFeasibilityData::class.java
                        )
                    }
                }
            }

        }

        //If a closed COMMERCIAL task is available, load the GST details from its clob
        if (commercialTask != null && commercialTask!!.status.equals(
                "closed",
                true
            ) && !commercialTask!!.taskReopened
        ) {
            // The GST path defers applying the stored result until the GST clob is parsed; every
            // other case applies it, or just the redo state, right away.
            setAscTaskDetails(commercialTask!!.taskId, commercialTask!!.clob)
        }
        //Otherwise validate and apply the stored feasibility data
        else applyFinalData()

    }

    /**
     * validateOrError gets three callbacks here. The first copies the validated data into
     * feasibilityData and republishes it, the second does nothing, and the third keeps the RSU and
     * pincode for the form before recomputing the redo state, which also drops
     * finalFeasibilityData.
     */
    private fun applyFinalData() {
        val data = finalFeasibilityData
        if (data != null) {
            data.validateOrError(
                {
                    feasibilityData.copyAll(it)
                    feasibilityEvent.value = feasibilityData
                },
                {

                },
                {
                    rsuNumber = data.selectedNetworkElement.rsu
                    pinCode = data.pinCode
                    updateRedoState()
                },
            )
        } else
            updateRedoState()
    }

    /**
     * Shows loading and parses the clob on the IO dispatcher. It then reruns the pincode check
     * with the stored pincode, so the GST state code is checked before the stored result is
     * applied in that check's success path. SUCCESS is set right after the check starts, not when
     * it ends.
     */
    private fun setAscTaskDetails(id: String?, clob: JsonObject?) {
        executeJob {
            globalStateData.value = GlobalState(
                State.LOADING, ""
            )
            gstTaskClob = withContext(Dispatchers.IO) {
                ascTaskId = id
                // Gson returns null for a null clob, so a COMMERCIAL task without one falls
                // through to applyFinalData below.
                Gson().fromJson(clob, GSTTaskClob::class.java)
            }
            if (gstTaskClob != null && finalFeasibilityData != null) {
                //Fetch pincode details
                getPincodeDetails(finalFeasibilityData!!.pinCode, null)
            } else applyFinalData()
            globalStateData.value = GlobalState(
                State.SUCCESS, ""
            )
        }
    }


    private fun getPincodeDetails(pincode: String, widgetData: WidgetEventData?) {
        // Pincode-dependent fields are reset before every lookup, including the reruns from
        // setAscTaskDetails.
        feasibilityData.resetDataPincodeChange()

        // State code is taken from the first two characters of the GSTIN
        var stateCode: String? = null
        // For example, a gstin beginning "27" sends stateCode "27"; an empty or absent gstin
        // leaves it null, so the request carries no state code and the mismatch check below is
        // skipped.
        gstTaskClob?.gstDetails?.gstin?.let {
            if (it.isNotEmpty()) stateCode = gstTaskClob?.gstDetails?.gstin?.substring(0, 2)
        }
        // On success there are three outcomes: a GST state mismatch only posts a message; a
        // serviceable, in-station pincode that passes checkHomesAllowed fills the data; anything
        // else reports the server message or a default. checkHomesAllowed rejects only a home item
        // whose response has homesAllowed false. The failure callback is empty.
        startBackgroundJob({
            pincodeDetailsUseCase.getPincodeDetails(
                pincode,
                stateCode = stateCode,
                serviceType = resolveServiceType()
            )
        }, {

            //If GST does not match, we cannot proceed further
            if (!stateCode.isNullOrEmpty() && it.gstOutStation) {
                messageEvent.value.value =
                    "Installation address & GST Number should be of same State/UT"
            }
            //Check whether service is available on selected pincode
            else if (it.servicable && !it.outstation && checkHomesAllowed(it.homesAllowed)) {
                //Check whether already an asc-record is saved
                if (finalFeasibilityData != null) {
                    // A stored result wins over the fresh response, which is then neither
                    // published nor copied into feasibilityData.
                    applyFinalData()
                } else if (it.listCities.isNotEmpty()) {
                    // Stamps the queried pincode onto the response before it is published.
                    it.pincode = pincode
                    pinCodeDetailsLiveData.value.value = it
                    feasibilityData.setState(it.state)
                    //Only the first city of the pincode is used
                    feasibilityData.setCity(it.listCities[0])

                    feasibilityData.setPinCode(pincode)
                    feasibilityData.setBillingPortabilityFlag(it.billingPortabilityFlag)
                    feasibilityData.setLcoFlag(it.lcoFlag)
                    feasibilityData.setPlanAllowed(it.planAllowed)
                    // Each extra entry overwrites any value under the same key in
                    // feasibilityData.otherData.
                    it.otherData?.forEach { v ->
                        feasibilityData.otherData[v.key] = v.value
                    }

                    // Only the widget path continues to an RSU lookup; a missing NE city falls
                    // back to the first city set just above, and getBuildingsAndNE then stores
                    // that city again.
                    widgetData?.let { w ->
                        //Bind feasibilityData.
                        if (w.userData?.selectedNE?.rsu != null) {
                            getBuildingsAndNE(
                                w.userData?.selectedNE?.rsu!!,
                                w.userData?.selectedNE?.city.let { c ->
                                    if (c == null) feasibilityData.city
                                    else c
                                }, w
                            )
                        } else
                            handleError(
                                RuntimeException("Rsu in not valid.Please try with other address")
                            )

                    }

                } else
                    handleError(
                        RuntimeException("No Cities found for this pincode")
                    )
            } else
                handleError(
                    RuntimeException(
                        it.message ?: "Pincode is not serviceable"
                    )
                )

            // SUCCESS is posted on each success outcome, including the mismatch and error
            // branches.
            globalStateData.value = GlobalState(
                State.SUCCESS, ""
            )
        }, { })
    }

    /**
     * The service type is sent only when LCO black is enabled: HOMES for home items, STANDALONE
     * otherwise. In all other cases null is sent.
     */
    private fun resolveServiceType(): String? {
        if (feasibilityAppData.isLcoBlackEnabled()) {
            return if (monthlyOnly)
                FeasibilityBaseViewModel.SERVICETYPE.HOMES.name
            else
                FeasibilityBaseViewModel.SERVICETYPE.STANDALONE.name
        }
        return null
    }


    /**
     * Removes the forever observers attached in init; the lazy holders already exist by then, so
     * .value creates nothing new.
     */
    override fun onCleared() {
        super.onCleared()
        locationLiveData.value.removeObserver(locationObserver)
        addressLiveData.value.removeObserver(addressObserver)
    }


    /**
     * Snapshot of the three plan flags last written by getPincodeDetails or applyCartAttributes.
     */
    fun getPlanInfo() =
        LcoPlanInfo(
            feasibilityData.billingPortabilityFlag,
            feasibilityData.lcoFlag, feasibilityData.planAllowed
        )

    /**
     * Geocoder.getFromLocation blocks, so the lookup runs on the IO dispatcher and asks for one
     * address only. Any geocoder exception becomes a slow-connection error, and an empty result
     * becomes an unable-to-fetch error; the error lambda below hands failures to handleError with
     * an empty message when none is given.
     */
    private fun onLocationChanged(location: Location) {
        this.launchOrError(
            func = {
                withContext(Dispatchers.IO) {
                    val addresses = try {
                        geocoder.getFromLocation(
                            location.latitude,
                            location.longitude, 1
                        )
                    } catch (e: Exception) {
                        throw RuntimeException("Your internet connection is very slow. Please check your internet connection and try again.")
                    }
                    if (addresses.isNullOrEmpty() || addresses[0] == null)
                        throw RuntimeException("Unable to fetch location. Please try again or use other method to complete feasibility.")
                    // postValue is used instead of setting value because this block runs on the IO
                    // dispatcher; the posted address is what reaches onAddressChanged.
                    globalStateData.postValue(
                        GlobalState(
                            State.SUCCESS, ""
                        )
                    )
                    // Update Geocoder address
                    addressLiveData.value.postValue(addresses[0])
                    // Coordinates are stored only after a successful geocode; a failure leaves the
                    // previous ones.
                    feasibilityData.setLatitude(location.latitude)
                    feasibilityData.setLongitude(location.longitude)
                }
            },
            error = { throwable, msg -> handleError(throwable, msg ?: "") })
    }

    /**
     * A geocoded address with a postal code starts a pincode lookup with it.
     */
    private fun onAddressChanged(address: Address) {
        // An address without a postal code reports an error and stops, leaving the pincode fields
        // as they were.
        val postalCode = address.postalCode ?: run {
            handleError(
                RuntimeException("Unable to fetch location. Please try again or use other method to complete feasibility.")
            )
            return
        }
        // Load data according to address info
        onViewEvent(
            FeasibilityEvent.PinCodeSelectionEvent(
                postalCode
            )
        )
    }

    /**
     * Does nothing when the widget has no selected NE. Otherwise it maps that NE into a
     * NetworkElement, with a null maxspeed becoming "0" and 0 and null coordinates becoming 0.0,
     * then overwrites the address, coordinates and house details in feasibilityData.
     */
    private fun applyUserData(widgetData: WidgetEventData) {

        val selectedNe = widgetData.userData?.selectedNE
        val selectedAddress = widgetData.userData?.selectedAddress
        if (selectedNe != null) {

            feasibilityData.setSelectedNetworkElement(
                NetworkElement(
                    selectedNe.name,
                    selectedNe.technology,
                    selectedNe.maxspeed ?: "0",
                    "",
                    selectedNe.address,
                    selectedNe.name,
                    selectedNe.city,
                    selectedNe.technology,
                    selectedNe.maxspeed?.toInt() ?: 0,
                    selectedNe.spareTags,
                    false,
                    selectedNe.latitude?.toDouble() ?: 0.0,
                    selectedNe.longitude?.toDouble() ?: 0.0,
                    rsu = selectedNe.rsu,
                    distance = selectedNe.aerialDistanceFromSite,
                    localOperatorId = selectedNe.localOperatorId,
                    apiType = selectedNe.type
                )
            )


            //Set networkElement Address as Address String
            feasibilityData.setAddressString(selectedNe.address ?: "")

            // User Address
            feasibilityData.setLatitude(selectedAddress?.latitude?.toDouble() ?: 0.0)
            // The user's selected address coordinates replace any set earlier by the location
            // path; a missing address gives 0.0.
            feasibilityData.setLongitude(selectedAddress?.longitude?.toDouble() ?: 0.0)

            feasibilityData.setLocality(selectedAddress?.primaryText ?: "")
            feasibilityData.setStreetName(selectedAddress?.secondaryText ?: "")

            feasibilityData.setFlatNo(widgetData.userData?.houseNumber ?: "")
            feasibilityData.setLandmark(widgetData.userData?.landmark ?: "")

        }
    }

    /**
     * A missing attribute gives null for its flag; this runs for each FEASIBILITY task, so the
     * last task's values remain until a pincode lookup overwrites them.
     */
    private fun applyCartAttributes(cartSubItem: CartSubItem) {
        feasibilityData.setPlanAllowed(cartSubItem.cartSubItemAttributes?.get("planAllowed") as List<String>?)
        feasibilityData.setLcoFlag(cartSubItem.cartSubItemAttributes?.get("lcoFlag") as Boolean?)
        feasibilityData.setBillingPortabilityFlag(cartSubItem.cartSubItemAttributes?.get("billingPortabilityFlag") as String?)
    }

    /**
     * Proceeds only when calculatedFeasibility is one of the two feasible statuses and the widget
     * carries a pincode; the pincode check then continues to the RSU lookup with this widget data.
     */
    private fun checkFeasibility(widgetData: WidgetEventData) {

        if (isFeasibleStatus(widgetData.userData?.feasibilityResponse?.data?.calculatedFeasibility) && widgetData.userData?.pinCode != null) {
            getPincodeDetails(widgetData.userData?.pinCode!!, widgetData)
        } else {
            handleError(
                Throwable("Broadband is not feasible at the selected location.")
            )
        }

    }

    /**
     * Sends nothing while ascTaskId is null; success raises reOpenedEvent, and no failure callback
     * is given.
     */
    private fun reOpenTask() {
        if (ascTaskId != null)
            startBackgroundJob({
                reOpenTaskUseCase.reOpenTask(ascTaskId!!, connectionId)
            }, {
                reOpenedEvent.value.value = true
            })
    }

    private fun getBuildingsAndNE(
        id: String,
        city: String,
        data: WidgetEventData?
    ) {
        // The city is stored before the request, so even a failed lookup leaves it set. Home items
        // send "Homes" with the agent type, defaulting to "DSL_AGENT"; other items send null for
        // both.
        feasibilityData.setCity(city)
        startBackgroundJob({
            feasibilityRsuUseCase.getBuildingsAndNE(
                id, city,
                feasibilityData.pinCode,
                if (monthlyOnly) "Homes" else null,
                if (monthlyOnly) feasibilityAppData.agentType ?: "DSL_AGENT" else null,
                feasibilityAppData.isLcoBlackEnabled()
            )
        }, {
            globalStateData.value = GlobalState(
                State.SUCCESS, ""
            )

            // Reports an error only when both lists are null or empty; one non-empty list is
            // enough to continue.
            if (it.buildingList.isNullOrEmpty() && it.networkElementList.isNullOrEmpty())
                handleError(
                    RuntimeException("Unable to fetch building list/Network element for this RSU. Please verify RSU or proceed with installation address")
                )
            else {
                // With widget data the lists are not published; the widget's selection is applied
                // and the widget data is forwarded instead.
                if (data != null) {
                    applyUserData(data)
                    widgetEventLiveData.value.value = data
                } else {
                    buildingListLiveData.value.value =
                        it.buildingList
                    // A network element with a null or blank name takes its circuitId as its name
                    // before the list is published.
                    it.networkElementList?.forEach { e ->
                        if (e.neName.isNullOrBlank()) {
                            e.neName = e.circuitId
                        }
                    }
                    networkElementsLiveData.value.value =
                        it.networkElementList
                    buildingsNeEvent.value.value = it
                }
            }
        })
    }


    /**
     * Needs the building list from an earlier getBuildingsAndNE and returns silently without it;
     * buildingIndex must lie within that list.
     */
    private fun getNearestNE(apiType: String, buildingIndex: Int) {
        val buildingList = buildingListLiveData.value.value ?: return
        val building = buildingList[buildingIndex]
        // The address string is cleared before the request, so it stays empty when the building
        // lacks an address or id and nothing is sent.
        feasibilityData.setAddressString("")
        if (!building.addressString.isNullOrBlank() && !building.id.isNullOrBlank()) {
            startBackgroundJob({
                feasibilityRsuUseCase.getNearestNE(
                    apiType,
                    building.city ?: feasibilityData.city,
                    feasibilityData.pinCode,
                    building.addressString,
                    building.id,
                    if(monthlyOnly) "Homes" else null,
                    if(monthlyOnly) feasibilityAppData.agentType ?: "DSL_AGENT" else null,
                    feasibilityAppData.isLcoBlackEnabled()
                )
            }, {
                globalStateData.value = GlobalState(
                    State.SUCCESS, ""
                )
                // The first network element is selected automatically; the address string prefers
                // originalAddressString, then addressString, then the building's own address.
                if (it.networkElementList.isNotEmpty()) {

                    //Set current NetworkElement location
                    feasibilityData.setAddressString(
                        it.address?.originalAddressString ?: it.address?.addressString
                        ?: building.addressString
                    )
                    // Coordinates are replaced only when both are present in the response.
                    it.address?.let { address ->
                        if (address.latitude != null && address.longitude != null) {
                            feasibilityData.setLatitude(address.latitude!!)
                            feasibilityData.setLongitude(address.longitude!!)
                        }
                    }

                    val networkElementList = it.networkElementList

                    if (networkElementList[0].neName.isNullOrBlank()) networkElementList[0].neName =
                        networkElementList[0].circuitId
                    networkElementResponseEvent.value.value = it
                    feasibilityData.setSelectedNetworkElement(networkElementList[0])
                } else
                    handleError(
                        RuntimeException("Unable to find Network Element within 300 metres.Please proceed with  Search by installation address")
                    )


            })
        }
    }

    private fun getNearestRSU(
        city: String,
        pincode: String
    ) {
        // Needs a location from fetchLocation; without one it returns silently.
        val location = locationLiveData.value.value ?: return
        startBackgroundJob({
            feasibilityRsuUseCase.getRSUByCoordinates(
                city, pincode,
                location.latitude,
                location.longitude,
                if(monthlyOnly) "Homes" else null,
                if(monthlyOnly) feasibilityAppData.agentType ?: "DSL_AGENT" else null,
                feasibilityAppData.isLcoBlackEnabled()
            )
        }, {
            globalStateData.value = GlobalState(
                State.SUCCESS, ""
            )
            // The first element is published even when its RSU is "YYY"; that case also reports an
            // error message.
            if (it.networkElementList.isNotEmpty()) {
                it.networkElementList[0].also { networkElement ->
                    networkElementLiveData.value.value = it.networkElementList[0]
                    if (networkElement.rsu == "YYY") {
                        handleError(
                            RuntimeException("Unable to fetch RSU within 300 metres, using YYY as RSU")
                        )
                    }
                }
            } else {
                handleError(
                    RuntimeException("Unable to fetch RSU within 300 metres.Please proceed with manual RSU")
                )
            }
        })
    }

    /**
     * neIndex must lie within the list published by getBuildingsAndNE; without a list the call
     * returns. The event republishes the whole list with a null first argument.
     */
    private fun selectNetworkElement(neIndex: Int) {

        val networkElements =
            networkElementsLiveData.value.value ?: return
        val networkElement = networkElements[neIndex]
        feasibilityData.setSelectedNetworkElement(
            networkElement
        )

        feasibilityData.setAddressString(
            networkElement.address ?: ""
        )

        networkElementResponseEvent.value.value =
            NetworkElementResponse(
                null,
                networkElements
            )

    }

    fun updatePinCodeAndCity(pinCode: String, city: String) {
        this.pinCode = pinCode
        this.city = city
        // For example, pinCode "" with any city posts false; both values non-empty posts true.
        feasibilityEnabledEvent.value.value = pinCode.isNotEmpty() && city.isNotEmpty()
    }


    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
    }


    /**
     * cancelSearchJob runs before the new job is stored in searchJob, and applyCommonItemSearch
     * waits one second before matching. Results are collected on the IO dispatcher and read after
     * withContext returns.
     */
    fun searchCommonItemList(queryText: String, buildingList: List<CommonItem>) {
        cancelSearchJob()
        val result = ArrayList<CommonItem>()
        searchJob = executeJob {
            withContext(Dispatchers.IO) {
                applyCommonItemSearch(
                    buildingList,
                    queryText,
                    result
                )
            }
            globalStateData.postValue(
                GlobalState(
                    State.SUCCESS, ""
                )
            )
            // An empty result reports "No Results found" as an error instead of publishing an
            // empty list.
            if (result.isEmpty())
                handleError(
                    RuntimeException("No Results found")
                )
            else searchResultsEvent.value.value = result
        }
    }

    /**
     * Matches case-insensitive substrings of title or subtitle, so an empty query matches every
     * item. Loading is posted only after the delay.
     */
    private suspend fun applyCommonItemSearch(
        list: List<CommonItem>,
        searchQuery: String,
        result: MutableList<CommonItem>
    ) {
        // Wait a second before searching
        delay(1000)
        globalStateData.postValue(
            GlobalState(
                State.LOADING, ""
            )
        )
        list.forEach {
            if (it.title.contains(
                    searchQuery,
                    ignoreCase = true
                ) || it.subtitle.contains(searchQuery, ignoreCase = true)
            )
                result.add(it)
        }
    }

    /**
     * postValue, so this and postRedo can be called from any thread.
     */
    fun postRefresh(){
        refreshEvent.value.postValue(true)
    }

    fun postRedo() {
        redoEvent.value.postValue("Redo Feasibility")
    }

    /**
     * Each getter returns the same lazily created holder on every call.
     */
    fun getBuildingListLiveData() = buildingListLiveData.value

    fun getNetworkElementsLiveData() = networkElementsLiveData.value

    fun getSearchResults() = searchResultsEvent.value

    fun getNetworkElementLiveData(): LiveData<NetworkElement> = networkElementLiveData.value

    fun getNetworkElementResponseEvent() = networkElementResponseEvent.value

    fun getStateView(): LiveData<StateView> = stateViewLiveData.value

    fun getPinCodeDetailsLiveData(): LiveData<PinCodeDetails> = pinCodeDetailsLiveData.value

    fun getBuildingsNeEvent() = buildingsNeEvent.value

    fun getReOpenedEvent() = reOpenedEvent.value

    fun getMessages() = messageEvent.value

    fun getRedoEvent() = redoEvent.value

    /**
     * Returns the enable-flag event set by updateRedoState and updatePinCodeAndCity; refreshEvent
     * is handed out by getRefreshEvent instead.
     */
    fun getRefresh() = feasibilityEnabledEvent.value

    fun getWidgetEvent(): LiveData<WidgetEventData> = widgetEventLiveData.value

    fun getRefreshEvent(): LiveData<Boolean> = refreshEvent.value

}
