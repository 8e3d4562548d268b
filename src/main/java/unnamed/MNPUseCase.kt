/*
 * Wraps MnpApi calls and turns each one into a ResponseResult for callers. An Error from the
 * repository is passed on. Most methods also check a successful response's body for an error
 * payload or a status code, so Success there means the body reported success too. Operator lookups
 * add the storeId from the shared CartSession. The configuration fetch picks a prepaid or postpaid
 * endpoint, each checked by a different inherited helper.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.resultData
import com.cyvobex.numberpicker.data.MNPEligibilityResponse
import com.cyvobex.numberpicker.data.OperatorBean
import com.cyvobex.numberpicker.data.OperatorInfo
import com.cyvobex.numberpicker.data.PostpaidConfigData
import com.cyvobex.numberpicker.data.UpcImageParseResponse
import com.google.gson.JsonObject

class MNPUseCase(
    private val mnpRepo: MnpApi,
    private val numberPickerData: CartSession
) : BaseCartUseCase() {

    suspend fun getMnpDetail(msisdn: String?): ResponseResult<OperatorBean> {
       // An errorResponse in the body wins, even if successResponse is also set, and becomes Error
       // with its code and exceptionMessage. Otherwise a present successResponse becomes Success.
       // If neither is present, the result is Error with httpStatusCode and the status message.
       return when (val response = mnpRepo.getMnpDetails(msisdn)) {
            is ResponseResult.Success ->{
                val result = response.resultData
                val errorResponse = result.errorResponse
                if(errorResponse!=null){
                    ResponseResult.Error(errorResponse.code, errorResponse.exceptionMessage)
                }else {
                    val successResponse = response.data.successResponse
                    if(successResponse!=null){
                        ResponseResult.Success(successResponse)
                    }else {
                        ResponseResult.Error(response.data.httpStatusCode, response.data.status?.message)
                    }
                }
            }
            else->{
                // ResponseResult has only Success and Error, as the exhaustive when in
                // parseUPCImage shows. So this cast holds, and the repository's Error is returned
                // unchanged.
                response as ResponseResult.Error
            }
        }
    }

    suspend fun fetchConfigurationData(isPrepaidConfig: Boolean): ResponseResult<PostpaidConfigData> {
        val postpaidConfigRequest = JsonObject()
        // The request object is built on both paths but sent only on the postpaid one.
        postpaidConfigRequest.addProperty("msisdn", "9999999999")
        return if (isPrepaidConfig) {
            val response = mnpRepo.getMnpConfigPrepaid()
            // Prepaid and postpaid responses go through different inherited checkers, so they are
            // validated differently.
            checkForOrionError(response)
        } else {
            val response = mnpRepo.getMnpConfigPostpaid(postpaidConfigRequest)
            checkForButterFlyError(response)
        }
    }

    suspend fun getMnpOperatorInfo(msisdn:String?): ResponseResult<OperatorInfo>{
        // The storeId the session holds at call time is what gets sent.
        val storeId = numberPickerData.storeId
        val response = mnpRepo.getOperatorInfo(msisdn, storeId)
        return checkForOrionError(response)
    }

    suspend fun parseUPCImage(image: String?): ResponseResult<UpcImageParseResponse>{
        val response = mnpRepo.parseUPCImage(image)
        // Only re-wraps the result; unlike the other methods, the body is not inspected.
        return when(response){
            is ResponseResult.Success->{
                ResponseResult.Success(response.data)
            }
            is ResponseResult.Error->{
                ResponseResult.Error(response.code, response.message)
            }
        }
    }

    suspend fun checkMnpEligibility(msisdn:String?, area:String?):ResponseResult<MNPEligibilityResponse.PrepaidMNPDetails>{
        return when (val response = mnpRepo.checkMnpEligibility(msisdn,"mnp",area)) {
            is ResponseResult.Success -> {
                // The status code is compared as a string. For example, "404" gives Error(404,
                // message), and only "200" yields the result.
                if(response.data.status.code !="200"){
                    ResponseResult.Error(response.data.status.code.toInt(), response.data.status.message)
                }else{
                    ResponseResult.Success(response.data.result)
                }

            }
            is ResponseResult.Error -> {
                ResponseResult.Error(response.code, response.message)
            }
        }
    }
}
