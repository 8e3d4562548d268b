package unnamed

import com.cyvobex.utility.roundTo3Decimal
import java.io.File

/**
 * Uploads the saved uncropped image with rounded coordinates and no dedup image.
 */
class UncroppedUploadJob(private val viewModel: KycViewModel, private val imageFile: File) {
    suspend operator fun invoke() {
        // The result goes to ImageSaveCallback, which deletes the file when face matching fails.
        viewModel.updateGlobalState(
            viewModel.imageUploadUseCase.uploadImage(
                sessionToken = viewModel.sessionToken,
                imagePath = imageFile.absolutePath,
                imageType = "uncropped_user_image",
                latitude = viewModel.getFormDataDelegate().latitude.roundTo3Decimal(),
                longitude = viewModel.getFormDataDelegate().longitude.roundTo3Decimal(),
                lob = viewModel.getFormDataDelegate().lob,
                imageForDedup = null,
                anchor = "uncropped_user_image",
                repush = viewModel.getFormDataDelegate().isRepush
            ), ImageSaveCallback(viewModel, imageFile)
        )
    }
}
