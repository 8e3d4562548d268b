/*
 * Turns view events into a lead lookup and maps the fetched lead onto one cart action, published
 * through uiState. onViewEvent sends FetchLead events to fetchLead and ErrorEvent events to
 * handleError. fetchLead runs inside executeJob: it sets a loading state, calls the use case, then
 * picks an action from the cart id, payment status and lead status. It also writes the tracking id
 * into the shared eCafCartData object, so later readers of that object see the latest lead.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ecaf_cart.domain.LeadDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State

class MainViewModel(
    private val fetchLeadUseCase: FetchLeadUseCase,
    var eCafCartData: PosSettings
) : BaseViewModel() {


    private val leadDetailsData = lazy { MutableLiveData<LeadDetails>() }


    private val mainStateData by lazy { MutableLiveData<CartAction>() }
    /**
     * Every access returns the same lazily created LiveData, so writes here reach uiState
     * observers, who only get the read-only type.
     */
    private val mutableUiState get() = mainStateData
    val uiState: LiveData<CartAction> get() = mutableUiState
    val messageEvent = SingleLiveEvent<String>()

    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.FetchLead -> {
                // The journey argument is the string returned by isBrandFamilyJourney(), not a
                // Boolean.
                fetchLead(viewEvent.isLcoBlackEnable,viewEvent.leadId,viewEvent.isBrandFamilyJourney())
            }

            is ViewEvent.ErrorEvent -> {
                handleError(Exception(viewEvent.title), viewEvent.message)
            }
        }
    }



    private fun fetchLead(isLcoBlackEnable: Boolean, leadId: String, airtelFamilyJourney: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // A null comSystemChannel is sent as an empty string.
            val response = fetchLeadUseCase.fetchLeadDetail(
                isLcoBlackEnable,
                leadId,
                airtelFamilyJourney,
                eCafCartData.comSystemChannel ?: ""
            )
            updateGlobalState(response) { it ->
                if (it is ResponseResult.Success) {
                    globalStateData.value = GlobalState(State.SUCCESS, "")

                    eCafCartData.cartTrackingId = it.data.ecafTrackingId
                    // A case-insensitive match on the HOME service type is replaced by its
                    // canonical spelling, so "home" becomes ServiceType.HOME.serviceType. Any
                    // other value, including null, passes through unchanged.
                    val leadProduct =
                        if (it.data.LeadProduct?.equals(ServiceType.HOME.serviceType, true) == true) {
                            ServiceType.HOME.serviceType
                        } else {
                            it.data.LeadProduct
                        }
                    // A null, empty or blank cart id, or planNotFound set to true, means there is
                    // no usable cart, so the lead details are shown. A null planNotFound counts as
                    // false.
                    if (it.data.cartid.isNullOrBlank() || it.data.planNotFound == true) {
                        mutableUiState.value = CartAction.LeadDetails2(
                            it.data.AlternatePhone,
                            "${it.data.FirstName} ${it.data.LastName}",
                            leadId,
                            leadProduct,
                            it.data.EmailAddress ?: ""
                        )
                    } else {
                        // An open payment status takes priority over the status field. Only the
                        // three listed spellings match, so "oPen" falls through to the status
                        // check. There, any status other than the three named ones, including
                        // null, leads to CartLeadUpdate.
                        mutableUiState.value = when (it.data.paymentStatus) {
                            "OPEN", "Open", "open" -> CartAction.CartContactFlag(
                                it.data.cartid,
                                it.data.AlternatePhone,
                                eCafCartData.isPaymentQREnabled
                            )

                            else -> when (it.data.status) {
                                "InProgress" -> CartAction.CartReference(it.data.cartid)

                                "Submitted", "KycRepush" ->
                                    CartAction.CartLookup(
                                        it.data.cartid
                                    )

                                else -> CartAction.CartLeadUpdate(
                                    it.data.cartid,
                                    leadId,
                                    leadProduct,
                                    it.data.AlternatePhone,
                                    "${it.data.FirstName} ${it.data.LastName}",
                                    it.data.EmailAddress ?: ""
                                )
                            }
                        }
                    }
                } else if (it is ResponseResult.Error) {
                    // The result's own message is used first, and the error's message is the
                    // fallback.
                    handleError(Exception(it.message ?: it.error?.message))
                }

            }
        }
    }

    fun reset() {
        // Clears the screen state by pushing a LeadDetails2 with every field empty.
        mutableUiState.value = CartAction.LeadDetails2("", "", "", "", "")
    }
}
