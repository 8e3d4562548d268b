/*
 * Declares the suspending calls behind the cart inbox, each wrapping its payload in a
 * ResponseResult. They cover a page of orders filtered by optional search text, time range, status
 * list and type list. They also sync one order, resend a payment link to a given number, fetch the
 * filter configuration as lists keyed by name, and fetch an order's status history from a JSON
 * request.
 */
package unnamed

import com.cyvobex.cart.data.models.InboxData
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

/** The cart inbox's data: paged orders, order sync, payment-link resend, filter config, status history. */
interface InboxRepository {

    suspend fun getInboxList(
        pageNumber: Int,
        pageSize: Int?,
        query: String?,
        fromTime: Long?,
        toTime: Long?,
        statusList: List<String>?,
        typeList: List<String>?
    ): ResponseResult<ApiResponse<InboxData>>

    suspend fun syncInboxOrder(orderId: String): ResponseResult<ApiResponse<InboxData.Content>>

    suspend fun resendPaymentLink(orderId: String, waNumber: String): ResponseResult<DataStoreResult<String>>

    suspend fun getInboxConfig(): ResponseResult<Map<String, List<String>>>

    suspend fun fetchOrderStatusDetails(request: JsonObject): ResponseResult<ArrayList<OrderStatusDetails>>
}
