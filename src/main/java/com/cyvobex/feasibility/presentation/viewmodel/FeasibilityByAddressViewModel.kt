/*
 * Drives address-based feasibility: typed address text starts a delayed suggestion search, and
 * picking an address fetches the nearest network elements, whose first entry and address details
 * are copied into the shared feasibilityData. Results reach the view through LiveData, loading
 * flags through a SingleLiveEvent, and errors go to handleError. fetchNearestRsu reads city and
 * pinCode, so setAddressFields should run before an address is validated. lastAddress ties the two
 * flows together: it holds the picked address so that one later text change equal to it is
 * skipped.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions
import com.cyvobex.feasibility.domain.domainmodels.LcoPlanInfo
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AgentCartData
import unnamed.FeasibilityByAddressUseCase
import unnamed.FeasibilityEvent
import unnamed.RecommendedPlanUseCase
import androidx.lifecycle.MutableLiveData

class FeasibilityByAddressViewModel(
    private val feasibilityByAddressUseCase: FeasibilityByAddressUseCase,
    subItemUseCase: FetchSubItemUseCase,
    private val feasibilityAppData: AgentCartData,
    recommendedPlanUseCase: RecommendedPlanUseCase
) : FeasibilityBaseViewModel(recommendedPlanUseCase, subItemUseCase) {

    /**
     * Set on address validation and cleared by startAddressSearch; only this class can assign it.
     */
    var lastAddress = ""
        private set

    private val addressSuggestionsField by lazy { MutableLiveData<AddressSuggestions>() }
    val addressSuggestions: LiveData<AddressSuggestions> get() = addressSuggestionsField

    private val nearestRsuField by lazy { MutableLiveData<NetworkElementResponse>() }
    val nearestRsu: LiveData<NetworkElementResponse> get() = nearestRsuField

    /**
     * Posted false when a search starts, true once the one-second wait ends, and false again on a
     * successful result.
     */
    private val loadingField by lazy { SingleLiveEvent<Boolean>() }
    val loading: SingleLiveEvent<Boolean> get() = loadingField

    /**
     * Keeps the cart that the screen was opened for (the task update of submitData goes to it); a
     * null id leaves the stored one unchanged.
     */
    fun fetchCartDetails(cartId: String?) {
        cartId?.let { this.cartId = it }
    }

    /**
     * A null argument keeps the current value, so a call with only a city leaves the previous pin
     * code in place.
     */
    fun setAddressFields(inputCity: String?, inputPinCode: String? = null) {
        inputCity?.let { city = it }
        inputPinCode?.let { pinCode = it }
    }

    /**
     * Empty overrides: this screen ignores sub item and camera request results from the base
     * class.
     */
    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {}
    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {}

    /**
     * Other event types are ignored. The validated address is stored before the fetch so that
     * startAddressSearch can recognise matching text.
     */
    fun handleViewEvent(viewEvent: FeasibilityEvent) {
        when (viewEvent) {
            is FeasibilityEvent.GenericErrorEvent -> handleError(RuntimeException(viewEvent.message))
            is FeasibilityEvent.AddressTextChangeEvent -> startAddressSearch(viewEvent.city, viewEvent.isHighRise, viewEvent.searchText)
            is FeasibilityEvent.AddressValidationEvent -> {
                lastAddress = viewEvent.selectedAddress
                fetchNearestRsu(viewEvent.apiType, viewEvent.selectedAddress, viewEvent.addressId)
            }
            else -> {}
        }
    }

    /**
     * Null plan info changes nothing; otherwise all three flags are overwritten together.
     */
    fun applyLcoPlanInfo(planInfo: LcoPlanInfo?) {
        if(planInfo != null) {
            feasibilityData.planAllowed = planInfo.planAllowed
            feasibilityData.lcoFlag = planInfo.lcoFlag
            feasibilityData.billingPortabilityFlag = planInfo.billingPortabilityFlag
        }
    }

    private fun startAddressSearch(city: String, isHighRise: Boolean, searchText: String) {
        cancelSearchJob() ; loadingField.postValue(false)
        // Text that matches the address just picked does not start a new search
        if (lastAddress == searchText) { lastAddress = "" ; return }
        searchJob = (executeJob {
            withContext(Dispatchers.IO) {
                // Wait for typing to pause before querying
                delay(1_000)
                loadingField.postValue(true)
                val res = feasibilityByAddressUseCase.getAddressSuggestions(city, false, searchText)
                // Only a Success result posts state, clears loading and publishes suggestions;
                // other outcomes get no handling in this lambda.
                updateGlobalState(res) { ok ->
                    if (ok is ResponseResult.Success) {
                        // postValue is used because this block runs on Dispatchers.IO, off the
                        // main thread.
                        globalStateData.postValue(GlobalState(State.SUCCESS, ""))
                        loadingField.postValue(false) ; addressSuggestionsField.postValue(ok.data)
                    }
                }
            }
        })
    }

    private fun fetchNearestRsu(apiType: String, selectedAddress: String, addressId: String) {
        // When monthlyOnly is true the query passes "Homes" and the agent type, which falls back
        // to "DSL_AGENT" if null; when it is false, both are null.
        startBackgroundJob(
            apiCall = {
                feasibilityByAddressUseCase.getNearestRSU(
                    apiType, city, pinCode, selectedAddress, addressId,
                    if (monthlyOnly) "Homes" else null, if (monthlyOnly) feasibilityAppData.agentType?:"DSL_AGENT" else null,
                    feasibilityAppData.isLcoBlackEnabled
                )
            },
            onSuccess = { nearestRSU ->
            globalStateData.value = GlobalState(State.SUCCESS, "")
            if(nearestRSU.networkElementList.isEmpty()) handleError(RuntimeException("Unable to fetch RSU within 300 metres.Please proceed with manual RSU"))
            else {
                // An empty list goes to handleError instead, so the index 0 reads below only run
                // with at least one element.
                nearestRsuField.value = nearestRSU
                feasibilityData.also {
                    // Address falls back in order: the response's original string, then the first
                    // element's address, then the picked address text.
                    it.addressString = nearestRSU.address?.originalAddressString ?: nearestRSU.networkElementList[0].address ?: selectedAddress
                    it.city = city
                    it.pinCode = pinCode
                    it.state = state
                }
                // A null or blank neName is replaced with circuitId on the element itself, so the
                // stored selection carries that substitute name.
                nearestRSU.networkElementList[0].also { if(it.neName.isNullOrBlank()) it.neName = it.circuitId }
                feasibilityData.selectedNetworkElement = nearestRSU.networkElementList[0]
            }
        })
    }
}
