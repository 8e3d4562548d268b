/*
 * Handles a request that returns a BaseResponse: success passes the body to handleBaseResponse
 * with a new BaseResponseSuccessHandler as its callback, and error goes to showError.
 */
package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.BaseResponse
import kotlin.jvm.functions.Function1

class CreateBaseResponseResultHandler(
    private val cartViewModel: CartViewModel
) : Function1<ResponseResult<BaseResponse>, Unit> {
    override fun invoke(it: ResponseResult<BaseResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                cartViewModel.handleBaseResponse(it.data, BaseResponseSuccessHandler(cartViewModel))
            }
            is ResponseResult.Error -> {
                cartViewModel.showError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
