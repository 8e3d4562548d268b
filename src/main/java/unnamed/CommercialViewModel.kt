/*
 * Scans a fetched cart sub-item's tasks. A closed COMMERCIAL task's clob is emitted as a
 * GSTTaskClob, and a closed, not-reopened FEASIBILITY task's clob becomes the feasibility data
 * kept here. A GST number from the view then runs a lookup chain: with feasibility data, pincode
 * details for the GST prefix come first; without it, GST details are fetched and the address
 * pincode must be serviceable and not outstation before they are published. Trade-name validation
 * turns the published GST details into a clob, and saving passes a clob with the commercial task
 * id found while scanning.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob
import com.cyvobex.cart_common.domain.sharedmodels.TaskItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class CommercialViewModel(
    private val commercialUseCase: CommercialUseCase,
    subItemUseCase: FetchSubItemUseCase,
) : SubItemViewModel(subItemUseCase) {

    /**
     * Stays null until a closed feasibility task is parsed, and while it is null a GST number goes
     * straight to fetchGstDetails and always gets the outstation check.
     */
    private var feasibilityData: FinalFeasibilityData? = null
    /**
     * Id of the feasibility task last handed to setAscTaskDetails; reOpenTask does nothing while
     * it is null.
     */
    private var taskId: String? = null

    /**
     * Stays empty until a COMMERCIAL task is seen; if the list has several, the last one wins, and
     * saveTaskClob uses it as is.
     */
    private var commercialTaskId = ""

    /**
     * publishTradeNameClob reads this value, so a commercial validation made before any GST
     * details are published emits no clob.
     */
    private val gstDetailsLiveData by lazyFast { ObservableLiveData<GSTDetailsResponse>() }

    private val clobEvent by lazyFast { SingleLiveEvent<GSTTaskClob>() }
    val clobLiveEvent get() = clobEvent
    private val tradeNameEvent by lazyFast { SingleLiveEvent<String>() }
    val tradeNameLiveEvent get() = tradeNameEvent
    private val gstClobEvent by lazyFast { SingleLiveEvent<GSTTaskClob>() }
    val gstClobLiveEvent get() = gstClobEvent
    private val statusEvent by lazyFast { SingleLiveEvent<Boolean>() }
    val statusLiveEvent get() = statusEvent

    val gstDetailsData: LiveData<GSTDetailsResponse> get() = gstDetailsLiveData

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        processTasks(cartSubItem)
    }

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
        // Xsafe camera requests are ignored here
    }

    private fun processTasks(cartSubItem: CartSubItem) {
        cartSubItem.tasks?.let { list ->
            var feasibilityTask: TaskItem? = null
            // Only the last FEASIBILITY task in the list is kept, and status checks ignore case,
            // so "CLOSED" also counts.
            list.forEach { obj ->
                if (obj.type == "COMMERCIAL") {
                    commercialTaskId = obj.taskId
                    if (obj.status.equals("closed", true)) {
                        // A commercial task emits its clob only once closed; open tasks just
                        // record their id.
                        clobEvent.value = Gson().fromJson(obj.clob, GSTTaskClob::class.java)
                    }
                } else if (obj.type == "FEASIBILITY") {
                    feasibilityTask = obj
                }
            }

            // Handle feasibility task details
            feasibilityTask?.let {
                // A reopened task is skipped, which leaves feasibilityData and taskId as they
                // were.
                if (it.status.equals("closed", true) && !it.taskReopened) {
                    setAscTaskDetails(it.taskId, it.clob)
                }
            }
        }
    }

    fun refreshCart(cartId: String, pairId: String?) {
        // With no pair id nothing is fetched.
        pairId?.let { fetchCartSubItem(cartId, it) }
    }

    private fun fetchPincodeDetails(pincode: String?, gstNumber: String) {
        startBackgroundJob({
            // The first two characters of the GST number are passed along
            commercialUseCase.getPincodeDetails(pincode, gstNumber.substring(0, 2))
        }, {
            globalStateData.value = GlobalState(State.SUCCESS, "")
            // If the GST state is not outstation, the lookup moves on to GST details; otherwise
            // the pincode is emitted on the trade-name event and no GST lookup runs.
            if (!it.gstOutStation) {
                fetchGstDetails(gstNumber)
            } else {
                tradeNameEvent.value = pincode
            }
        })
    }

    private fun publishGstDetails(response: GSTDetailsResponse) {
        globalStateData.value = GlobalState(State.SUCCESS, "")
        gstDetailsLiveData.value = response
    }

    private fun publishTradeNameClob(isCommercial: Boolean, value: String) {
        var clobObj: GSTTaskClob? = null
        if (isCommercial) {
            gstDetailsLiveData.value?.let {
                // A blank trade name is filled with the typed value by changing the held response
                // in place, without posting it again; a blank value gives an error and no clob.
                if (it.tradeName.isBlank()) {
                    if (!value.isBlank()) {
                        it.tradeName = value
                        clobObj = GSTTaskClob("COMMERCIAL", it)
                    } else {
                        handleError(RuntimeException("Trade name cannot be blank"))
                    }
                } else {
                    clobObj = GSTTaskClob("COMMERCIAL", it)
                }
            }
        } else {
            // An individual clob carries no GST details, so it needs no prior lookup.
            clobObj = GSTTaskClob("INDIVIDUAL")
        }
        clobObj?.let { gstClobEvent.value = it }
    }

    private fun checkOutstation(response: GSTDetailsResponse) {
        startBackgroundJob({
            // Reached only when there is no feasibility pincode, so the GSTIN's own address
            // pincode is checked with process "POA".
            commercialUseCase.getPincodeDetails(
                response.gstAddressDetails.pincode, process = "POA"
            )
        }, {
            if (it.servicable) {
                if (!it.outstation) {
                    publishGstDetails(response)
                } else {
                    handleError(GenericException("Sorry! This is an outstation GSTIN"))
                }
            } else {
                handleError(GenericException(it.message ?: "Sorry this area is not servicable"))
            }
        })
    }

    private fun fetchPincodeOrGst(gstNumber: String) {
        feasibilityData?.let {
            fetchPincodeDetails(it.pinCode, gstNumber)
        } ?: fetchGstDetails(gstNumber)
    }

    private fun fetchGstDetails(gstNumber: String) {
        startBackgroundJob({
            commercialUseCase.getGSTDetails(gstNumber)
        }, {
            // A known feasibility pincode was already checked in fetchPincodeDetails, so the
            // response is published with no second check.
            if (feasibilityData == null || feasibilityData?.pinCode == null) {
                checkOutstation(it)
            } else {
                publishGstDetails(it)
            }
        })
    }

    private fun reOpenTask() {
        if (taskId != null) {
            startBackgroundJob({
                commercialUseCase.reOpenTask(taskId!!, cartId)
            }, {
                // The status event fires only after the reopen call returns.
                statusEvent.value = true
                globalStateData.value = GlobalState(State.SUCCESS, "")
            })
        }
    }

    /**
     * Each event type maps to a single private step; only GST input and trade-name validation
     * touch the GST state.
     */
    fun handleViewEvent(viewEvent: FeasibilityEvent) {
        when (viewEvent) {
            is FeasibilityEvent.GenericErrorEvent -> {
                handleError(RuntimeException(viewEvent.message), viewEvent.title)
            }

            is FeasibilityEvent.GSTNumberInputEvent -> {
                fetchPincodeOrGst(viewEvent.gstin)
            }

            is FeasibilityEvent.ValidateGSTClob -> {
                publishTradeNameClob(viewEvent.isCommercial, viewEvent.tradeName)
            }

            is FeasibilityEvent.EmptyEvent -> {
                reOpenTask()
            }
        }
    }

    fun saveTaskClob(clob: String) {
        updateTask(cartId, commercialTaskId, clob)
    }

    fun setAscTaskDetails(taskId: String, clob: JsonObject?) {
        executeJob {
            // Loading is shown before the parse and success after it.
            globalStateData.value = GlobalState(State.LOADING, "")
            feasibilityData = withContext(Dispatchers.IO) {
                // The id is set before the clob is parsed, so a parse that throws still leaves the
                // new taskId with the old feasibilityData.
                this@CommercialViewModel.taskId = taskId
                Gson().fromJson(clob, FinalFeasibilityData::class.java)
            }
            globalStateData.value = GlobalState(State.SUCCESS, "")
        }
    }

    companion object
}
