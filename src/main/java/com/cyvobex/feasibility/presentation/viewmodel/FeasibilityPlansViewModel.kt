/*
 * Turns either the device's current location or a chosen pin code into a list of broadband plans
 * ready for display. A location fills locationLiveData, whose observer reverse-geocodes it on the
 * IO dispatcher into addressLiveData, whose observer takes the postal code and feeds it back
 * through handleViewEvent as a pin code selection. The pin code lookup fills the shared
 * feasibilityData, publishes the details on pinCodeEvent and recomputes the connection type.
 * fetchPlans reads planAllowed from those details, so it should follow a successful lookup. Its
 * result goes to recommendedPlans and through mapToView into plansLiveData, which
 * filterPlansByType re-renders per connection type.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData
import com.cyvobex.feasibility.domain.datamodel.response.PlanDetails
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FeasibilityEvent
import unnamed.FeasibilityUseCase
import unnamed.LocationUseCase
import unnamed.PincodeDetailsUseCase
import unnamed.RecommendedPlanUseCase

/**
 * recommendedPlanUseCase and subItemUseCase are only handed to the base class; the other
 * dependencies are used directly here.
 */
class FeasibilityPlansViewModel(
    private val locationUseCase: LocationUseCase,
    private val pincodeDetailsUseCase: PincodeDetailsUseCase,
    recommendedPlanUseCase: RecommendedPlanUseCase,
    subItemUseCase: FetchSubItemUseCase,
    private val catalogCartUseCase: FeasibilityUseCase,
    private val geocoder: Geocoder,
) : FeasibilityBaseViewModel(recommendedPlanUseCase, subItemUseCase) {

    /**
     * Each holder is built by its factory function on first access; the location and address
     * holders are touched in init, so they exist from construction.
     */
    private val locationLiveData by lazy(LocationLiveDataFactory)
    private val addressLiveData by lazy(AddressLiveDataFactory)
    /**
     * Holds the last accepted pin code details; fetchPlans reads its current value to build the
     * plan filter.
     */
    private val pinCodeEvent by lazy(PinCodeEventFactory)
    private val plansLiveData by lazy(PlansLiveDataFactory)
    private val postalCodeEvent by lazy(PostalCodeEventFactory)

    /**
     * Observers are kept as fields so that onCleared can remove the exact instances that init
     * registered.
     */
    private val locationObserver = Observer<Location> { onLocationReceived(it) }
    private val addressObserver = Observer<Address> { onAddressReceived(it) }

    init {
        // Observers are registered for the whole lifetime of the view model and removed in onCleared
        locationLiveData.observeForever(locationObserver)
        addressLiveData.observeForever(addressObserver)
    }

    private fun onAddressReceived(address: Address) {
        // An address without a postal code stops the flow here, so nothing is posted and no pin
        // code lookup starts.
        val postalCode = address.postalCode ?: run {
            handleError(
                RuntimeException("Unable to fetch location. Please try again or use other method to complete feasibility.")
            )
            return
        }
        postalCodeEvent.postValue(postalCode)
        // The geocoded postal code goes through the same lookup path as a pin code the user picks.
        handleViewEvent(FeasibilityEvent.PinCodeSelectionEvent(postalCode))
    }

    override fun filterPlansByType(
        connectionType: ALLOWED_CONNECTION_TYPE
    ) {
        // Uses setValue, so this must run on the main thread.
        connectionTypeMutable.value = connectionType

        val plans = when (connectionType) {
            // If no plans have been loaded yet, the list is null and mapToView posts an empty
            // list.
            ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID -> (recommendedPlans.value as RecommendedPlanResponseWithType?)?.broadbandPrepaid?.data?.broadBandPlans
            ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID -> (recommendedPlans.value as RecommendedPlanResponseWithType?)?.broadbandPostpaid?.data?.broadBandPlans
            else -> (recommendedPlans.value as RecommendedPlanResponseWithType?)?.broadband?.data?.broadBandPlans
        }

        mapToView(plans)
    }

    /*Event  Handler for FeasibilityEvent*/
    fun handleViewEvent(viewEvent: FeasibilityEvent) {
        // Event types not matched below are ignored.
        when (viewEvent) {
            is FeasibilityEvent.GenericErrorEvent -> {
                handleError(RuntimeException(viewEvent.message))
            }
            is FeasibilityEvent.IsAtLocationEvent -> {
                if (viewEvent.isAtLocation) {
                    fetchLocation()
                } else {
                    // Not being at the location clears the coordinates instead of leaving those
                    // from an earlier fetch.
                    feasibilityData.latitude = 0.0
                    feasibilityData.longitude = 0.0
                }
            }
            is FeasibilityEvent.PinCodeSelectionEvent -> {
                fetchPincodeDetails(viewEvent.pincode)
            }
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        //deRegister the Observer
        locationLiveData.removeObserver(locationObserver)
        addressLiveData.removeObserver(addressObserver)

    }

    /**
     * Each plan gets Speed and Post FUP speed rows only when formatSpeed returns non-null, an
     * unconditional Data row, and a Mesh row only when meshes is non-empty. For example, quota
     * 100, no meshes and an unformattable post-FUP speed give Speed plus "100 GB".
     */
    override fun mapToView(plans: List<BroadbandData.BroadbandPlan>?) {
        val plansList = ArrayList<BroadbandPlanUiData>()
        plans?.forEach { plan ->
            val planDetails = arrayListOf<PlanDetails>()
            formatSpeed(plan.billPlanSpeed)?.let {
                planDetails.add(
                    PlanDetails(
                        "Speed",
                        it
                    )
                )
            }
            planDetails.add(
                PlanDetails(
                    "Data",
                    "${plan.billPlanQuota} GB"
                )
            )
            formatSpeed(plan.postFupSpeed)?.let {
                planDetails.add(
                    PlanDetails(
                        "Post FUP speed",
                        it
                    )
                )
            }
            if (!plan.meshes.isNullOrEmpty()) {
                planDetails.add(
                    PlanDetails(
                        "Mesh",
                        "Available"
                    )
                )
            }
            plansList.add(
                BroadbandPlanUiData().apply {
                    broadbandPlan = plan
                    this.planDetails = planDetails
                }
            )
        }
        // postValue lets this run from background callbacks; a null input posts an empty list and
        // clears the display.
        plansLiveData.postValue(plansList)

    }

    /**
     * Looks up at most one address. Any geocoder exception is replaced by a slow-connection
     * message, and a null or empty result raises the location error. All of these reach
     * handleError through launchOrError, with a null message turned into "".
     */
    private fun onLocationReceived(location: Location) {
        launchOrError(func = {
            withContext(Dispatchers.IO) {
                val addressList: MutableList<Address>? = try {
                    // getFromLocation blocks while it resolves the address, which is why it runs
                    // on the IO dispatcher.
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                } catch (e: Exception) {
                    throw RuntimeException("Your internet connection is very slow. Please check your internet connection and try again.")
                }
                if (addressList != null && !addressList.isNullOrEmpty()) {
                    if (addressList[0] == null) {
                        throw RuntimeException("Unable to fetch location. Please try again or use other method to complete feasibility.")
                    } else {
                        // The SUCCESS state is posted before the address, so the success update
                        // comes before the pin code lookup.
                        globalStateData.postValue(
                            GlobalState(
                                State.SUCCESS,
                                ""
                            ))
                        // Triggers addressObserver, which continues with onAddressReceived.
                        addressLiveData.postValue(addressList[0])
                    }
                } else
                    throw RuntimeException("Unable to fetch location. Please try again or use other method to complete feasibility.")
            }
        }, error = { cause, message -> handleError(cause, message ?: "") })
    }

    /**
     * On success, setting locationLiveData triggers onLocationReceived. On failure, an error is
     * shown and the coordinates are zeroed, as when the user is not at the location.
     */
    private fun fetchLocation() {
        startBackgroundJob(
            apiCall = { locationUseCase.getLocation() },
            onSuccess = {
                locationLiveData.value = it
            },
            onError = {
                handleError(RuntimeException("Cannot fetch current location, please check your internet connection and try again"))
                feasibilityData.latitude = 0.0
                feasibilityData.longitude = 0.0
            })

    }

    private fun fetchPincodeDetails(pincode: String) {
        // Checks run in order: a GST outstation flag rejects first, then the pin code must be
        // serviceable, not outstation and list at least one city. A failed call has an empty
        // onError, so it shows no message here.
        startBackgroundJob(
            apiCall = {
                pincodeDetailsUseCase.getPincodeDetails(
                    pincode = pincode,
                    serviceType = "STANDALONE"
                )
            },
            onSuccess = {
                if (it.gstOutStation) {
                    handleError(RuntimeException(it.message ?: "Pincode is not serviceable"))
                } else {
                    if (it.servicable && !it.outstation) {
                        if (it.listCities.isEmpty()) {
                            handleError(RuntimeException("No Cities found for this pincode"))
                        } else {
                            // The requested pin code is written onto the returned details before
                            // they are published.
                            it.pincode = pincode
                            pinCodeEvent.value = it
                            feasibilityData.state = it.state
                            // Only the first listed city is recorded.
                            feasibilityData.city = it.listCities[0]
                            feasibilityData.pinCode = pincode
                            feasibilityData.planAllowed = it.planAllowed
                            // Response entries overwrite keys already in otherData; keys missing
                            // from the response are kept.
                            it.otherData?.forEach { other ->
                                feasibilityData.otherData.put(other.key, other.value)
                            }
                            // Recomputed after planAllowed is set, since the allowed types come
                            // from the new pin code.
                            connectionTypeMutable.postValue(resolveAllowedConnectionType())

                        }
                    } else {
                        handleError(RuntimeException(it.message ?: "Pincode is not serviceable"))
                    }
                }
            },
            onError = {})


    }

    /**
     * planAllowed is joined with ", " and becomes null when no pin code details are present. The
     * first rendering shows postpaid plans, or prepaid when the postpaid list is missing; the
     * plain broadband section is shown only through filterPlansByType.
     */
    fun fetchPlans() {
        startBackgroundJob(apiCall = {
            catalogCartUseCase.fetchRecommendedPlans(
                pinCodeEvent.value?.planAllowed?.joinToString()
            )
        },
            onSuccess = {
                recommendedPlans.postValue(it)
                mapToView(it.broadbandPostpaid?.data?.broadBandPlans
                    ?: it.broadbandPrepaid?.data?.broadBandPlans)
            },
            onError = {
                handleError(RuntimeException(it.message ?: "No Plans found"))
            })
    }

    /**
     * Each getter exposes its holder as read-only LiveData, so callers cannot post to it.
     */
    fun getPlans(): LiveData<List<BroadbandPlanUiData>> = plansLiveData

    fun getPostalCode(): LiveData<String> = postalCodeEvent

    fun getPinCodeDetails(): LiveData<PinCodeDetails> = pinCodeEvent

    // Cart sub items are not handled by this view model
    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
    }

    // Camera requests are not handled by this view model
    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
    }

}
