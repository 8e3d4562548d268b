/*
 * Handles the OTP info response. On success it turns the loading flag off, sets the global state
 * to SUCCESS and posts the OTP info. An error is reported with its message, or the wrapped error's
 * message, and any other result is ignored.
 */
package unnamed

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class OtpInfoCallback(private val cartViewModel: CartViewModel) :
    (ResponseResult<OTPInfo>) -> Unit {
    override fun invoke(it: ResponseResult<OTPInfo>) {
        when (it) {
            is ResponseResult.Success -> {
                cartViewModel.loadingLiveData.value = false
                cartViewModel.globalStateData.value =
                    GlobalState(State.SUCCESS, "")
                cartViewModel.otpInfoLiveData.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Unlike the success branch, this branch leaves loadingLiveData and
                // globalStateData unchanged; only reportError runs.
                cartViewModel.reportError(Exception(it.message ?: it.error?.message))
            }
            else -> {}
        }
    }

}
