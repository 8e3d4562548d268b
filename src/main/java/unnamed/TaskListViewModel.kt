/*
 * Turns screen events for one cart's task list into use-case calls, and reports progress and
 * errors through globalStateData as GlobalState values tagged with a request id. Results reach the
 * screen through LiveData properties exposed read-only at the bottom of the class. Bundling
 * eligible items is a two-step flow: fetchEligibleSoftBundleItems fills eligibleItemsData, then
 * CreateSoftBundleEvent collects the selected ids into selectedItemIds. If a selected item carries
 * a cross-sell quantity, a warning goes to stringEventData and the ids are held until
 * createSoftBundleNow; otherwise the bundle is created at once. A successful delete or task update
 * reloads the whole task list.
 */
package unnamed

import androidx.lifecycle.LiveData

import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.CrossellPlanDetails
import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.cart_common.domain.PostpaidPlans
import com.cyvobex.cart_common.domain.ProductItem
import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.tasklist.domain.EligibleItemUseCase
import com.cyvobex.tasklist.domain.TasksUseCase
import com.cyvobex.tasklist.presentation.models.ViewEvent
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskListViewModel(
    private val taskListUseCase: TasksUseCase,
    private val eligibleItemUseCase: EligibleItemUseCase,
    val cartId: String,
    private val gson: Gson,
    private val taskListData: CartItemData,
) : BaseViewModel() {
    /**
     * Written only by fetchTaskList, and read through tasksData; lazy, so it is built on first
     * access.
     */
    private val tasksDataLiveData by lazy { ObservableLiveData<TasksData>() }
    private val eligibleItemsLiveData by lazy { ObservableLiveData<List<CartSubItem>>() }
    private val stringEventLiveData by lazy { SingleLiveEvent<String>() }
    /**
     * Set to true when there is nothing to bundle: either the soft-bundle flag is off or the
     * eligible-item call returned an empty list.
     */
    val booleanEvent = SingleLiveEvent<Boolean>()
    /**
     * Set to false when eligible items arrive and to true after createSoftBundle succeeds.
     */
    val booleanLiveData by lazy { ObservableLiveData<Boolean>() }
    /**
     * Shared by processEligibleItems, createSoftBundle and createSoftBundleNow. It is refilled on
     * every CreateSoftBundleEvent and emptied after a bundle is created.
     */
    private val selectedItemIds: ArrayList<String> = ArrayList()
    private val addressLiveData by lazy { ObservableLiveData<UserAddress>() }

    private fun fetchEligibleSoftBundleItems(requestId: String) {
        // With the flag off, no request is made and the screen gets booleanEvent true straight
        // away.
        if (taskListData.isSoftBundleNNNEnabled) {
            startBackgroundJob({
                eligibleItemUseCase.getEligibleSoftBundleItems(requestId)
            }, {
                // The global state is marked SUCCESS before branching, so an empty result also
                // ends the loading state.
                globalStateData.value = GlobalState(State.SUCCESS, "")
                if (it.isNotEmpty()) {
                    booleanLiveData.value = false
                    eligibleItemsLiveData.value = it
                } else {
                    booleanEvent.value = true
                }
            }
            )
        } else {
            booleanEvent.value = true
        }
    }

    /**
     * Each task's clob is parsed as JSON into CrossellPlanDetails, and the method returns on the
     * first CROSSELL task whose quantity is above zero. For example, with items A (no tasks) and B
     * (a CROSSELL task with quantity 1), A is skipped because of the null-safe call and B gives
     * true. A quantity of 0 or a null parse keeps the loop going.
     */
    private fun hasCrossellQuantity(list: List<CartSubItem>): Boolean {
        for (item in list) {
            item.tasks?.forEach { task ->
                if (task.type == TASK.CROSSELL.code) {
                    val crossellDetails =
                        gson.fromJson(task.clob, CrossellPlanDetails::class.java)
                    if (crossellDetails != null && crossellDetails.quantity > 0) {
                        return true
                    }

                }
            }
        }
        return false
    }


    private fun processEligibleItems() {
        // Clearing first stops ids from an earlier selection being added again on a repeated
        // event.
        selectedItemIds.clear()
        // If eligible items were never loaded, nothing runs and no event reaches the screen.
        eligibleItemsLiveData.value?.let { eligibleItems ->
            val selectedItems = eligibleItems.filter { it.isSelected }
            selectedItemIds.addAll(selectedItems.map { it.cartSubItemId })
            startBackgroundJob(
                apiCall = {
                    return@startBackgroundJob withContext(Dispatchers.IO) {
                        // The ids are filled above and kept after the cross-sell warning is shown,
                        // so createSoftBundleNow can later create the bundle from this same
                        // selection without asking for it again.
                        // true when a selected item carries a cross-sell task with a positive quantity
                        return@withContext ResponseResult.Success(hasCrossellQuantity(selectedItems))
                    }
                },
                onSuccess = {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    if (it) {
                        stringEventLiveData.value =
                            "Broadband + DTH Xstream Offer will not be applicable for ${ServiceSubType.SOFT_BUNDLE.displayName}.Please add DTH connection again on next screen through Add More Services option."
                    } else {
                        // Passes the shared list itself, which createSoftBundle clears after a
                        // successful create.
                        createSoftBundle(selectedItemIds)
                    }
                }
            )
        }
    }

    /**
     * An empty id list makes no request and changes no state, so createSoftBundleNow with nothing
     * selected does nothing.
     */
    private fun createSoftBundle(itemIds: List<String>) {
        if (itemIds.isNotEmpty()) {
            startBackgroundJob(
                apiCall = {
                    return@startBackgroundJob eligibleItemUseCase.createSoftBundle(
                        cartId,
                        itemIds
                    )
                },
                onSuccess = {
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    selectedItemIds.clear()
                    booleanLiveData.value = true
                }
            )
        }
    }

    private fun deleteItemFromCart(requestId: String, cartSubItemId: String) {
        // The request id goes into LOADING, SUCCESS and ERROR alike, so observers can match each
        // state to the action that caused it.
        globalStateData.value = GlobalState(State.LOADING, "", requestId = requestId)
        executeJob {
            val taskList = taskListUseCase.deleteItemFromCart(
                cartId,
                cartSubItemId
            )
            updateGlobalState(taskList) {
                when (it) {
                    is ResponseResult.Success -> {
                        // The Boolean in the result reports whether the backend removed the item;
                        // false is turned into a fixed error message.
                        if (it.data) {
                            globalStateData.value =
                                GlobalState(State.SUCCESS, "", requestId = requestId)
                            // The reload uses the fixed id "taskFetch" and no cartSubItemId, so
                            // the full task list comes back under a different request id than the
                            // delete.
                            fetchTaskList("taskFetch")
                        } else {
                            globalStateData.postValue(
                                GlobalState(
                                    State.ERROR,
                                    "Deletion of item not succeeded.",
                                    requestId = requestId
                                )
                            )
                        }
                    }
                    is ResponseResult.Error -> globalStateData.postValue(
                        GlobalState(
                            State.ERROR,
                            it.message,
                            requestId = requestId
                        )
                    )
                }
            }
        }
    }

    private fun fetchAddressList(
        requestId: String,
        siNumber: String,
        connectionType: String?,
        journeyType: String
    ) {
        globalStateData.value = GlobalState(State.LOADING, "", requestId = requestId)
        executeJob {
            val taskList = taskListUseCase.getAddressList(
                siNumber,
                connectionType,
                journeyType
            )
            // The address is delivered with postValue after SUCCESS has been set with value.
            updateGlobalState(taskList) {

                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "", requestId = requestId)
                        addressLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> globalStateData.postValue(
                        GlobalState(
                            State.ERROR,
                            it.message,
                            requestId = requestId
                        )
                    )
                }
            }
        }
    }

    /**
     * A null cartSubItemId is passed through to getTaskList unchanged.
     */
    private fun fetchTaskList(requestId: String, cartSubItemId: String? = null) {
        globalStateData.value = GlobalState(State.LOADING, "", requestId = requestId)
        executeJob {
            val taskList = taskListUseCase.getTaskList(
                cartId,
                cartSubItemId
            )
            updateGlobalState(taskList) {
                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "", requestId = requestId)
                        tasksDataLiveData.postValue(it.data)
                    }
                    is ResponseResult.Error -> globalStateData.postValue(
                        GlobalState(
                            State.ERROR,
                            it.message,
                            requestId = requestId
                        )
                    )
                }
            }
        }
    }

    /**
     * Converts planDetails to PostpaidPlans by turning it into JSON and parsing it back. Among
     * items whose serviceName matches the postpaid type (ignoring case) and whose plans have
     * showRecommendedPlans set, the last one's price wins. For example, postpaid items priced 499
     * (shown) and 599 (not shown) give 499, and a null or empty list gives 0.0.
     */
    fun getPostpaidPrice(eligibleItems: ArrayList<EligibleItem>?): Double {
        var postpaidPrice = 0.0
        if (!eligibleItems.isNullOrEmpty()) {
            eligibleItems.let {
                for (eligibleItem in it) {
                    if (eligibleItem.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
                        val postpaidPlans: PostpaidPlans? = gson.fromJson(
                            gson.toJson(eligibleItem.planDetails),
                            PostpaidPlans::class.java
                        )
                        if (postpaidPlans != null && postpaidPlans.showRecommendedPlans) {
                            postpaidPrice = postpaidPlans.priceInDouble!!
                        }
                    }
                }
            }
        }
        return postpaidPrice
    }

    fun handleViewEvent(viewEvent: ViewEvent) {
        // The request ids come from the event for every path except the task updates, which use
        // "UPDATETASK". Event types not listed here are ignored.
        when (viewEvent) {
            is ViewEvent.FetchTaskListEvent -> fetchTaskList(
                viewEvent.requestId,
                viewEvent.cartSubItemId
            )
            is ViewEvent.FetchAddressListEvent -> fetchAddressList(
                viewEvent.requestId,
                viewEvent.siNumber,
                viewEvent.connectionType,
                viewEvent.journeyType
            )
            is ViewEvent.GetEligibleItemsEvent -> fetchEligibleSoftBundleItems(viewEvent.requestId)
            is ViewEvent.DeleteItemEvent -> deleteItemFromCart(
                viewEvent.requestId,
                viewEvent.cartSubItemId
            )
            is ViewEvent.CreateSoftBundleEvent -> processEligibleItems()
            is ViewEvent.CreateUpgradeBlackBundleEvent -> onCreateUpgradeBlackBundle()
            is ViewEvent.UpdateTaskEvent -> updateTask(
                cartId = viewEvent.cartId,
                taskId = viewEvent.taskId,
                clob = viewEvent.clob
            )
            is ViewEvent.UpdateXsafeAddressEvent -> updateTask(
                cartId = cartId,
                taskId = viewEvent.taskId,
                clob = viewEvent.clob
            )
            else -> {}
        }
    }

    /**
     * Counts items whose lob is null, empty or anything other than ADD_MORE_SERVICES, ignoring
     * case. For example, lobs [postpaid, "add_more_services", null] count 2, giving true.
     */
    fun hasMultipleNonAddMoreServices(productItems: ArrayList<ProductItem>?): Boolean {
        var servicesCount = 0
        if (!productItems.isNullOrEmpty()) {
            for (item in productItems) {
                val lob = item.lob
                if (lob.isNullOrEmpty() || !lob.equals("ADD_MORE_SERVICES", true)) {
                    servicesCount++
                }
            }
        }
        return servicesCount >= 2
    }

    fun hasMultiplePostpaidServices(productItems: ArrayList<ProductItem>?): Boolean {
        var postpaidCount = 0
        if (!productItems.isNullOrEmpty()) {
            for (item in productItems) {
                // Items without a lob are skipped, unlike in hasMultipleNonAddMoreServices, where
                // they are counted.
                val lob = item.lob ?: continue
                if (lob.equals(ServiceType.POSTPAID.serviceType, true)) postpaidCount++
            }
        }
        return postpaidCount >= 2
    }

    /**
     * Adds the postpaid type only when there is at most one postpaid item and that item's selected
     * plan shows recommended plans or the user opted for upsell. One such item gives "<postpaid
     * type>,HOME". Two postpaid items give just "HOME", and a null or empty list gives "".
     */
    fun joinPostpaidServices(productItems: ArrayList<ProductItem>?): String {
        val serviceTypes = ArrayList<String>()

        val hasMultiPostpaid = hasMultiplePostpaidServices(productItems)
        if (!productItems.isNullOrEmpty()) {
            for (productItem in productItems) {
                val lob = productItem.lob
                if ((lob !=
                            null) && (lob.equals(ServiceType.POSTPAID.serviceType, true)) && !hasMultiPostpaid &&
                    ((productItem.selectedPlanDetails?.showRecommendedPlans == true) ||
                            (productItem.selectedPlanDetails?.isUserOptedForUpsell == true))
                ) {
                    serviceTypes.add(ServiceType.POSTPAID.serviceType)
                }
            }
            // Appended once for any non-empty list, whatever the lobs are.
            serviceTypes.add("HOME")
        }
        return serviceTypes.joinToString(",") { it }
    }

    /**
     * Exposes the private event without letting callers swap the instance.
     */
    val stringEventData: SingleLiveEvent<String>
        get() {
            return stringEventLiveData
        }
    val tasksData: ObservableLiveData<TasksData>
        get() {
            return tasksDataLiveData
        }

    fun getTaskListConfig(): CartItemData {
        return taskListData
    }

    fun isFamilyJourneyEnabled() = taskListData.isFamilyJourneyEnabled

    fun isLobAllowedForAgentAcquisition(lob: String): Boolean {
        return taskListData.isLobAllowForAgentAcquisition(lob)
    }

    /**
     * Unlike the other loaders, this sets LOADING inside executeJob. Every update reports under
     * the fixed id "UPDATETASK", whichever event started it.
     */
    protected fun updateTask(cartId: String, taskId: String, clob: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "", requestId = "UPDATETASK")
            val updateData = taskListUseCase.updateXsafeAddressTask(
                cartId,
                taskId,
                clob
            )
            updateGlobalState(updateData) {
                when (it) {
                    is ResponseResult.Success -> {
                        // On success the whole task list is reloaded under "taskFetch". On error,
                        // the message falls back to the nested error's message.
                        globalStateData.value = GlobalState(State.SUCCESS, "", requestId = "UPDATETASK")
                        fetchTaskList("taskFetch")
                    }
                    is ResponseResult.Error -> handleError(
                        Exception(it.message ?: it.error?.message),
                        requestId = "UPDATETASK"
                    )
                }
            }
        }
    }

    /**
     * Called after the cross-sell warning has been shown. It reuses the ids kept by
     * processEligibleItems, so the user does not select again.
     */
    fun createSoftBundleNow() {
        createSoftBundle(selectedItemIds)
    }

    private fun onCreateUpgradeBlackBundle() {

    }

    val addressData: ObservableLiveData<UserAddress>
        get() {
            return addressLiveData
        }

    /**
     * Exposed as plain LiveData, so the screen cannot write the eligible items back.
     */
    val eligibleItemsData: LiveData<List<CartSubItem>>
        get() {
            return eligibleItemsLiveData
        }
}
