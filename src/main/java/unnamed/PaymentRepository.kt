package unnamed

import com.cyvobex.networking.helpers.ResponseResult

/**
 * The cart payment calls (PaymentRepositoryImpl makes them through PaymentApi): the cart's payment
 * status, the payment link sent to the customer, the payment modes offered and the payment QR
 * code.
 */
interface PaymentRepository {
    suspend fun fetchPlanDetails(cartId: String, msisdn: String): ResponseResult<ApiResponse<CartStatus>>

    suspend fun fetchPlanList(cartId: String, msisdn: String): ResponseResult<ApiResponse<SendLink>>

    suspend fun fetchOffers(cartId: String, isQrEnabled: Boolean): ResponseResult<ApiResponse<List<PaymentMode>>>

    suspend fun fetchPlanCategories(cartId: String): ResponseResult<ApiResponse<ResponseWrapper>>
}
