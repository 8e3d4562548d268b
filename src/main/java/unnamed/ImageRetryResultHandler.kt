/*
 * Handles the result of an image upload retry. On success it passes the result and image path to
 * the view model. On error it hides the progress dialog and reports a scan failure, and the error
 * code decides which retry limit, message and retake flag are used.
 */
package unnamed

import com.cyvobex.kyc.data.models.Result
import com.cyvobex.networking.helpers.ResponseResult

internal class ImageRetryResultHandler(
    private val viewModel: KycViewModel,
    private val imagePath: String
) : (ResponseResult<Result>) -> Unit {
    override fun invoke(it: ResponseResult<Result>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.handleImageResult(
                    imageResult = it.data,
                    imagePath = imagePath
                )
            }

            is ResponseResult.Error -> {
                // Hides the progress dialog before either failure branch runs.
                viewModel._progressDialogLiveData.value = Pair(false, null)
                val errorCode = it.code.toString()
                // Only a code that is four characters long after trimming and contains "120" takes
                // the first branch. For example, 1205 becomes "1205" and matches, and 3120 also
                // matches, but 120 gives "120", which has length 3, so it falls to the else
                // branch.
                val isOrganizationServerError = errorCode.trim { it <= ' ' }.length == 4 && errorCode.contains("120")
                if (isOrganizationServerError) {
                    viewModel.handleDocScanFailure(
                        maxRetryCount = viewModel.kycPreData.imageRetryCount,
                        errorMessage = "Something went wrong. Please try again.",
                        errorCode = errorCode,
                        needsRetake = true,
                        docType = imagePath
                    )
                } else {
                    // Here the retake threshold, not the retry count, is passed as
                    // maxRetryCount.
                    viewModel.handleDocScanFailure(
                        maxRetryCount = viewModel.kycPreData.imageRetakeThreshold,
                        errorMessage = "Document Photo isn't Clear/Blur. Please retake photo again.",
                        errorCode = errorCode,
                        needsRetake = false,
                        docType = imagePath
                    )
                }
            }
        }
    }
}
