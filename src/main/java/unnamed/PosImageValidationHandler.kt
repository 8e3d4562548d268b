/*
 * Routes a POS image validation response. Status "0" becomes an error, "1" or "2" publishes the
 * validated image path, and a failed call goes to the view model's error handling.
 */
package unnamed

import com.cyvobex.kyc.data.models.PosImageValidationResult
import com.cyvobex.networking.helpers.ResponseResult

internal class PosImageValidationHandler(
    private val viewModel: KycViewModel,
    private val imagePath: String
) : (ResponseResult<PosImageValidationResult>) -> Unit {
    override fun invoke(it: ResponseResult<PosImageValidationResult>) {
        when (it) {
            is ResponseResult.Success -> {
                // Any other status matches no branch, so nothing is posted and no error is raised.
                when (it.data.status) {
                    "0" -> viewModel.handleError(Exception(if (it.data.faceAuthMessage != null) it.data.faceAuthMessage else "Error in validating POS image."))
                    "1", "2" -> viewModel._posImageValidationResult.postValue(imagePath)
                }
            }
            is ResponseResult.Error -> viewModel.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
