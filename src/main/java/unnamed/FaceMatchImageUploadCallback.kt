/*
 * Handles the reply of a face-photo upload for KycViewModel. A successful upload passes only when
 * the face auth and liveness checks both pass. It is then posted to the view model's upload
 * response, tagged with the photo's path, type and anchor. A failed check or a failed call hides
 * the upload progress dialog and sends an exception with the message to handleError.
 */
package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.networking.helpers.ResponseResult

class FaceMatchImageUploadCallback(
    private val viewModel: KycViewModel,
    private val imagePath: String,
    private val imageType: String,
    private val anchor: String?,
) : (ResponseResult<ImageUploadResult>) -> Unit {
    override fun invoke(it: ResponseResult<ImageUploadResult>) {
        when (it) {
            is ResponseResult.Success -> {
                val faceMatchPair = viewModel.validateFaceAuth(it.data)
                val docMatchPair = viewModel.validateLiveness(it.data)

                // Face match is checked before liveness, so when both fail only the face match
                // message is reported.
                when {
                    !faceMatchPair.first -> {
                        viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")
                        viewModel.handleError(Exception(faceMatchPair.second), requestId = "FACE_MATCH")
                    }

                    !docMatchPair.first -> {
                        viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")
                        viewModel.handleError(Exception(docMatchPair.second), requestId = "FACE_MATCH")
                    }

                    else -> {
                        // The UIDAI score status is stored on the form data first; it is null when
                        // the response has no face auth results.
                        viewModel.kycFormData.faceMatchScore = it.data.faceAuthResults?.uidaiScore?.status

                        viewModel._imageUploadResponse.postValue(it.data.also{ res ->
                            res.imagePath = imagePath
                            res.imageType = imageType
                            res.anchor = anchor
                        })
                    }
                }
            }

            is ResponseResult.Error -> {
                viewModel._progressDialogLiveData.value = Pair(false, "imageUpload")

                // The call's message wins over the error's; both may be null.
                val message = it.message ?: it.error?.message

                viewModel.handleError(Exception(message))
            }
        }
    }
}
