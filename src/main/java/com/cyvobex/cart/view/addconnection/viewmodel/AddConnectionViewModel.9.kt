package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.google.gson.Gson
import unnamed.AddConnectionUseCase
import unnamed.AdditionalInfo
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.CreateLeadUseCase
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.DthGtmLiveStatusUseCase
import unnamed.FreeAddonUseCase
import unnamed.ObservableValue
import unnamed.SubItemViewModel

/**
 * Each event holder is created lazily on first access and then reused, so every getter returns the
 * same instance for the life of the view model.
 */
open class AddConnectionViewModel(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val freeAddonUseCase: FreeAddonUseCase,
    private val gson: Gson,
    private val analyticsHelper: DthGtmLiveStatusUseCase,
    private val dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase,
    private val dispatcherProvider: CreateLeadUseCase
) : SubItemViewModel() {

    /**
     * The eligible-box fetch below also publishes its result through this holder.
     */
    private val boostersLiveData: Lazy<SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>>> =
        lazy { SingleLiveEvent() }

    private val cartItemState: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }

    private val connectionService: Lazy<SingleLiveEvent<OTPInfo>> = lazy { SingleLiveEvent() }

    private val changePlanPreviewFlow: Lazy<SingleLiveEvent<BundledPlan>> = lazy { SingleLiveEvent() }

    private val nextStepLiveData: Lazy<SingleLiveEvent<AdditionalInfo>> = lazy { SingleLiveEvent() }

    private val stbEvent: Lazy<SingleLiveEvent<List<DthBoxPrices>>> = lazy { SingleLiveEvent() }

    private val rjLiveData: Lazy<SingleLiveEvent<OtpResult>> = lazy { SingleLiveEvent() }

    private val sjLiveData: Lazy<SingleLiveEvent<DTHGTMResponse>> = lazy { SingleLiveEvent() }

    private val tjLiveData: Lazy<SingleLiveEvent<DTHRemovePlanData>> = lazy { SingleLiveEvent() }

    private val ujLiveData: Lazy<SingleLiveEvent<DTHRemovePlanData>> = lazy { SingleLiveEvent() }

    private val wjLiveData: Lazy<SingleLiveEvent<Pair<Boolean, Long>>> = lazy { SingleLiveEvent() }

    private val xjLiveData: Lazy<SingleLiveEvent<OTPInfo>> = lazy { SingleLiveEvent() }

    /**
     * This is the only holder built as an ObservableValue rather than a SingleLiveEvent.
     */
    private val akLiveData: Lazy<ObservableValue<FreeAddon>> = lazy { ObservableValue() }

    private val kkLiveData: Lazy<SingleLiveEvent<CreateLeadResponse>> = lazy { SingleLiveEvent() }

    /**
     * Private accessors force the lazy holders; callers never touch the Lazy wrappers directly.
     */
    private fun getBoostersEvent(): SingleLiveEvent<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> {
        return boostersLiveData.value
    }


    private fun getRemovePlanListLiveData(): SingleLiveEvent<DTHRemovePlanData> {
        return ujLiveData.value
    }

    private fun getOtpResultLiveData(): SingleLiveEvent<OtpResult> {
        return rjLiveData.value
    }

    private fun getTimerLiveData(): SingleLiveEvent<Pair<Boolean, Long>> {
        return wjLiveData.value
    }

    private fun getOtpInfoLiveData(): SingleLiveEvent<OTPInfo> {
        return xjLiveData.value
    }

    /**
     * Free-addon results are stored in an ObservableValue, unlike the one-shot events used for the
     * other results.
     */
    private fun getFreeAddonLiveData(): ObservableValue<FreeAddon> {
        return akLiveData.value
    }

    private fun getCreateLeadLiveData(): SingleLiveEvent<CreateLeadResponse> {
        return kkLiveData.value
    }

    private fun getRemovePlanLiveData(): SingleLiveEvent<DTHRemovePlanData> {
        return tjLiveData.value
    }

    // COIP services map to code "5", every other service to "3"
    private fun getServiceTypeCode(serviceName: String): String {
        // The match ignores case and can sit anywhere in the name, so "dth_COIP" and "CoipBox"
        // both give "5".
        val serviceType =
            if (serviceName.contains("coip", true)) "5" else "3"
        return serviceType
    }

    private fun getDthGtmLiveData(): SingleLiveEvent<DTHGTMResponse> {
        return sjLiveData.value
    }

    private fun checkExistingAddOnFeasibility(
        boosterId: String,
        serviceName: String,
        position: Int,
        boosterName: String
    ) {
        executeJob {

            // Unlike the other loading states here, this one carries the "existingaddon" tag. It
            // is published before the request starts.
            getGlobalStateData().value = GlobalState(State.LOADING, "", null, "existingaddon")

            val serviceId = getServiceTypeCode(serviceName)
            val role = classifyRole(serviceName)

            // The first two arguments come from serviceName alone: the "5"/"3" code and the role
            // from classifyRole.
            val apiResponse = addonCoipCheckFeasibilityUseCase.checkFeasibility(
                serviceId,
                role,
                boosterId,
                peekFilteredService(boosterName, serviceName)
            )

            updateGlobalState(apiResponse) { feasibility ->
                onExistingAddOnFeasibility(feasibility, position, boosterId)
            }
        }
    }

    /**
     * The AdditionalInfo built here is posted to the result event inside the job, not returned.
     */
    private fun handleBoosterForAddon(
        temp: CartSubItem,
        planItem: PlanItem,
        position: Int,
        childPosition: Int
    ) {
        executeJob {
            // A null serviceName becomes "" and still goes through the match. Only the postpaid
            // display name yields code 753 with planItem and both positions. Any other value
            // yields 101 with the "DUMMY" placeholder and no childPosition.
            getResultEvent().value = when (
                val lob = temp.serviceName?.getLobMapping() ?: ""
            ) {
                ServiceType.POSTPAID.displayName -> {
                    val feasibilityIds = AdditionalInfo(
                        753,
                        planItem,
                        position,
                        childPosition
                    )
                    feasibilityIds
                }
                else -> {
                    val feasibilityIds = AdditionalInfo(
                        101,
                        "DUMMY",
                        position
                    )
                    feasibilityIds
                }
            }
        }
    }

    private fun checkoutPlanChangeItem() {
        // The success state is set before the bundle is published, and processFinalBundle runs
        // only after bundledPlanOut holds the new bundle.
        executeApi({ adapterRepository().getBundledPlan(getRealCartSubItem()) }) { bundle ->
            getGlobalStateData().value = GlobalState(State.SUCCESS, "")
            bundledPlanOut().value = bundle
            processFinalBundle()
        }
    }

    private fun fetchAlreadyConsumedFreeAddons(serviceId: String, addonNsoCodeList: ArrayList<String>) {
        executeJob {
            // Loading is shown before the call. The result is handed to the free-addon holder
            // through updateGlobalState.
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse =
                freeAddonUseCase.fetchAlreadyConsumedFreeAddons(serviceId, addonNsoCodeList)

            updateGlobalState(apiResponse) { freeAddon ->
                getFreeAddonLiveData().value = freeAddon
            }
        }
    }

    private fun getHomesConfig(
        cartItem: CartItem,
        serviceName: String,
        planId: String,
        isUpgrade: Boolean?
    ) {
        executeJob {
            // No loading state is published before this request, unlike the other fetches in this
            // class.
            val apiResponse = adapterRepository().fetchHomesConfig(getCartId2(), serviceName, planId)

            updateGlobalState(apiResponse) { homesConfig ->
                onHomesConfigFetched(homesConfig, planId, cartItem, isUpgrade)
            }
        }
    }

    private fun fetchDTHGTMLiveStatus(
        serviceId: String,
        position: Int,
        stbDetails: CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails,
        isUpgrade: Boolean?
    ) {
        executeJob {
            // Loading is shown first. The position, stbDetails and isUpgrade values are passed
            // through unchanged to the completion handler.
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse = analyticsHelper.getLiveStatus(serviceId)

            updateGlobalState(apiResponse) { liveStatus ->
                onDthGtmLiveStatusFetched(liveStatus, position, stbDetails, isUpgrade)
            }
        }
    }

    private fun fetchDthUpgradeEligibleBoxes(serviceId: String, boxType: String) {
        executeJob {
            // The same loading-then-updateGlobalState order as the other fetches. The boxes go to
            // the boosters event.
            getGlobalStateData().value = GlobalState(State.LOADING, "")
            val apiResponse = userPreferencesOut().fetchEligibleBoxes(serviceId, boxType)

            updateGlobalState(apiResponse) { eligibleBoxes ->
                getBoostersEvent().value = eligibleBoxes
            }
        }
    }

}
