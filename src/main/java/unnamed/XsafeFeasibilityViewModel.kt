/*
 * Manages a cart of camera add-on requests for a feasibility flow. onViewEvent routes UI events to
 * an eligibility check, a plan-id lookup that chains into a camera catalog fetch, a cart load and
 * a final submit. Every step reads and rewrites one shared list held by cartItems, mostly in place
 * through cartItemsData, where each parent request carries an "ADD" or "DELETE" action and a list
 * of child camera requests. Results leave through LiveData: productDataMutable and
 * xsafeDataMutable carry catalog data, and errorEvent and messageEvent carry one-shot messages.
 * planId must come from fetchPlanId before the catalog and the submit use it, and taskType must be
 * assigned before submitCameraRequests runs.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanIdDetail
import com.cyvobex.cart_common.domain.sharedmodels.SubSubProducts
import com.cyvobex.cart_common.domain.sharedmodels.SubXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.XsafeData
import com.cyvobex.cart_common.domain.sharedmodels.XsafePlanItem
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes recommendedPlanUseCase and subItemUseCase only to the base class and keeps
 * catalogCartUseCase for plan-id and camera-catalog calls and xsafeUseCase for the eligibility
 * check; network calls go through the base class's startBackgroundJob with success and error
 * callbacks.
 */
class XsafeFeasibilityViewModel(
    recommendedPlanUseCase: RecommendedPlanUseCase,
    subItemUseCase: FetchSubItemUseCase,
    private val catalogCartUseCase: FeasibilityUseCase,
    private val xsafeUseCase: XsafeEligibilityUseCase
) : FeasibilityBaseViewModel(
    recommendedPlanUseCase = recommendedPlanUseCase,
    subItemUseCase = subItemUseCase
) {

    /**
     * Part number from the last successful plan-id lookup. fetchCameraPlans, checkEligibility and
     * submitCameraRequests copy it into plans and requests, so it stays null until fetchPlanId has
     * succeeded once.
     */
    private var planId: String? = null
    /**
     * Receives the whole PlanIdDetail from each successful plan-id lookup via postValue.
     */
    private val planIdData by lazy { ObservableLiveData<PlanIdDetail>() }

    /**
     * error and message below return these same instances, so observers of either name see the
     * same events.
     */
    val messageEvent by lazy { SingleLiveEvent<String>() }
    val errorEvent by lazy { SingleLiveEvent<String>() }
    /**
     * Holds the working list of parent cart requests. It is either replaced (checkEligibility,
     * onXsafeRequestsFetched) or edited in place through cartItemsData.
     */
    protected val cartItems by lazy { ObservableLiveData<ArrayList<XsafeCameraRequest>>() }
    /**
     * submitCameraRequests both stores and iterates this list, so reaching that code before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var taskType: ArrayList<String>
    /**
     * A getter, not a snapshot: each use rereads cartItems.value, so edits made through it change
     * the list that cartItems holds without calling setValue or postValue.
     */
    private val cartItemsData get() = cartItems.value
    private var cameraRequests: ArrayList<XsafeCameraRequest> = ArrayList()
    val cartItemsLiveData: LiveData<ArrayList<XsafeCameraRequest>>
        get() = cartItems
    val error: SingleLiveEvent<String> get() = errorEvent
    val message: SingleLiveEvent<String> get() = messageEvent
    /**
     * Only updateLeadIds reads id and th: th is matched against each request's service name, and
     * id is copied into one of the two lead-id fields.
     */
    private var id: String = ""
    private var th: String = ""
    private var placeholder: String = ""
    private val priceData by lazy { ObservableLiveData<Double>() }


    /**
     * Dispatches each view event to one handler; event types not listed fall to the empty else
     * branch and are ignored. FetchCameraData needs non-null pinCode and rtn, since both are
     * unwrapped with !! and a null throws NullPointerException.
     */
    fun onViewEvent(viewEvent: FeasibilityEvent) {
        when (viewEvent) {
            is FeasibilityEvent.XsafeEligibility -> checkEligibility(
                pinCode = viewEvent.pincode,
                existingNumber = viewEvent.alternateNumber,
                flowType = viewEvent.flowType,
                orderType = viewEvent.orderType,
            )

            is FeasibilityEvent.FetchCameraData -> fetchPlanId(
                subOrderType = viewEvent.subOrderType,
                lobName = viewEvent.lobName,
                pincode = viewEvent.pinCode!!,
                rtn = viewEvent.rtn!!,
                parentLob = viewEvent.parentLob,
                mode = viewEvent.mode
            )

            is FeasibilityEvent.SaveCameraData -> {
                // The event's SI number and parent LOB are carried through so the "Add To Bill"
                // task entry can include them.
                submitCameraRequests(
                    subOrderType = viewEvent.subOrderType,
                    lobName = viewEvent.lobName,
                    parentLob = viewEvent.parentLob,
                    pinCode = viewEvent.pincode,
                    rtn = viewEvent.rtn,
                    siNumber = viewEvent.siNumber
                )
            }

            is FeasibilityEvent.FetchCartByCartIdEvent -> fetchXsafeCartSubItem(
                cartId = viewEvent.cartId, cartSubItemId = viewEvent.cartSubItemId
            )

            is FeasibilityEvent.GenericErrorEvent -> handleError(
                RuntimeException(viewEvent.message)
            )

            else -> {}
        }
    }

    /**
     * Keeps a catalog item only if none of its three price strings equals "0.0" and maxCardinality
     * is above zero. Prices are compared as text, and an item with null pricingDetails passes the
     * price checks because null never equals "0.0". Example: prices "499.0", "0.0", "588.82" with
     * maxCardinality 2 is dropped for its zero one-time price.
     */
    private fun filterValidCatalogItems(list: ArrayList<XsafeData>): List<XsafeData> {
        val filteredList = mutableListOf<XsafeData>()
        for (item in list) {
            if (item.pricingDetails?.originalRecurringPrice != "0.0" && item.pricingDetails?.originalNonRecurringPrice != "0.0" && item.pricingDetails?.originalNonRecurringPriceWithTax != "0.0" && item.maxCardinality > 0) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    /**
     * Applies one camera choice (catalog item data, new count selectedCount) to the parent
     * requests whose siNumber equals selectedSiNumber. For a live parent, a camera not yet among
     * its children is added through addCameraPlan, while an existing child with the same serviceId
     * has its count updated instead. A parent already marked "DELETE" is switched back to "ADD"
     * when it holds a matching child and the new count is non-zero. All changes are made in place
     * on the list behind cartItems.
     */
    fun updateCameraSelection(
        data: XsafeData,
        index: Int,
        flag: Boolean,
        selectedCount: Int,
        selectedSiNumber: String
    ) {
        cartItemsData?.forEach {
            // Created per parent, so collected indexes never mix between parents.
            val indexToRemove = ArrayList<Int>()
            if (it.siNumber == selectedSiNumber) {
                if (it.action != "DELETE") {
                    if (it.childCartSubItems.size > 0) {
                        // Here the inner it is a child request; a child with the catalog item's
                        // serviceId means update, none means add.
                        val checkSiNumHasChild =
                            it.childCartSubItems.filter { it.plan?.planDetails?.serviceId == data.serviceId }
                        if (checkSiNumHasChild.isEmpty()) {
                            addCameraPlan(data, index, flag, selectedCount, it)
                        } else {
                            // Works on a copy so children can be removed by index after the loop
                            // and the result copied back.
                            val tempChildCartSubItems = arrayListOf<XsafeCameraRequest>()
                            tempChildCartSubItems.addAll(it.childCartSubItems)
                            tempChildCartSubItems.forEachIndexed { iCount, item ->
                                if (item.plan?.planDetails?.serviceId == data.serviceId) {
                                    // Count 0 with no cart sub-item ids drops the child from the
                                    // list. Count 0 with ids keeps it, marked "DELETE" with count
                                    // 0. Any other count is written to the child, its plan and
                                    // plan details, with action "ADD". Example: a child with ids
                                    // [a, b] and selectedCount 0 becomes "DELETE" with count 0.
                                    if (selectedCount == 0 && item.cartSubItemIdList.size == 0) {
                                        indexToRemove.add(iCount)
                                    } else if (selectedCount == 0 && item.cartSubItemIdList.size > 0) {
                                        item.plan?.selectedCount = selectedCount
                                        item.plan?.planDetails?.serviceCount = selectedCount
                                        item.selectedCount = selectedCount
                                        item.action = "DELETE"
                                    } else {
                                        item.plan?.selectedCount = selectedCount
                                        item.plan?.planDetails?.serviceCount = selectedCount
                                        item.selectedCount = selectedCount
                                        item.action = "ADD"
                                    }
                                }
                            }

                            if (indexToRemove.size > 0) {
                                // Highest index first, so earlier removals do not shift the later ones
                                indexToRemove.reversed().forEach { item ->
                                    tempChildCartSubItems.removeAt(item)
                                }
                                indexToRemove.clear()
                            }
                            // Both branches clear the children and only a non-empty copy is added
                            // back, so removing the last matching child leaves the parent with no
                            // children.
                            if (tempChildCartSubItems.size > 0) {
                                it.childCartSubItems.clear()
                                it.childCartSubItems.addAll(tempChildCartSubItems)
                            } else {
                                it.childCartSubItems.clear()
                            }
                        }
                    } else if (it.childCartSubItems.size == 0 && flag) {
                        // A parent with no children gets its first camera only when flag is true;
                        // with flag false this parent is left unchanged.
                        addCameraPlan(data, index, flag, selectedCount, it)
                    }
                } else if (it.action == "DELETE") {
                    // Only children with the same serviceId and the same siNumber count here.
                    // Finding one with a non-zero count revives the parent as "ADD" and stores the
                    // count on the parent, leaving the child itself unchanged.
                    val checkSiNumHasChild =
                        it.childCartSubItems.filter {
                            it.plan?.planDetails?.serviceId == data.serviceId && it.siNumber == selectedSiNumber
                        }
                    if (checkSiNumHasChild.isNotEmpty() && selectedCount != 0) {
                        it.action = "ADD"
                        it.selectedCount = selectedCount
                    }
                }
            }
        }
    }

    private fun addCameraPlan(
        data: XsafeData, index: Int, flag: Boolean, selectedCount: Int,
        it: XsafeCameraRequest
    ) {
        val childCartSubItem = XsafeCameraRequest(alternatePhoneNo = it.alternatePhoneNo)
        // The child inherits the parent's current action, so a child added under an "ADD" parent
        // is "ADD" too.
        childCartSubItem.action = it.action
        childCartSubItem.connectionType = "NEW"
        childCartSubItem.isSelected = true
        childCartSubItem.selectedCount = selectedCount
        childCartSubItem.planId = data.serviceId
        childCartSubItem.planName = data.telcoBenefits[0].meta.CameraName
        childCartSubItem.serviceName = ServiceType.XSAFE.serviceType
        childCartSubItem.serviceType = ServiceType.XSAFE.serviceType
        childCartSubItem.source = ServiceType.ECAF.serviceType
        childCartSubItem.itemPrice =
            data.pricingDetails?.originalNonRecurringPrice?.toDouble()
        childCartSubItem.totalPrice =
            data.pricingDetails?.originalNonRecurringPriceWithTax?.toDouble() ?: 0.0
        childCartSubItem.subscriptionPrice =
            data.pricingDetails?.originalRecurringPrice?.toDouble() ?: 0.0
        // connectionId and billingCycle come from the base class; connectionType was set to "NEW"
        // just above before being unwrapped here.
        childCartSubItem.plan = XsafePlanItem(
            cartId = connectionId,
            connectionType = childCartSubItem.connectionType!!,
            billCycle = billingCycle,
            planDetails = data,
            unitPrice = data.pricingDetails?.originalNonRecurringPrice?.toDouble(),
            serviceType = childCartSubItem.serviceType!!,
            serviceName = childCartSubItem.serviceName!!,
            planName = data.telcoBenefits[0].meta.CameraName,
            uniquePlanId = data.serviceId,
            selectedCount = data.serviceCount,
            subscriptionPrice = data.pricingDetails?.originalRecurringPrice?.toDouble() ?: 0.0,
            totalPrice = data.pricingDetails?.originalNonRecurringPriceWithTax?.toDouble() ?: 0.0
        )
        // Replaces the catalog serviceCount used in the constructor. Because planDetails is the
        // same object as data, this also writes the new count into the catalog item itself.
        childCartSubItem.plan?.selectedCount = selectedCount
        childCartSubItem.plan?.planDetails?.serviceCount = selectedCount
        it.childCartSubItems.add(childCartSubItem)

        // Finds the first cart item whose plan attributes have the same si as this parent and
        // makes it share the parent's child list; when that item is the parent itself, nothing
        // changes.
        val checkSiNum =
            cartItems.value?.find { item -> item.plan?.attributes?.si == it.plan?.attributes?.si }
        if (checkSiNum != null) {
            checkSiNum.childCartSubItems = it.childCartSubItems
        }
    }

    /**
     * Prepares the cart list for saving and sends it. Parents marked "DELETE" lose their children
     * and are removed if they hold no cart sub-item ids. Other parents are flagged as add-ons,
     * given planId and a childLobs list holding only the Xsafe type, and each child's id list is
     * cut down to its selected count. If any parent remains, a SubXsafeItemWrapper with taskType
     * and a per-task map goes to updateXsafeTask.
     */
    private fun submitCameraRequests(
        subOrderType: String,
        lobName: String,
        parentLob: String, pinCode: String,
        rtn: String, siNumber: String,

        ) {

        val indexToRemove = ArrayList<Int>()
        cartItemsData?.forEachIndexed { index, it ->
            if (it.action == "DELETE") {
                // cartId is the base class's current cart id.
                it.cartId = cartId
                it.childCartSubItems.clear()
                if (it.cartSubItemIdList.isEmpty()) {
                    indexToRemove.add(index)
                }
            } else {
                it.isAddOn = true
                it.isXsafeAddOn=true
                // childLobs is replaced before the add at the end of this branch, so repeated
                // submits leave one Xsafe entry rather than several.
                it.childLobs = ArrayList()
                it.planId= planId
                it.childCartSubItems.forEach { item ->
                    if (item.cartSubItemIdList.size > 0 && (item.selectedCount == null || (item.selectedCount != null && item.selectedCount != 0))) {
                        if (item.cartSubItemIdList.size > (item.selectedCount ?: 0)) {
                            // Trim the id list down to the selected count
                            while (item.cartSubItemIdList.size > (item.selectedCount ?: item.cartSubItemIdList.size)) {
                                item.cartSubItemIdList.removeLast()
                            }
                        }
                    }
                }
                it.childLobs!!.add(ServiceType.XSAFE.serviceType)
            }
        }

        if (indexToRemove.size > 0) {
            // Highest index first, so earlier removals do not shift the later ones
            indexToRemove.reversed().forEach { item ->
                cartItemsData?.removeAt(item)
            }
            indexToRemove.clear()
        }

        // This rereads cartItems.value after the removals above; if no parent is left, nothing is
        // sent.
        if (cartItemsData != null && cartItemsData?.isNotEmpty() == true) {
            val xsafeSubItemReq = SubXsafeItemWrapper(
                cartId, cartItemsData!!
            )
            // taskType is both stored in the wrapper and iterated below.
            xsafeSubItemReq.isTaskDone = true
            xsafeSubItemReq.taskType = taskType
            val taskClob = HashMap<String, Any>()

            // Builds one JSON object per task name: "Eligibility" carries pinCode and rtn, "Add To
            // Bill" carries siNumber and parentLob, and any other name gets an empty object. A
            // repeated name overwrites its earlier entry in the map.
            for (item in taskType) {
                val itemObj = JsonObject()
                if (item == "Eligibility") {
                    itemObj.addProperty(
                        "pinCode",
                        pinCode
                    )
                    itemObj.addProperty(
                        "rtn",
                        rtn
                    )
                } else if (item == "Add To Bill") {
                    itemObj.addProperty(
                        "siNumber",
                        siNumber
                    )
                    itemObj.addProperty("parentLob", parentLob)
                }
                taskClob[item] = itemObj
            }
            xsafeSubItemReq.taskClobMap = taskClob
            // selectedPlanId and updateXsafeTask belong to the base class; the wrapper holds the
            // same list instance that cartItems holds.
            this.updateXsafeTask(this.cartId, selectedPlanId, xsafeSubItemReq)
        }
        Log.e("reqqqqqqq", cartItems.toString())
    }

    /**
     * Resets both lead-id fields of every request. It then sets leadId to id when the service
     * name, or its getLobMapping result, equals th ignoring case, and sets referenceLeadId
     * otherwise. A null service name gives null on both sides of the check, so such a request gets
     * referenceLeadId.
     */
    protected fun updateLeadIds(cartSubItemList: ArrayList<XsafeCameraRequest>) {
        cartSubItemList.forEach {
            // Reset both lead ids before one of them is assigned
            it.leadId = ""
            it.referenceLeadId = ""

            // Checking if the serviceName, or the lob mapping of the serviceName,
            // equals th, ignoring case sensitivity.
            if (it.serviceName.equals(th, ignoreCase = true) || (it.serviceName?.getLobMapping())
                    .equals(th, ignoreCase = true)
            ) {
                it.leadId = id
            } else {
                it.referenceLeadId = id
            }
        }
    }

    /**
     * Runs the eligibility call in the background. On success it marks the global state SUCCESS,
     * publishes any returned products, and then seeds or updates the cart list; the error callback
     * does nothing.
     */
    private fun checkEligibility(
        pinCode: String, existingNumber: String, flowType: String,
        orderType: String
    ) {
        startBackgroundJob(
            apiCall = {
                xsafeUseCase.checkEligibility(
                    pinCode, existingNumber, flowType, orderType
                )
            },
            onSuccess = { data ->

                globalStateData.value = GlobalState(State.SUCCESS)
                if ((data?.eligibilityServicebilityResponse?.products?.size ?: 0) > 0) {
                    // The !! holds here because a null response or product list gives size 0 in
                    // the check above.
                    this.productDataMutable.postValue(data!!.eligibilityServicebilityResponse.products)
                }

                if (cartItemsData == null) {
                    // With no cart yet, a single request for the entered number is created, given
                    // a pin code attribute when it has no children, and published with postValue,
                    // so cartItemsData stays null until the main thread applies it.
                    val list = ArrayList<XsafeCameraRequest>()
                    val cartSubItem = XsafeCameraRequest(cartId = cartId, existingNumber = existingNumber)
                    if (cartSubItem.childCartSubItems.size == 0) {
                        cartSubItem.cartSubItemAttributes =
                            SubSubProducts(pinCode = pinCode)
                    } else {
                        cartSubItem.connectionType = "NEW"
                    }
                    list.add(cartSubItem)
                    cartItems.postValue(list)
                } else {

                    // With an existing cart, the entered number picks the request to keep. Each
                    // request with a different existingNumber becomes "DELETE", and the matching
                    // one becomes "ADD" with the new pin code and current planId copied into its
                    // plan and attributes. Example: a cart for numbers X and Y checked with Y
                    // leaves X "DELETE" and Y "ADD".
                    cartItemsData?.forEach {
                        if (it.existingNumber != existingNumber) {
                            it.action="DELETE"
                        } else if (it.existingNumber == existingNumber) {
                            it.action="ADD"
                            it.plan?.pinCode = pinCode
                            it.plan?.planId = planId
                            it.plan?.attributes?.pinCode = pinCode
                        } else {
                            val list = ArrayList<XsafeCameraRequest>()
                            val cartSubItem = XsafeCameraRequest(cartId = cartId, existingNumber = existingNumber)

                            if (cartSubItem.childCartSubItems.size == 0) {
                                cartSubItem.cartSubItemAttributes =
                                    SubSubProducts(pinCode = pinCode)
                            } else {
                                cartSubItem.connectionType = "EXISTING"
                            }
                            cartSubItem.source=ServiceType.ECAF.serviceType
                            list.add(cartSubItem)
                            cartItems.postValue(list)
                        }

                    }
                }
            }, onError = {

            }
        )
    }


    /**
     * Fetches the camera catalog for partNumber and reconciles the cart with the eligibility
     * record mode. If the catalog is missing, has no valid items, fails or throws while being
     * handled, an errorEvent message is set; otherwise the filtered catalog is posted to
     * xsafeDataMutable.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private fun fetchCameraPlans(
        subOrderType: String,
        lobName: String?,
        parentLob: String,
        pinCode: String,
        rtn: String, partNumber: String,
        mode: EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts
    ) {
        startBackgroundJob(apiCall = {
            catalogCartUseCase.fetchCameraDetail(
                subOrderType,
                lobName,
                parentLob,
                partNumber
            )
        }, onSuccess = { cameraDataResponse ->
            try {
                globalStateData.value = GlobalState(State.SUCCESS)
                // Check if there is a catalog product list in the response
                if (cameraDataResponse.xSafeData.data.catalogProductList == null || filterValidCatalogItems(
                        cameraDataResponse.xSafeData.data.catalogProductList as ArrayList<XsafeData>
                    ).isEmpty()
                ) {
                    // Also reached when every catalog item is filtered out, so that case is
                    // reported the same as a missing list.
                    errorEvent.value = "Cameras not available currently for the SI -"
                } else {
                    // Clear previous catalog data
                    xsafeDataMutable.value?.clear()
                    // Copies the eligibility record's rules into the cart model's own
                    // RulesMetadata type; a null list gives an empty one.
                    val rulesMetadata: ArrayList<SubSubProducts.RulesMetadata> =
                        ArrayList()
                    mode.rulesMetadata?.forEach { data ->
                        rulesMetadata.add(
                            SubSubProducts.RulesMetadata(
                                data.name,
                                data.value, data.message
                            )
                        )
                    }
                    // Attributes shared by every plan built below: eligibility fields from mode,
                    // plus the given rtn, pinCode and the current planId.
                    val subSubProduct =
                        mode.let {
                            SubSubProducts(
                                rtn = rtn,
                                accountId = mode.accountId,
                                si = mode.si,
                                productType = mode.productType,
                                connectionType = mode.connectionType,
                                marketType = mode.marketType,
                                customerSegment = mode.customerSegment,
                                customerSubSegment = mode.customerSubSegment,
                                eligibilityStatus = mode.eligibilityStatus,
                                eligibilityCode = mode.eligibilityCode,
                                agentJourneyEligibilityMessage = mode.agentJourneyEligibilityMessage,
                                onlineJourneyEligibilityMessage = mode.onlineJourneyEligibilityMessage,
                                rulesMetadata = rulesMetadata,
                                primaryNumber = mode.rtn
                            )
                        }
                    subSubProduct.customerAddress = SubSubProducts.CustomerAddress(
                        city = mode.customerAddress?.city,
                        state = mode.customerAddress?.state
                    )
                    subSubProduct.pinCode = pinCode
                    subSubProduct.planId = planId

                    // Chooses between the two reconciliation paths by whether any cart request
                    // already carries this SI.
                    val checkSiNum = cartItemsData?.filter { it.siNumber == mode.si }
                    if (checkSiNum == null || checkSiNum.isEmpty()) {
                        // New requests are collected first, the cart list is being iterated
                        val newCartItems = ArrayList<XsafeCameraRequest>()
                        // No request has this SI here. A request with children is marked "DELETE"
                        // and a fresh "ADD" request for the SI is queued. A request without
                        // children gets a plan for the SI: if its existingNumber equals rtn it
                        // becomes the "ADD" request itself; otherwise a new request is queued.
                        cartItemsData?.forEach {
                            if (it.siNumber != mode.si) {
                                val cartSubItem = XsafeCameraRequest(cartId = cartId, existingNumber = rtn)
                                if (it.childCartSubItems.isNotEmpty()) {
                                    it.action="DELETE"
                                    val plan = XsafePlanItem(
                                        connectionType = "EXISTING",
                                        isSelected = true,
                                        childLob = ServiceType.XSAFE.serviceType,
                                        serviceType = mode.productType!!,
                                        selectedCount = 1,
                                        uniquePlanId = planId,
                                        isAddOn = true,
                                        attributes = subSubProduct,
                                        source = ServiceType.ECAF.serviceType,
                                        planId = planId
                                    )
                                    cartSubItem.plan = plan
                                    it.cartSubItemIdList = it.cartSubItemIdList
                                    cartSubItem.siNumber=mode.si
                                    cartSubItem.connectionType = "EXISTING"
                                    cartSubItem.existingAccountNumber = mode.accountId
                                    cartSubItem.action = "ADD"
                                    cartSubItem.isAddOn = true
                                    cartSubItem.subServiceName = mode.productType
                                    cartSubItem.serviceName = mode.productType
                                    cartSubItem.existingNumber = rtn
                                    cartSubItem.source=ServiceType.ECAF.serviceType
                                    cartSubItem.planId= planId
                                    newCartItems.add(cartSubItem)
                                }else if (it.childCartSubItems.size>0 && it.plan==null){
                                    it.siNumber=mode.si
                                    it.connectionType = "EXISTING"
                                    val plan = XsafePlanItem(
                                        connectionType = it.connectionType ?:"",
                                        isSelected = true,
                                        childLob = ServiceType.XSAFE.serviceType!!,
                                        serviceType = mode.productType!!,
                                        selectedCount = 1,
                                        isAddOn = true,
                                        attributes = subSubProduct,
                                        source = ServiceType.ECAF.serviceType,
                                        planId = planId
                                    )
                                    it.plan=plan
                                    it.existingAccountNumber = mode.accountId
                                    it.action = "ADD"
                                    it.subServiceName = mode.productType
                                    it.serviceName = mode.productType
                                    it.planId= planId
                                    it.source=ServiceType.ECAF.serviceType
                                    it.existingNumber = rtn
                                    it.isAddOn=true
                                    it.childCartSubItems.clear()
                                }

                                else {

                                    val plan = XsafePlanItem(
                                        connectionType = "EXISTING",
                                        isSelected = true,
                                        childLob = ServiceType.XSAFE.serviceType,
                                        serviceType = mode.productType!!,
                                        selectedCount = 1,
                                        uniquePlanId = planId,
                                        isAddOn = true,
                                        attributes = subSubProduct,
                                        source = ServiceType.ECAF.serviceType,
                                        planId = planId
                                    )
                                    cartSubItem.plan = plan
                                    cartSubItem.siNumber=mode.si
                                    // The existing request takes the SI even when it is not the
                                    // one converted below.
                                    it.siNumber=mode.si
                                    cartSubItem.isAddOn=true
                                    // The connection type follows whether the eligibility record
                                    // has an SI.
                                    if(mode.si!=null) {
                                        cartSubItem.connectionType = "EXISTING"
                                    }else{
                                        cartSubItem.connectionType = "NEW"
                                    }
                                    cartSubItem.existingAccountNumber = mode.accountId
                                    cartSubItem.action = "ADD"
                                    cartSubItem.subServiceName = mode.productType
                                    cartSubItem.serviceName = mode.productType
                                    cartSubItem.existingNumber = rtn
                                    cartSubItem.source=ServiceType.ECAF.serviceType
                                    cartSubItem.childCartSubItems.clear()
                                    if (it.existingNumber == rtn) {
                                        it.plan = plan
                                        it.existingAccountNumber = mode.accountId
                                        it.action = "ADD"
                                        it.subServiceName = mode.productType
                                        it.serviceName = mode.productType
                                        it.existingNumber = rtn
                                        it.siNumber=mode.si
                                        it.source=ServiceType.ECAF.serviceType
                                        it.isAddOn=true
                                        it.connectionType="EXISTING"
                                    } else {
                                        newCartItems.add(cartSubItem)

                                    }
                                }
                            } else {

                                it.action="DELETE"

                            }
                        }
                        if (newCartItems.isNotEmpty()) {
                            // newCartItems can only be filled inside the loop over cartItemsData,
                            // so the list is non-null whenever this runs; the additions go into
                            // the live list without setValue.
                            cartItems.value!!.addAll(newCartItems)
                        }
                    } else {

                        // Some request already has this SI here. Those requests become "ADD" and
                        // all others "DELETE". Each matching request's child cameras copy their
                        // selected counts into the catalog items with the same serviceId, so the
                        // posted catalog shows existing selections.
                        cartItemsData?.forEach {
                            if (it.siNumber == mode.si) {
                                it.action="ADD"
                                if(it.childCartSubItems.size>0) {
                                    it.childCartSubItems.forEach { item ->
                                        cameraDataResponse.xSafeData.data.catalogProductList.forEachIndexed { index, data ->
                                            if (item.plan?.planDetails?.serviceId == data.serviceId) {
                                                cameraDataResponse.xSafeData.data.catalogProductList[index].serviceCount =
                                                    item.plan?.selectedCount ?: 0
                                            }
                                        }
                                    }
                                }
                            } else {

                                it.action="DELETE"

                            }
                        }
                    }
                    // Publish the new catalog list
                    xsafeDataMutable.postValue(ArrayList(filterValidCatalogItems(cameraDataResponse.xSafeData.data.catalogProductList as ArrayList<XsafeData>)))
                }
            } catch (e: Exception) {
                // Any exception while handling the response ends here with the same message,
                // including a failed cast of the catalog list to ArrayList.
                errorEvent.value = " Cameras not available currently for the SI -"

            }
        }, onError = { errorMessage ->
            errorEvent.value = " Cameras not available currently for the SI -"

        })
    }

    /**
     * Looks up the plan part number for the SI and product type in mode, both unwrapped with !!,
     * then moves on to fetchCameraPlans whether the lookup succeeds or fails. On success the part
     * number replaces planId before the catalog call uses it. On error planId keeps its previous
     * value, and a null one is sent as an empty part number.
     */
    protected fun fetchPlanId(
        subOrderType: String,
        lobName: String?,
        parentLob: String,
        pincode: String,
        rtn: String,
        mode: EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts
    ) {
        startBackgroundJob(apiCall = {
            catalogCartUseCase.fetchPlanId(
                mode.si!!,
                mode.productType!!,
                "",
                ""
            )
        }, onSuccess = { planIdResponse ->
            globalStateData.value = GlobalState(State.SUCCESS)
            planIdData.postValue(planIdResponse.data)
            planId = planIdResponse.data?.partNumber
            fetchCameraPlans(
                subOrderType = subOrderType,
                lobName = lobName,
                parentLob = parentLob,
                pinCode = pincode,
                rtn = rtn,
                partNumber = planId ?: "",
                mode = mode
            )
        }, onError = { errorMessage ->

            fetchCameraPlans(
                subOrderType = subOrderType,
                lobName = lobName,
                parentLob = parentLob,
                pinCode = pincode,
                rtn = rtn,
                partNumber = planId ?: "",
                mode = mode
            )

        })
    }

    /**
     * Takes a freshly loaded cart list: sets it on cartItems and registers cartSubItemsObserver
     * with observeForever on every call. Then, on the IO dispatcher, it marks each request
     * selected when any of its tasks is an open "DISCOVERY" task and assigns lead ids. The IO
     * block mutates the same list instances that cartItems now holds.
     */
    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {

        executeJob {
            // setValue, not postValue, so the list is already in place when the IO block reads
            // cartItems.value.
            cartItems.value = cartSubItem
            cartItems.observeForever(cartSubItemsObserver)

            withContext(Dispatchers.IO) {
                cartSubItem.forEach {
                    it.tasks?.forEach { item ->
                        if (item.type == "DISCOVERY" && item.status == "Open") {
                            it.isSelected =
                                true
                        }
                    }
                }
                updateLeadIds(cartItems.value!!)
            }
        }

    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {

    }

    /**
     * Does nothing with the values it receives; it exists to be passed to observeForever in
     * onXsafeRequestsFetched.
     */
    protected val cartSubItemsObserver = Observer<ArrayList<XsafeCameraRequest>> {
    }

    override fun onCleared() {
        super.onCleared()
    }
}
