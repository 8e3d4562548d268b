/*
 * On success, sets the global state to SUCCESS with an empty message, publishes the profile and
 * copies its uid into the POS details. On failure, wraps the message in an exception for
 * handleError.
 */
package unnamed

import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class ProfileFetchCallback(private val viewModel: KycViewModel) : (ResponseResult<ResponseProfileBean>) -> Unit {
    override fun invoke(it: ResponseResult<ResponseProfileBean>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
                viewModel.profileLiveData.value = it.data.result
                // When the result is null, a null uid is passed on.
                viewModel.posDetails().setUid(it.data.result?.uid)
            }

            is ResponseResult.Error -> {
                val message = it.message ?: it.error?.message

                viewModel.handleError(Exception(message))
            }
        }
    }
}
