/*
 * Forwards inbox requests to the repository, and passes most results through checkForCartError.
 * resendPaymentLink uses checkForDSLError instead, and fetchOrderStatus and fetchStatusMap return
 * the repository result unchanged. After a successful paged inbox fetch, the returned data is
 * changed in place so that each reachable cart sub-item has a non-null phone number.
 */
package unnamed

import com.cyvobex.cart.data.models.InboxData
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.resultData
import com.cyvobex.networking.helpers.succeeded
import com.google.gson.JsonObject

class InboxUseCase(private val inboxRepo: InboxRepository) : BaseCartUseCase() {
    suspend fun fetchOrderStatus(orderId: String) : ResponseResult<ArrayList<OrderStatusDetails>> =
        inboxRepo.fetchOrderStatusDetails(JsonObject().apply {
            addProperty("orderId", orderId)
        })

    suspend fun fetchStatusMap(): ResponseResult<Map<String, List<String>>> = inboxRepo.getInboxConfig()

    /**
     * offset and the nullable filters go to getInboxList unchanged and in the same order, so
     * getInboxList decides what a null filter means.
     */
    suspend fun getPagedInboxList(
        offset: Int,
        pageSize: Int?,
        inboxType: String?,
        fromDate: Long?,
        toDate: Long?,
        txnStatuses: List<String>?,
        categoryList: List<String>?,
    ): ResponseResult<InboxData> =
        checkForCartError(inboxRepo.getInboxList(
            offset,
            pageSize,
            inboxType,
            fromDate,
            toDate,
            txnStatuses,
            categoryList
        )).apply {
            // Phone numbers are filled in only on success, because resultData is read only after
            // this check.
            if (!succeeded) return@apply
            resultData.content?.forEach { content ->
                content.cartItems?.forEach { cartItems ->
                    cartItems.cartSubItems?.forEach { cartSubItem ->
                        cartSubItem.phoneNumber = cartSubItem.kycAlternateNum ?: content.alternateNo ?: ""
                    }
                }
            }
        }

    suspend fun resendPaymentLink(
        orderId: String,
        encryptionKey: String
    ): ResponseResult<String> =
        checkForDSLError(inboxRepo.resendPaymentLink(orderId, encryptionKey))

    suspend fun syncInboxOrder(orderId: String) : ResponseResult<InboxData.Content> =
        checkForCartError(inboxRepo.syncInboxOrder(orderId))
}
