/*
 * Loads a cart sub-item through FetchSubItemUseCase and hands it to subclasses, either as the
 * reshaped CartSubItem or as a one-element list of Xsafe camera requests built from it. Each fetch
 * stores the ids, attaches a kept observer to a lazily created ObservableLiveData and starts a
 * background job. That job's success handler sets the global state to SUCCESS, reshapes the
 * response and posts it, and the observer passes the value on to the matching abstract callback.
 * onCleared detaches both observers. The two task updates report LOADING, then SUCCESS or an
 * error, all under the request id "UPDATETASK".
 */
package unnamed

import androidx.lifecycle.Observer
import com.cyvobex.cart_common.domain.FetchSubItemUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.SubXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.cart_common.domain.sharedmodels.XsafePlanItem
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State

/**
 * Subclasses implement the two abstract callbacks and start work through the protected fetch and
 * update methods.
 */
abstract class SubItemViewModel(
    private val subItemUseCase: FetchSubItemUseCase
) : BaseViewModel() {

    /**
     * Both ids are assigned only by the two fetch methods, so reading either one before any fetch
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cartId: String
    lateinit var cartSubItemId: String
    /**
     * Holds the last reshaped sub-item, which getCartSubItem reads back later.
     */
    private val cartSubItemLiveData by lazy {
        ObservableLiveData<CartSubItem>()
    }
    /**
     * A single observer instance is kept so that onCleared can remove exactly the instance that
     * fetchCartSubItem registered.
     */
    private val cartSubItemObserver by lazy {
        Observer<CartSubItem> { subItem ->
            onCartSubItemFetched(subItem)
        }
    }
    private val xsafeRequestsLiveData by lazy {
        ObservableLiveData<ArrayList<XsafeCameraRequest>>()
    }
    private val xsafeRequestsObserver by lazy {
        Observer<ArrayList<XsafeCameraRequest>> { xsafeRequests ->
            onXsafeRequestsFetched(xsafeRequests)
        }
    }
    /**
     * Only fetchCartSubItem records this flag; fetchXsafeCartSubItem leaves it untouched.
     */
    var refreshRequested: Boolean? = false
        private set


    abstract fun onCartSubItemFetched(cartSubItem: CartSubItem)

    abstract fun onXsafeRequestsFetched(xsafeRequests: ArrayList<XsafeCameraRequest>)

    /**
     * On success the response's alternatePhoneNo, cartId and orderId are copied onto its
     * cartSubItem before it is posted. Subclasses therefore get these values on the item itself
     * rather than on the wrapper.
     */
    protected fun fetchCartSubItem(
        cartId: String,
        cartSubItemId: String,
        refreshRequested: Boolean? = false
    ) {
        this.cartId = cartId
        this.cartSubItemId = cartSubItemId
        this.refreshRequested = refreshRequested

        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it.
        cartSubItemLiveData.observeForever(cartSubItemObserver)

        startBackgroundJob(
            apiCall = {
                subItemUseCase.fetchCartSubItem(cartId, cartSubItemId)
            },
            onSuccess = {
                globalStateData.value =
                    GlobalState(
                        State.SUCCESS,
                        ""
                    )
                it.cartSubItem.alternatePhoneNo = it.alternatePhoneNo
                it.cartSubItem.cartId = it.cartId
                val listcart =
                    arrayListOf<CartSubItem>()
                // copy the children into a fresh mutable list
                it.cartSubItem.childCartSubItems?.forEach {
                    // Here `it` is the child item and shadows the response. Because the list is
                    // always reassigned, a null child list comes out as an empty list, never as
                    // null.
                    listcart.add(it)
                }
                it.cartSubItem.childCartSubItems = listcart
                it.cartSubItem.orderId = it.orderId
                cartSubItemLiveData.value = it.cartSubItem
            }
        )
    }

    /**
     * Posts a list holding a single parent XsafeCameraRequest whose child requests are built from
     * the sub-item's children.
     */
    protected fun fetchXsafeCartSubItem(
        cartId: String,
        cartSubItemId: String
    ) {
        this.cartId = cartId
        this.cartSubItemId = cartSubItemId

        xsafeRequestsLiveData.observeForever(xsafeRequestsObserver)

        // The success handler fills the parent request. The rtn attribute falls back the same way
        // pincode does and is written back into cartSubItemAttributes; if the attributes are null,
        // that safe-call assignment does nothing. The parent plan requires serviceName, and `!!`
        // throws if it is null. totalPrice defaults to 0.0, and source defaults to
        // ServiceType.ECAF.
        startBackgroundJob(
            apiCall = {
                subItemUseCase.fetchXsafeCartSubItem(
                    cartId,
                    cartSubItemId
                )
            },
            onSuccess = {
                globalStateData.value =
                    GlobalState(
                        State.SUCCESS,
                        ""
                    )

                it.cartId = it.cartId
                val request = XsafeCameraRequest()

                request.cartId = it.cartId

                request.alternatePhoneNo = it.alternatePhoneNo ?: ""
                // fall back to the eligibility task of the first Xsafe child
                val pincode = it.cartSubItem.cartSubItemAttributes?.pinCode
                    ?: it.cartSubItem.childCartSubItems
                        ?.filter { camera -> camera.serviceName == ServiceSubType.XSAFE.serviceSubType }
                        ?.firstOrNull()?.tasks
                        ?.filter { camera -> camera.type == "Eligibility" }
                        ?.firstOrNull()?.clob?.pinCode ?: ""
                it.cartSubItem.cartSubItemAttributes?.rtn =
                    it.cartSubItem.cartSubItemAttributes?.rtn
                        ?: it.cartSubItem.childCartSubItems
                            ?.filter { camera -> camera.serviceName == ServiceSubType.XSAFE.serviceSubType }
                            ?.firstOrNull()?.tasks
                            ?.filter { camera -> camera.type == "Eligibility" }
                            ?.firstOrNull()?.clob?.rtn ?: ""

                val plan = XsafePlanItem(
                    connectionType = "NEW",
                    selectedCount = it.cartSubItem.selectedCount,
                    serviceName = it.cartSubItem.serviceName!!,
                    planId = it.cartSubItem.planId,
                    serviceType = ServiceType.XSAFE.serviceType,
                    pinCode = pincode,
                    isSelected = true,
                    uniquePlanId = it.cartSubItem.planId,
                    isAddOn = true,
                    source = it.cartSubItem.source
                        ?: ServiceType.ECAF.serviceType,
                    attributes = it.cartSubItem.cartSubItemAttributes
                )
                request.plan = plan
                request.siNumber = it.cartSubItem.siNumber
                request.cartSubItemIdList = it.cartSubItem.cartSubItemIdList
                request.existingNumber = it.cartSubItem.existingNumber
                request.serviceName = it.cartSubItem.serviceName
                request.action = it.cartSubItem.action
                request.connectionType = it.cartSubItem.connectionType
                request.serviceName = it.cartSubItem.serviceName
                request.totalPrice = it.cartSubItem.totalPrice ?: 0.0
                request.itemPrice = it.cartSubItem.itemPrice
                request.action = it.cartSubItem.action
                request.isXsafeAddOn = it.cartSubItem.isXsafeAddOn

                val listcart =
                    ArrayList<XsafeCameraRequest>()
                // build one camera request per child item
                it.cartSubItem.childCartSubItems?.forEach {
                    val childReq = XsafeCameraRequest()

                    // planName requires each child to have planDetails with at least one
                    // telcoBenefits entry. Otherwise `!!` or the index [0] throws, and the success
                    // handler stops before anything is posted.
                    childReq.plan =
                        XsafePlanItem(
                            connectionType = "NEW",
                            planDetails = it.planDetails,
                            selectedCount = it.selectedCount,
                            uniquePlanId = it.planDetails?.serviceId,
                            unitPrice = it.planDetails
                                ?.pricingDetails?.originalNonRecurringPrice?.toDouble(),
                            subscriptionPrice = it.planDetails
                                ?.pricingDetails?.originalRecurringPrice?.toDouble() ?: 0.0,
                            totalPrice = it.planDetails
                                ?.pricingDetails?.originalNonRecurringPriceWithTax?.toDouble() ?: 0.0,
                            planName = it.planDetails!!.telcoBenefits[0].meta.CameraName,
                            serviceType = ServiceType.XSAFE.serviceType,
                            serviceName = ServiceType.XSAFE.serviceType,
                            isSelected = true,
                            isAddOn = true
                        )
                    childReq.serviceName = it.serviceName
                    childReq.action = it.action
                    childReq.connectionType = it.connectionType
                    childReq.serviceName = it.serviceName
                    childReq.totalPrice =
                        it.planDetails?.pricingDetails?.originalNonRecurringPriceWithTax?.toDouble()
                            ?: 0.0
                    childReq.itemPrice =
                        it.planDetails?.pricingDetails?.originalNonRecurringPrice?.toDouble()
                    childReq.planId = it.planDetails?.serviceId
                    // paymentPrice defaults to 0.0 when the child has none.
                    childReq.paymentPrice = it.paymentPrice?.toDouble() ?: 0.0
                    childReq.subscriptionPrice =
                        it.planDetails?.pricingDetails?.originalRecurringPrice?.toDouble() ?: 0.0
                    childReq.action = it.action
                    childReq.source = it.source ?: ""
                    childReq.cartSubItemIdList = it.cartSubItemIdList
                    childReq.selectedCount = it.selectedCount
                    // After the loop the collected children are appended after whatever child list
                    // the new request already holds. Observers then receive a list with only the
                    // parent request in it.
                    listcart.add(childReq)
                }
                request.childCartSubItems = ArrayList(request.childCartSubItems + listcart)
                xsafeRequestsLiveData.value = arrayListOf(request)
            }
        )
    }

    /**
     * Both lazy properties are touched here, so they are created at this point if no fetch ever
     * ran.
     */
    override fun onCleared() {
        super.onCleared()

        cartSubItemLiveData.removeObserver(
            cartSubItemObserver
        )

        xsafeRequestsLiveData.removeObserver(
            xsafeRequestsObserver
        )
    }

    /**
     * Returns null until a fetchCartSubItem success handler has posted a value. Otherwise it
     * returns the reshaped item, with its fresh child list and copied ids.
     */
    protected fun getCartSubItem(): CartSubItem? {
        return cartSubItemLiveData.value
    }

    /**
     * Sends the task's clob as a string. The global state first becomes LOADING, and the use case
     * result then goes to updateGlobalState with a handler that maps it to SUCCESS or to
     * handleError.
     */
    protected fun updateTask(
        cartId: String,
        taskId: String,
        clob: String
    ) {
        executeJob {
            globalStateData.value = GlobalState(
                State.LOADING,
                "",
                requestId = "UPDATETASK"
            )

            // Success and Error are both tagged "UPDATETASK". Observers that match on this id
            // cannot tell the two update methods apart by the id alone.
            updateGlobalState(subItemUseCase.updateTask(cartId, taskId, clob)) { response ->
                    when (response) {
                        is ResponseResult.Success<*> -> {
                            globalStateData.value =
                                GlobalState(
                                    State.SUCCESS,
                                    "",
                                    requestId = "UPDATETASK"
                                )
                        }
                        is ResponseResult.Error -> {
                            // The error text is response.message when present; otherwise it is the
                            // message of response.error, which may also be null.
                            handleError(
                                Exception(
                                    response.message ?: response.error?.message
                                ), requestId = "UPDATETASK"
                            )
                        }
                    }
                }
        }
    }

    /**
     * Only the wrapper is passed to the use case. Apart from that, the loading, success and error
     * reporting is the same as in updateTask.
     */
    protected fun updateXsafeTask(
        cartId: String,
        taskId: String,
        clob: SubXsafeItemWrapper
    ) {
        executeJob {
            globalStateData.value = GlobalState(
                State.LOADING,
                "",
                requestId = "UPDATETASK"
            )

            updateGlobalState(subItemUseCase.updateXsafeTask(clob)) { response ->
                    when (response) {
                        is ResponseResult.Success<*> -> {
                            globalStateData.value =
                                GlobalState(
                                    State.SUCCESS,
                                    "",
                                    requestId = "UPDATETASK"
                                )
                        }
                        is ResponseResult.Error -> {
                            handleError(
                                Exception(
                                    response.message ?: response.error?.message
                                ), requestId = "UPDATETASK"
                            )
                        }
                    }
                }
        }
    }
}
