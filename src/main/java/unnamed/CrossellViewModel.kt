/*
 * Holds the cross-sell plan shown for a cart and lets the screen toggle it. When a cart sub-item
 * arrives, the first task whose type matches the CROSSELL code supplies a task id and a JSON clob.
 * The clob is parsed on the IO dispatcher, and a plan with a scheme name is mapped into
 * planLiveData; otherwise the plan is loaded through DTHDetailsUseCase instead. The quantity,
 * selection and connection methods then edit the scheme of the current plan in place, and do
 * nothing while no plan or scheme is loaded.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.CrossellPlanDetails
import com.cyvobex.cart_common.domain.CrossellPlanModel
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.tasklist.domain.DTHDetailsUseCase
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrossellViewModel(
    private val dthDetailsUseCase: DTHDetailsUseCase,
    private val gson: Gson, subItemUseCase: FetchSubItemUseCase
) : SubItemViewModel(subItemUseCase) {

    private val planLiveData by lazy {
        ObservableLiveData<CrossellPlanModel>()
    }
    private val selectionEvent = SingleLiveEvent<Boolean>()
    /**
     * Stays empty until onCartSubItemFetched finds a cross-sell task, and updateTask is given this
     * value, so a selection made before then sends an empty task id.
     */
    private var taskId: String = ""

    fun setSchemeSelected(isSelected: Boolean) {
        planLiveData.value?.scheme?.apply {
            this.isSelected = isSelected
            // Only this method writes the scheme back: it sends the whole scheme serialized by
            // gson, so quantity and connection edits reach the task only when this runs after
            // them.
            updateTask(cartId, taskId, gson.toJson(this))
        }
    }

    fun decreaseQuantity() {
        planLiveData.value?.scheme?.apply {
            // Quantity moves only between 1 and 0: decreasing from 1 also drops the selection and
            // any existing connection and emits false; any other quantity is left untouched.
            if(quantity == 1) {
                quantity--
                isSelected = false
                msisdn = null
                connectionId = null
                isExisting = false
                selectionEvent.value = false
            }
        }
    }

    fun increaseQuantity() {
        planLiveData.value?.scheme?.apply {
            // Mirror of decreaseQuantity: only a quantity of 0 rises to 1, emitting true.
            if(quantity == 0) {
                quantity++
                selectionEvent.value = true
            }
        }
    }

    fun setExistingConnection(connId: String, msisdn: String) {
        planLiveData.value?.scheme?.apply {
            isExisting = true
            connectionId = connId
            this.msisdn = msisdn
        }
    }

    fun clearExistingConnection() {
        planLiveData.value?.scheme?.apply {
            isExisting = false
            connectionId = null
            msisdn = null
        }
    }

    override fun onCartSubItemFetched(cartSubItem: CartSubItem) {
        val dthTask = cartSubItem.tasks?.firstOrNull {
            it.type == TASK.CROSSELL.getCode()
        }
        if(dthTask != null) {
            taskId = dthTask.taskId
            startBackgroundJob(
                {
                    withContext(Dispatchers.IO) {
                        val planDetails = gson.fromJson(
                            dthTask.clob,
                            CrossellPlanDetails::class.java
                        )
                        // Both a clob that parses to null and a plan without a scheme name yield
                        // Success(null), which the callback below takes as the cue to fetch from
                        // the DTH use case.
                        when (planDetails?.schemeName) {
                            null -> ResponseResult.Success(null)
                            else -> ResponseResult.Success(planDetails)
                        }
                    }
                },
                {
                    // The success state is set before the plan is known; on the fallback path
                    // fetchDthDetails sets it again once the DTH details arrive.
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    if (it != null) {
                        planLiveData.value = CrossellPlanMapper.toModel(it).data
                    } else {
                        fetchDthDetails()
                    }
                }
            )
        }
    }

    private fun fetchDthDetails() {
        startBackgroundJob(
            {
                dthDetailsUseCase.getDthDetails()
            },
            {
                planLiveData.value = it
                globalStateData.value = GlobalState(State.SUCCESS, "")
            }
        )
    }

    fun getPlanModel(): LiveData<CrossellPlanModel> {
        return planLiveData
    }

    fun getSelectionEvent(): SingleLiveEvent<Boolean> {
        return selectionEvent
    }

    fun fetchSubItem(cartId: String, productSubCategoryId: String?) {
        // A null subcategory id means no fetch happens and no plan is loaded.
        productSubCategoryId?.let {
            fetchXsafeCartSubItem(cartId, productSubCategoryId)
        }
    }

    override fun onXsafeRequestsFetched(cartSubItem: ArrayList<XsafeCameraRequest>) {
        // Nothing to handle for cross-sell items
    }

}
