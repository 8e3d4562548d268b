/*
 * Fetches DTH comparison data and turns it into a ResponseResult. A transport error is returned
 * unchanged. Status 200 maps offerChannel through the inherited mapChannels into channelsData,
 * dropping nulls, and then clears offerChannel. Status 201 and every other status become errors,
 * and only the non-201 errors carry isRetryable.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData
import com.cyvobex.networking.helpers.ResponseResult

class DthComparisonUseCase(private val cartRepo:CartApiService):DthChannelsUseCase(cartRepo) {

    suspend fun fetchDTHComparisonData(param: HashMap<String, Any>): ResponseResult<DTHComparisonData> {
        return when (val responseResult =
            cartRepo.getDthComparison(param)) {
            is ResponseResult.Success -> {
                val rechargeResultResponse =
                    responseResult.data as ApiResponse<DTHComparisonData>
                when (rechargeResultResponse.status) {
                    200 -> {
                        // A 200 response must carry data: the !! throws NullPointerException
                        // instead of returning an Error.
                        responseResult.data.data.let { comparisonData ->
                            comparisonData!!.channelsData =
                                mapChannels(comparisonData.offerChannel).filterNotNullTo(arrayListOf())
                            // Cleared so callers read channels only from channelsData.
                            comparisonData.offerChannel = null

                            ResponseResult.Success(comparisonData)
                        }
                    }
                    // Unlike the else branch, isRetryable is not passed here, so the Error default
                    // applies.
                    201 ->
                        ResponseResult.Error(
                            code = rechargeResultResponse.status,
                            message = rechargeResultResponse.message
                        )
                    else ->
                        ResponseResult.Error(
                            code = rechargeResultResponse.status,
                            message = rechargeResultResponse.message,
                            isRetryable = rechargeResultResponse.isRetryable
                        )
                }
            }
            is ResponseResult.Error -> {
                responseResult
            }
        }
    }

}
