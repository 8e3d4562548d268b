/*
 * Turns an image upload response into a result on uploadUncroppedImageResult. The result pairs the
 * file path with a face authentication message, or with null when the face is accepted. On a
 * rejection the local file is deleted, but its path is still posted. An error response becomes an
 * exception passed to handleError.
 */
package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.networking.helpers.ResponseResult
import java.io.File

class ImageSaveCallback(
    private val viewModel: KycViewModel,
    private val imageFile: File,
) : (ResponseResult<ImageUploadResult>) -> Unit {
    override fun invoke(it: ResponseResult<ImageUploadResult>) {
        when (it) {
            is ResponseResult.Success -> {
                val faceMatchPair = viewModel.validateFaceAuth(it.data)

                when {
                    // The validateFaceAuth flag is checked first, so its message wins when both
                    // checks fail.
                    !faceMatchPair.first -> {
                        imageFile.delete()
                        viewModel.uploadUncroppedImageResult.postValue(Pair(imageFile.absolutePath, faceMatchPair.second))
                    }

                    !it.data.is_FACE_MATCHED -> {
                        imageFile.delete()
                        val errorMessage = it.data.faceAuthMessage
                        // A null faceAuthMessage posts nothing, even though the file is already
                        // deleted.
                        if (errorMessage != null) {
                            viewModel.uploadUncroppedImageResult.postValue(Pair(imageFile.absolutePath, errorMessage))
                        }
                    }

                    else -> {
                        viewModel.uploadUncroppedImageResult.postValue(Pair(imageFile.absolutePath, null))
                    }
                }
            }

            is ResponseResult.Error -> {
                // The response message is used first, with the error's own message as the
                // fallback.
                val message = it.message ?: it.error?.message

                viewModel.handleError(Exception(message))
            }
        }
    }
}
