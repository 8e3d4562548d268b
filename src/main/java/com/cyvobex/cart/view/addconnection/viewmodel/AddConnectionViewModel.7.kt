package com.cyvobex.cart.view.addconnection.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.checkAllConnectionsAdded
import com.cyvobex.cart.data.models.createlead.CreateLeadRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.google.gson.Gson
import java.util.UUID
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.CartData
import unnamed.RemoteFeatureAllocator
import unnamed.SubItemDetailEvent
import unnamed.SubItemViewModel
import unnamed.applyExistingPlan
import unnamed.executeFetch
import unnamed.getOrCreateAttributes
import unnamed.getOrCreatePlanAttributes
import unnamed.logError
import unnamed.putPinCodeAttributes
import unnamed.toCartItem
import unnamed.toSelectedCartItem
import unnamed.yy4

open class AddConnectionViewModel(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase
) : SubItemViewModel() {

    /**
     * When true, a cart with every connection added goes to checkBundledPlans instead of
     * proceedToNextStep, and proceedToNextStep runs the upgrade journey.
     */
    private var isProcessing = false
    private var isDthFlow = false
    private var featureFlags: CartData = RemoteFeatureAllocator.singleInstance.getCartData()
    /**
     * Set only by the CancelOrder event. A VerifyCancellationOtp event that arrives before any
     * CancelOrder throws UninitializedPropertyAccessException when this is read.
     */
    private lateinit var cancelOrderEventLocal: ViewEvent.CancelOrder
    private var leadId: String? = null
    private var leadServiceName: String? = null
    private val gson: Gson = Gson()

    /* Create Lead Request API  */

    fun createLeadData(createLeadRequest: CreateLeadRequest): LiveData<CreateLeadResponse> {
        // The returned LiveData is handed back at once; the response is posted to it later, after
        // LOADING has been shown.
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = createLeadRepository?.createLead(createLeadRequest)
            updateGlobalState(result!!) { response ->
                getCreateLeadEvent().value = response
            }
        }
        return getCreateLeadEvent()
    }

    /**
     * Both ids are cleared first, so afterwards exactly one of them carries leadId. The match
     * against leadServiceName ignores case and also accepts the LOB mapping of the service name.
     */
    protected fun updateLeadIds(cartSubItem: CartSubItem) {
        cartSubItem.setLeadId("")
        cartSubItem.setReferenceLeadId("")
        // A matching service gets the lead id itself. Any other service gets it as a reference
        // lead id.
        if (cartSubItem.getServiceName().equals(leadServiceName, true) ||
            cartSubItem.getServiceName()?.getLobMapping().equals(leadServiceName, true)
        ) {
            cartSubItem.setLeadId(leadId)
        } else {
            cartSubItem.setReferenceLeadId(leadId)
        }
    }

    fun fetchBooster(boosterRequest: BoosterRequest) {
        executeFetch(
            { boosterRepository.getBundledPlan(
                boosterRequest.custClass,
                boosterRequest.custType,
                boosterRequest.billPlanId,
                boosterRequest.requestType,
                boosterRequest.accNum,
                boosterRequest.locationCode,
                boosterRequest.planType,
            ) },
            {
                // SUCCESS is published before the mandatory boosters are filtered.
                globalStateData.value = GlobalState(State.SUCCESS, "")
                filterMandatoryBoosters(boosterRequest,it)
            }
        ) ?: logError(Exception("Cannot Fetch Booster: PlanDetails Not Found"), "PlanDetails Not Found")
    }

    open fun checkOnResume() {

        // Repeats the observer's check on resume. Exceptions are logged so a bad cart state cannot
        // crash the screen.
        try {
            if (cartItemStateOut().value?.checkAllConnectionsAdded() == true) {
                if (isProcessing) {
                    checkBundledPlans()
                } else {
                    proceedToNextStep()
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     *  LiveData Observer
     */
    private val cartItemListener: yy4<CartItem> = yy4 { cartItem ->

        cartItem?.let { item ->
            if (item.checkAllConnectionsAdded()) {
                if (isProcessing) {
                    checkBundledPlans()
                } else {
                    proceedToNextStep()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the listener so it stops receiving cart updates after the ViewModel is cleared.
        cartItemStateOut().removeObserver(cartItemListener)
    }

    open fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.SendOtp -> {
                sendOtp(
                    viewEvent.mobileNumber,
                    viewEvent.otpType,
                    viewEvent.isResend ?: false
                )
            }

            is ViewEvent.ValidateNumber -> {
                validateNumber(viewEvent.number, viewEvent.serviceName, true)
            }

            is ViewEvent.RequestOtp -> {
                requestOtp(viewEvent.mobileNumber, isResend = viewEvent.isResend)
            }

            is ViewEvent.VerifyOtp -> {
                // Only PROFILEOTP and CONSENTOTP are handled; any other OTP type is ignored.
                if (viewEvent.otpType == "PROFILEOTP") {
                    verifyOtpAndRegister(
                        viewEvent.mobileNumber,
                        viewEvent.otp,
                        viewEvent.requestId,
                        viewEvent.isNewUser
                    )
                } else if (viewEvent.otpType == "CONSENTOTP") {
                    verifyOtpAndRefresh(viewEvent.mobileNumber, viewEvent.otp, viewEvent.requestId)
                }
            }

            is ViewEvent.UpdateTotalPrice -> {
                updateTotalPrice()
            }

            is ViewEvent.LogError -> {
                logError(RuntimeException(viewEvent.message), viewEvent.tag)
            }

            is ViewEvent.VerifyCombinedCase -> {
                // A fresh UUID is made on every event, so no two verifications share a request id.
                val requestIdToken = UUID.randomUUID().toString()
                verifyCombinedCase(viewEvent.mobileNumber, requestIdToken, viewEvent.position)
            }

            is ViewEvent.SetFreeAddons -> {
                setFreeAddons(viewEvent.position, viewEvent.boosters)
            }

            is ViewEvent.HomesItemClick -> {
                handleHomesItemClick(
                    viewEvent.position,
                )
            }

            is ViewEvent.ItemClick -> {
                handleItemClick(viewEvent.position)
            }

            is ViewEvent.ConnectionTypeChange -> {
                handleConnectionTypeChange(
                    viewEvent.position,
                    viewEvent.isChecked,
                    viewEvent.siData
                )
            }

            is ViewEvent.AddItem -> {
                addItemToCart(
                    viewEvent.position,
                    viewEvent.isChecked,
                    viewEvent.siData,
                    viewEvent.isExisting,
                    viewEvent.isUpgrade,
                    viewEvent.isBundle,
                    viewEvent.isFamily,
                    viewEvent.source
                )
            }

            is ViewEvent.AdditionalStep -> {
                processAdditionalStep(viewEvent.position)
            }

            is ViewEvent.SubItemSelection -> {
                handleSubItemSelection(
                    viewEvent.position,
                    viewEvent.planItem,
                    viewEvent.childPosition
                )
            }

            is ViewEvent.RefreshChildSelection -> {
                refreshChildSelection(viewEvent.position)
            }

            is ViewEvent.CheckDthServiceability -> {
                checkDthServiceability(viewEvent.position, viewEvent.pinCode)
            }

            is ViewEvent.RemoveSubItem -> {
                removeSubItem(
                    viewEvent.position,
                    viewEvent.childPosition,
                    viewEvent.removePlanData
                )
            }

            is ViewEvent.RemoveUnconnectedSubItem -> {
                removeUnconnectedSubItem(
                    viewEvent.position,
                    viewEvent.childPosition,
                    viewEvent.removePlanData
                )
            }

            is ViewEvent.CancelOrder -> {

                cancelOrderEventLocal = viewEvent

                requestOtp(
                    viewEvent.mobileNumber,
                    "CANCELLATIONOTP",
                )

            }

            is ViewEvent.VerifyCancellationOtp -> {
                // Lead ids and the cancel reason come from the stored CancelOrder event; only the
                // OTP, request id and mobile number come from this event.
                val cancelEvent = cancelOrderEventLocal
                cancelHomesOrder(
                    cancelEvent.leadIds,
                    cancelEvent.cancelReason,
                    viewEvent.otp,
                    viewEvent.requestId,
                    viewEvent.mobileNumber
                )
            }

            is ViewEvent.FetchPincodeDetails -> {
                fetchPincodeDetails(
                    viewEvent.pinCode,
                    viewEvent.serviceName
                )
            }

            is ViewEvent.OtpVerification -> {
                processOtpVerification(viewEvent.otpRequest)
            }

            is ViewEvent.FetchStbDetails -> {
                fetchStbDetails(
                    viewEvent.serviceName,
                    viewEvent.position,
                    viewEvent.stbDetails,
                    viewEvent.isSelected
                )
            }

            is ViewEvent.StartTimer ->{

              startTimer(viewEvent.duration,viewEvent.interval)

            } is ViewEvent.UpdateSelection -> {


                updateSelectedIds(
                    viewEvent.serviceName,
                    viewEvent.selectedIds
                )
            }
            else -> {}
        }
    }

    fun updatePinCodeDetails(index: Int, pinCodeDetails: PinCodeResponse) {

        val cartSubItem = getCartSubItemAt(index)

        // A missing sub item at this index leaves everything unchanged. The city comes from the
        // "city" key of the other data, or null if absent.
        cartSubItem?.getOrCreateAttributes()?.apply {
            setPinCode(pinCodeDetails.getPincode())
            setCityName(pinCodeDetails.getOtherData()?.get("city"))
        }

        cartSubItem?.getOrCreatePlanAttributes()?.let { obj ->
            obj.putPinCodeAttributes(pinCodeDetails)
        }

    }

    fun getMinimumCommitmentCost(index: Int): Cost? {
        // Gson round trip turns the untyped "plan" entry into a Plan. If the entry is
        // missing, toJson gives "null", fromJson gives null, and this returns null.
        val jsonString = gson.toJson(getCartSubItemAt(index)?.getPlanDetails()?.get("plan"))
        val plan: Plan? = gson.fromJson(jsonString, Plan::class.java)
        return plan?.getMinimumCommitmentCost()
    }

    open fun proceedToNextStep() {
        try {
            if (isProcessing) {
                processUpgradeJourney()
            } else {
                // The discovery booster update runs only when the family journey flag is on and
                // the flow is DTH; otherwise the journey continues.
                if (featureFlags.isFamilyJourneyEnabled() && isDthFlow) {
                    updateCartSubItem(
                        "DISCOVERY_BOOSTER_V2"
                    )
                }
                 else {
                    continueJourney()
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun openSubItemDetail(index: Int, childIndex: Int) {
        // A childIndex of -1 or less selects the parent sub item. A child index out of range makes
        // getOrNull return null, and the !! then throws NullPointerException.
        val item =
            if (childIndex > -1) cartItemOut.value!!.getCartSubItems()[index].childCartSubItems?.getOrNull(childIndex)!!
            else cartItemOut.value!!.getCartSubItems()[index]

        if (isProcessing && item.getServiceName()
                .equals(ServiceType.DTH.getServiceType(), true)
        ) {
            // A DTH connection bundled in the existing plan opens with its existing pack details
            getRealCartSubItem().getExistingPlan()?.getBundledServices()?.forEach {
                // Only the first bundled service whose account id equals the item's homes SI id
                // raises the existing-pack event. With no match, the plain detail event below is
                // sent instead.
                if (it.getAccountId() == item.getHomesSiId()) {
                    getStbEvent().value = SubItemDetailEvent(
                        isHomeCartItem = isHomeCartItem(),
                        serviceName = item.getServiceName() ?: "",
                        subItemIndex = index,
                        childIndex = childIndex,
                        subItem = item,
                        isExistingPackDetails = true
                    )
                    return
                }
            }
        }

        getStbEvent().value = SubItemDetailEvent(
            isHomeCartItem = isHomeCartItem(),
            serviceName = item.getServiceName() ?: "",
            subItemIndex = index,
            childIndex = childIndex,
            subItem = item
        )
    }

    fun isSingleAdvanceRental(): Boolean {

        val cartSubItems = cartItemStateOut().value!!.getCartSubItems()

        // Any cart with more than one sub item is never a single advance rental.
        if (cartSubItems.size > 1) {
            return false
        }

        return getCartSubItemAt(0)?.isAdvanceRental() == true
    }

    protected fun prepareCartItem(isExistingPlanSwitch: Boolean): CartItem {
        // An existing-plan switch converts the current item unchanged. Otherwise the existing plan
        // is applied only while no DISCOVERY task is Closed.
        val cartItem: CartItem = if (isExistingPlanSwitch) {
            getRealCartSubItem().toCartItem()
        } else {
            val discoveryStatus =
                getRealCartSubItem().getTasks()?.firstOrNull { it.getType() == "DISCOVERY" && it.getStatus() == "Closed" }
            if (getRealCartSubItem().getExistingPlan() != null && discoveryStatus == null) {
                getRealCartSubItem().applyExistingPlan(getRealCartSubItem().getExistingPlan(), null)
                // Selection flags are listed in child order so the selected cart item keeps the
                // user's child choices.
                val children =
                    getRealCartSubItem().childCartSubItems?.map { it.isSelected }
                getRealCartSubItem().toSelectedCartItem(children)
            } else {
                getRealCartSubItem().toCartItem()
            }
        }
        // Only the first sub item is expanded; an empty list is left as is.
        cartItem.getCartSubItems().getOrNull(0)?.isExpand = true
        processHomeDiscovery(cartItem)
        return cartItem
    }


}
