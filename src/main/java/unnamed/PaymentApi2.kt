package unnamed

import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The postpaid service (ApiClientProvider2.paymentApi): the pin code check of the postpaid forms.
 */
interface PaymentApi2 {

    @POST("api/v1/postpaid/checkPin")
    suspend fun checkPinPostpaid(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: PinCodeRequest
    ): Response<PostPaidPinCodeResponse>
}
