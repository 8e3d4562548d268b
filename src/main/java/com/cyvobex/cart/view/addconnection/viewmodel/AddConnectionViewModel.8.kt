package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.CartData
import unnamed.ChangePlanPreviewBuilder
import unnamed.CreateLeadUseCase
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.DthGtmLiveStatusUseCase
import unnamed.FreeAddonUseCase
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.LiveValue
import unnamed.OtpRequestService
import unnamed.PincodeUseCase
import unnamed.ScreenState
import unnamed.SubItemViewModel
import unnamed.ValueObserver

/**
 * The class is open and its use cases for adding connections and cancelling orders are protected,
 * so subclasses can reuse them. createLeadUseCase is the only optional dependency.
 */
open class AddConnectionViewModel(
    protected val addConnectionUseCase: AddConnectionUseCase,

    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,

    protected val homesCancellationUseCase: HomesCancellationUseCase,

    private val freeAddonUsecase: FreeAddonUseCase,

    private val homesDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,

    private val changePlanUseCase: ChangePlanPreviewBuilder,

    private val otpUseCase: OtpRequestService,

    private var cartData: CartData,

    private var feasibilityUseCase: PincodeUseCase,

    private val gson: Gson,

    private val dthGtmLiveStatusUseCase: DthGtmLiveStatusUseCase,

    private val dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase,

    private val createLeadUseCase: CreateLeadUseCase?

) : SubItemViewModel(addConnectionUseCase.fetchCartUseCase) {

    private var flagEnabled: Boolean = false
    private var secondaryFlagEnabled: Boolean = false

    private var selectedValue: String? = null

    private var pendingValue: String? = null

    private var configData: ConfigData? = null

    private var currentValue: String? = null

    private val profileMap: HashMap<String, Profile> by lazy { HashMap<String, Profile>() }

    private val dthGtmEvent: SingleLiveEvent<List<Any>> by lazy { SingleLiveEvent<List<Any>>() }

    private val cartItemEvent: SingleLiveEvent<CartItem> by lazy { SingleLiveEvent<CartItem>() }

    private val homesCancelOrderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val selectedBoosterEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val otpInfoEvent: SingleLiveEvent<OTPInfo> by lazy { SingleLiveEvent<OTPInfo>() }

    private val siDataEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val combinedJourneyEvent: SingleLiveEvent<CombinedJourneyResponse> by lazy { SingleLiveEvent<CombinedJourneyResponse>() }

    private val resultPairEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val screenStateData: LiveValue<ScreenState> by lazy { LiveValue<ScreenState>() }

    private val loaderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val addonSelectedEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val successEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val failureEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val sharePlanLauncherEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val selectPackEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val hsaContainerEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    private val dthBoxPricesEvent: SingleLiveEvent<List<DthBoxPrices>> by lazy { SingleLiveEvent<List<DthBoxPrices>>() }

    private val selectedBundledPlanEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val softUpsellFlagEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val hspIdEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val catalogPlanListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val homesExistingOrdersEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val changePlanPreviewEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val pinCodeEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val textEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val changeInBenefitEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val lastSuccessOrderEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val dthRoamOnEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val fetchReplicaDthPlansEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val replicaPlanEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val removePlanListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val removePlanPriceDetailEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val resetStateEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val boosterListEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private val freeAddonEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    // Refreshes the view model whenever a non-null cart item is observed
    private val cartItemObserver = ValueObserver<CartItem?> {
        it?.let {
            updateTotalPrice()
        }
    }

    private var primaryText: String = ""
    private var secondaryText: String = ""
    private var extraText: String = ""
    private var labelText: String = ""
    private var infoText: String = ""

    private val createLeadEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * myAccount defaults to false and is handed on to the result handler, which decides how the
     * replica plans are shown.
     */
    fun getReplicaPlans(data: DTHRemovePlanData?, myAccount: Boolean = false) {
        // A null data skips everything: no loading state is set and no request is made.
        data?.let { planData ->
            executeJob {
                // LOADING is set before the replica plan request, so the screen shows a loader for
                // the whole fetch. RemovePlanResultHandler then receives the result together with
                // myAccount.
                globalStateData.setValue(GlobalState(State.LOADING, ""))
                updateGlobalState(
                    dthRemoveExistingHomePlanUseCase.getDTHReplicaPlans(planData),
                    RemovePlanResultHandler(this@AddConnectionViewModel, myAccount)
                )
            }
        }
    }

    private fun processOtpVerification(data: OtpRequestModel) {
        // Unlike requestOtp, this path sets no LOADING state, so any loader shown during
        // verification has to come from the caller.
        executeJob {
            // All fields of the request model are passed through in this order, with cachedKey
            // inserted as the second argument. OtpResultHandler also gets the full model, so it
            // can read any of these fields when the result arrives.
            updateGlobalState(
                otpUseCase.requestOtp(
                    data.msisdn,
                    cachedKey,
                    data.otpType,
                    data.operationType,
                    data.otp,
                    data.previousPlan,
                    data.newPlan,
                    data.newPlanDetails,
                    data.removedPlanDetails
                ),
                OtpResultHandler(data, this@AddConnectionViewModel)
            )
        }
    }

    private fun cancelHomesOrder(
        lobList: List<String>,
        existingOrderId: String,
        reqSource: String?,
        acctNumber: String,
        remarks: String
    ) {
        // reqSource is declared nullable but is force-unwrapped here, so a caller must pass a
        // non-null value or the call throws a NullPointerException.
        ensureCallback(
            { homesCancellationUseCase.cancelHomesOrder(lobList, existingOrderId, reqSource!!, acctNumber, remarks) },
            {
                globalStateData.setValue(GlobalState(State.SUCCESS, ""))
                // The cancellation is reported through logEvent, which takes an Exception, so the
                // note is wrapped in one and names the home service type in its message.
                logEvent(Exception("${ServiceType.HOME.displayName} pending order cancelled"))
            }
        )
    }

    /**
     * Only number is sent to the use case. operatorType, newIntegration and planChanged never
     * reach the request and only tell OtpInfoCallback how to handle the response; when omitted,
     * the operator type is "PROFILEOTP" and both flags are false.
     */
    fun requestOtp(
        number: String,
        operatorType: String = "PROFILEOTP",
        newIntegration: Boolean = false,
        planChanged: Boolean = false
    ) {
        executeJob {
            // LOADING is set before the OTP request, so the loader stays visible until the
            // callback handles the result.
            globalStateData.setValue(GlobalState(State.LOADING, ""))
            updateGlobalState(
                addConnectionUseCase.requestOtp(number),
                OtpInfoCallback(this@AddConnectionViewModel, operatorType, newIntegration, planChanged)
            )
        }
    }
}
