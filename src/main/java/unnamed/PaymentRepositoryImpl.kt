/*
 * Builds a JSON request body for each payment call and runs the PaymentApi call inside
 * BaseRepository.fetchData, which returns it as a ResponseResult. Every body carries cartId. The
 * method names differ from the endpoints they reach: for example, fetchPlanDetails queries cart
 * status and fetchPlanCategories fetches a QR code.
 */
package unnamed

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class PaymentRepositoryImpl(private val paymentApi: PaymentApi, gson: Gson) : BaseRepository(gson), PaymentRepository {
    override suspend fun fetchPlanDetails(cartId: String, msisdn: String): ResponseResult<ApiResponse<CartStatus>> {
        return fetchData {
            val requestBody = JsonObject()
            requestBody.addProperty("cartId", cartId)
            requestBody.addProperty("msisdn", msisdn)
            // Same cartId plus msisdn body as fetchPlanList, but it goes to the cart-status
            // endpoint rather than the payment-link one.
            paymentApi.getCartStatus(requestBody)
        }
    }
    override suspend fun fetchPlanList(cartId: String, msisdn: String):
            ResponseResult<ApiResponse<SendLink>> {
        return fetchData {
            val requestBody = JsonObject()
            requestBody.addProperty("cartId", cartId)
            requestBody.addProperty("msisdn", msisdn)
            paymentApi.sendPaymentLink(requestBody)
        }
    }

    override suspend fun fetchOffers(cartId: String, isQrEnabled: Boolean): ResponseResult<ApiResponse<List<PaymentMode>>> {
        return fetchData {
            val requestBody = JsonObject()
            requestBody.addProperty("cartId", cartId)
            // Sent as a JSON boolean, not a string, because addProperty is given a Boolean.
            requestBody.addProperty("isQrEnabled", isQrEnabled)
            paymentApi.getPaymentModes(requestBody)
        }
    }

    override suspend fun fetchPlanCategories(cartId: String): ResponseResult<ApiResponse<ResponseWrapper>> {
        return fetchData {
            val requestBody = JsonObject()
            requestBody.addProperty("cartId", cartId)
            paymentApi.fetchQrCode(requestBody)
        }
    }

}
