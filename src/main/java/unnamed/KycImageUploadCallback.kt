package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Handles an image upload response: validates the result, fills in the
 * image path, type and anchor, and posts it; on failure marks the upload as failed.
 */
internal class KycImageUploadCallback(
    private val viewModel: KycViewModel,
    private val imagePath: String,
    private val imageType: String,
    private val anchor: String,
) : Function1<ResponseResult<com.cyvobex.kyc.data.models.ImageUploadResult>, Unit> {
    override fun invoke(result: ResponseResult<ImageUploadResult>) {
        when (result) {
            is ResponseResult.Success -> {
                // validateImage(data) -> Pair<Boolean, String> (valid, error message)
                val validation = viewModel.validateLiveness(result.data)
                // A failed validation marks the upload failed and returns before path, type and
                // anchor are set or anything is posted.
                if (!validation.first) {
                    viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")
                    viewModel.handleError(Exception(validation.second))
                    return
                }
                // Path, type and anchor come from this callback's arguments, so observers can
                // match the result to its image.
                result.data.imagePath = imagePath
                result.data.imageType = imageType
                result.data.anchor = anchor
                viewModel._imageUploadResponse.postValue(result.data)
            }
            is ResponseResult.Error -> {
                // Same failed status as a rejected validation, tagged "imageUpload".
                viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")
                val msg = result.message ?: result.error?.message
                viewModel.handleError(Exception(msg))
            }
            else -> Unit
        }
    }
}
