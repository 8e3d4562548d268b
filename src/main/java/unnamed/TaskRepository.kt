/*
 * The cart-service calls the task-list screens make, each a suspend function. In six of the eight,
 * ResponseResult wraps the service's ApiResponse envelope. fetchTaskList and fetchAddressList
 * return their data without it.
 */
package unnamed

import com.cyvobex.cart_common.domain.CrossellPlanModel
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

/**
 * The cart task list's calls: tasks, addresses, KYC group, soft-bundle and DTH items. Each result
 * comes back wrapped in ResponseResult.
 */
interface TaskRepository {
    suspend fun getEligibleItems(cartId: String): ResponseResult<ApiResponse<List<CartSubItem>>>

    /**
     * Takes a list of sub-item ids for one cart.
     */
    suspend fun createSoftBundle(cartId: String, cartSubItemId: List<String>): ResponseResult<ApiResponse<Any>>

    suspend fun updateXsafeAddressTask(cartId: String, taskId: String, dataJson: String): ResponseResult<ApiResponse<Any>>

    /**
     * The only call that takes a raw JsonObject, so the caller builds the removal payload itself.
     */
    suspend fun deleteItemFromCart(payload: JsonObject): ResponseResult<ApiResponse<Boolean>>

    suspend fun getKycGroup(cartId: String): ResponseResult<ApiResponse<KycData>>

    suspend fun fetchTaskList(cartId: String, accountId: String): ResponseResult<TasksData>

    suspend fun fetchAddressList(cartId: String, customerId: String, sessionId: String): ResponseResult<UserAddress>

    /**
     * Needs no cart id or payload; it returns the DTH cross-sell plan.
     */
    suspend fun getDthDetails(): ResponseResult<ApiResponse<CrossellPlanModel>>
}
