/*
 * Drives the DTH set-top-box installation step. A fetched cart sub-item supplies the installation
 * task id, any saved address and the pin code. The pin code is looked up through
 * cityDetailsUseCase, and the nested handler builds DTHDetails from the first city plus the
 * sub-item's prodType and resourcesMap, then publishes it on dthDetailsLiveData. submitStbDetails
 * then serialises those details and the address from setStbAddress into a JSON clob and sends it
 * as an update of the recorded task.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.CityDetailsResponse
import com.cyvobex.cart_common.domain.CityDetailsUseCase
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.DTHDetails
import com.cyvobex.numberpicker.data.DTHPinCodeDetails
import com.cyvobex.numberpicker.domain.models.STBAddress
import com.cyvobex.numberpicker.domain.models.STBClob
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.JsonObject

class DthSelectViewModel(val cityDetailsUseCase: CityDetailsUseCase, subItemUseCase: FetchSubItemUseCase) :
    SubItemViewModel(subItemUseCase) {
    /**
     * Created on first access and kept private, so only this class and its nested handler set
     * values.
     */
    private val dthDetails by lazy { ObservableLiveData<DTHDetails>() }
    /**
     * Id of the installation-address task from the last fetched sub-item; it stays empty until one
     * arrives, and submitStbDetails uses whatever value it holds then.
     */
    private var taskId = ""
    /**
     * Address saved on a closed installation task; an open task leaves it unchanged, so it keeps
     * any earlier value or the empty default.
     */
    var address: String = ""
        private set
    private val dthDetailsMutable: ObservableLiveData<DTHDetails>
        get() {
            return dthDetails
        }

    /**
     * Read-only view of the object the handler writes to, so observers cannot post values.
     */
    val dthDetailsLiveData: LiveData<DTHDetails>
        get() {
            return dthDetailsMutable
        }

    private lateinit var stbAddress: STBAddress
    fun setStbAddress(stbAddress: STBAddress) {
        this.stbAddress = stbAddress
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        // A null task list does nothing. Every installation-address task is handled, so with two
        // such tasks the last taskId is kept and a city lookup starts for each.
        cartSubItem.tasks?.forEach { task ->
            if (task.type == TASK.DTH_INSTALLATION_ADDRESS.code) {
                taskId = task.taskId
                if (task.status == "Closed") {
                    // Reads clob.stbAddress.address, so {"stbAddress":{"address":"abc"}} gives
                    // "abc"; a missing clob, object or field gives "".
                    address = ((task.clob?.get("stbAddress") as JsonObject?)
                        ?.get("address")?.asString ?: "")
                }
                // A null attribute map reports missing STB details, and a null or blank dthPincode
                // reports missing pincode details; only a non-blank pin code starts the lookup.
                cartSubItem.cartSubItemAttributes?.let { props ->
                    if ((props["dthPincode"] as String?).isNullOrBlank()) {
                        handleError(RuntimeException("Pincode details missing"))
                    } else {
                        fetchCityDetails(props["dthPincode"] as String? ?: "", props)
                    }
                } ?: handleError(RuntimeException("STB details missing"))
            }
        }
    }

    /**
     * Marks the global state as loading before the request, then passes the result and the
     * sub-item attributes to the handler, which reads prodType and resourcesMap from them.
     */
    private fun fetchCityDetails(pinCode: String, props: Map<String, Any>) = executeJob({
        globalStateData.value = GlobalState(State.LOADING, "")
        updateGlobalState(
            cityDetailsUseCase.getCityDetails(pinCode), CityDetailsResponseHandler(this@DthSelectViewModel, props)
        )
    })

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {}

    fun submitCartItem(cartId: String, productOfferId: String?) {
        // A null offer id skips the fetch.
        productOfferId?.let { productOfferId -> fetchCartSubItem(cartId, productOfferId) }
    }

    fun submitStbDetails() {
        // Does nothing until a city lookup has produced DTH details. setStbAddress must have been
        // called first, or reading the lateinit stbAddress throws. Null codes are sent as ""; the
        // handler always sets dthCircleCode to null, so circleCode is always "".
        dthDetailsMutable.value?.apply {
            val clob = Gson().toJson(
                STBClob(
                    stateCode = dthPinCodeDetails.dthStateCode ?: "",
                    stbCode = resourceMap["stbCode"] ?: "",
                    stbType = prodType,
                    cityCode = dthPinCodeDetails.dthCityCode ?: "",
                    circleCode = dthPinCodeDetails.dthCircleCode ?: "",
                    stbAddress = stbAddress,
                    addressGroup = stbAddress.addressGroup
                )
            )
            updateTask(
                cartId, taskId, clob
            )
        }
    }

    fun handleViewEvent(viewEvent: P2pEvent) {
        // Only error events are acted on, and they become a RuntimeException passed to
        // handleError; other events are ignored.
        when (viewEvent) {
            is P2pEvent.ErrorEvent -> {
                handleError(RuntimeException(viewEvent.message))
            }
        }
    }

    // Turns the city lookup for a pin code into the DTH details the screen shows.
    private class CityDetailsResponseHandler(val viewModel: DthSelectViewModel, val props: Map<String, Any>) :
        Function1<ResponseResult<CityDetailsResponse>, Unit> {
        override fun invoke(p1: ResponseResult<CityDetailsResponse>) {
            when (p1) {
                is ResponseResult.Success -> {
                    // Success is set before the payload is checked, so an empty city list still
                    // shows success and is then followed by handleError.
                    viewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
                    if (!p1.data.cityDetails.isNullOrEmpty()) {
                        // Only the first city entry is used; its null fields become "", and the
                        // circle code is always null.
                        p1.data.cityDetails!!.first().let { cityDetails ->
                            DTHPinCodeDetails(
                                dthPincode = cityDetails.pinCode ?: "",
                                dthCityName = cityDetails.cityName ?: "",
                                dthStateName = cityDetails.stateName ?: "",
                                dthCityCode = cityDetails.cityCode ?: "",
                                dthStateCode = cityDetails.stateCode ?: "",
                                dthCircleCode = null
                            )
                        }.let { dthPincodeDetails ->
                            props["prodType"]?.let {
                                // DTHDetails is built only when both prodType and resourcesMap are
                                // present; otherwise invoke throws instead of calling handleError.
                                // A prodType that is not a String fails the cast.
                                props["resourcesMap"]?.let {
                                    DTHDetails(
                                        prodType = props["prodType"] as String,
                                        resourceMap = props["resourcesMap"] as Map<String, String>,
                                        dthPinCodeDetails = dthPincodeDetails
                                    )
                                }
                            }
                        }?.let { dthDetails ->
                            viewModel.dthDetailsMutable.value = dthDetails
                        } ?: throw RuntimeException("Dth plan Details not found")
                    }
                    else {
                        viewModel.handleError(java.lang.Exception("Dth city Details not found"))
                    }
                }
                is ResponseResult.Error -> {
                    // Uses the result's message, falling back to the underlying error's message;
                    // when both are null the exception carries no message.
                    viewModel.handleError(java.lang.Exception(p1.message ?: p1.error?.message))
                }
            }
        }
    }
}
