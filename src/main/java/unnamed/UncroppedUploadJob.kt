package unnamed

import com.cyvobex.utility.roundTo3Decimal
import java.io.File

/**
 * Uploads the saved uncropped image with rounded coordinates and no dedup image.
 */
class UncroppedUploadJob(private val viewModel: KycViewModel, private val imageFile: File) {
    suspend operator fun invoke() {
        // The result goes to ImageSaveCallback, which deletes the file when face matching fails.
        // The use case is Java: its arguments go by position (request id, path, type, latitude,
        // longitude, lob, image for dedup, anchor, repush).
        ImageSaveCallback(viewModel, imageFile)(
            viewModel.imageUploadUseCase.uploadImage(
                viewModel.ensureInteractionId(),
                imageFile.absolutePath,
                "uncropped_user_image",
                viewModel.kycFormData.latitude.roundTo3Decimal(),
                viewModel.kycFormData.longitude.roundTo3Decimal(),
                viewModel.kycFormData.lob,
                null,
                "uncropped_user_image",
                viewModel.kycFormData.isRepush
            )
        )
    }
}
