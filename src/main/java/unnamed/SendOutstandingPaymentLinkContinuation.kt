/*
 * Posts the msisdn to sendChangePlanLink and returns that call's BaseResponse unchanged.
 */
package unnamed

import com.cyvobex.utility.BaseResponse
import com.google.gson.JsonObject

suspend fun CartRepoImpl.sendOutstandingPaymentLink(msisdn: String): BaseResponse {
    val requestBody = JsonObject().apply {
        addProperty("msisdn", msisdn)
    }

    return cartEncryptedApiService.sendChangePlanLink(requestBody)
}
