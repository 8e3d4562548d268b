/*
 * Retrofit interface for the eDSL pincode, POI/POA, configuration and OTP endpoints. Each full URL
 * replaces the client's base URL.
 */
package unnamed

import com.cyvobex.kyc.data.models.BroadBandPinCodeResponse
import com.cyvobex.kyc.data.models.DslConfigurationResponse
import com.cyvobex.kyc.data.models.OtpRequest
import com.cyvobex.kyc.data.models.OtpResponse
import com.cyvobex.kyc.data.models.PoaPoiResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface EdslApi {
    /**
     * Suspend calls return the parsed body and throw on an error status. The Call methods leave
     * executing the request and handling errors to the caller.
     */
    @POST("https://edsl.example:8083/eDSL/edsl/common/validatePincode")
    suspend fun validatePincode(@Body `object`: JsonObject?): BroadBandPinCodeResponse

    @POST("https://edsl.example:8083/eDSL/common/poi_poa/v1")
    fun submitPoiPoa(@Body `object`: JsonObject?): retrofit2.Call<PoaPoiResponse>

    @POST("https://edsl.example:8083/eDSL/edsl/common/fetchConfiguration")
    fun fetchConfiguration(): retrofit2.Call<DslConfigurationResponse>

    @POST("https://edsl.example:8083/eDSL/common/otp/operation")
    suspend fun submitOtp(@Body request: OtpRequest?): OtpResponse
}
