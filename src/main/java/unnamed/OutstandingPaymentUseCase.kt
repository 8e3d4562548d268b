/*
 * Gets the outstanding-payment UI model through the base class's checkForCartError and sends
 * payment links. A link response that succeeds over HTTP still counts as failed unless its body
 * status is 200.
 */
package unnamed

import com.cyvobex.cart.domain.model.OutPayUiModel
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.BaseResponse

class OutstandingPaymentUseCase(private val cartRepo: CartApiService): BaseCartUseCase() {

    suspend fun getOutstandingPayment(agentId: String,cTokenId:String,subType:String): ResponseResult<OutPayUiModel?> {
        val result = cartRepo.getOutPayUi(agentId,cTokenId,subType)
        return checkForCartError(result)
    }

    suspend fun sendPaymentLink(cTokeinId:String): ResponseResult<BaseResponse?> {
        return when (val result = cartRepo.getBaseResponse(cTokeinId)) {
            is ResponseResult.Success -> {
                // Example: a body with status 500 becomes ResponseResult.Error(500) carrying the
                // body's message. Errors from the call pass through unchanged.
                if (result.data.status != 200) {
                    ResponseResult.Error(result.data.status, message = result.data.message)
                } else ResponseResult.Success(result.data)
            }
            is ResponseResult.Error -> result
        }
    }



}
