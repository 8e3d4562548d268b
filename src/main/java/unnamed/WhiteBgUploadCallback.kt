/*
 * Success posts the white background upload result for observers. Failure first sets the
 * imageUpload progress pair to false, then reports the response or error message through
 * handleError.
 */
package unnamed

import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import com.cyvobex.networking.helpers.ResponseResult

class WhiteBgUploadCallback(private val viewModel: KycViewModel) : (ResponseResult<WhiteBGImageUploadResult>) -> Unit {
    override fun invoke(it: ResponseResult<WhiteBGImageUploadResult>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel._whiteBgImageUploadResult.postValue(it.data)
            }

            is ResponseResult.Error -> {
                viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")
                val message = it.message ?: it.error?.message
                viewModel.handleError(Exception(message))
            }
        }
    }
}
