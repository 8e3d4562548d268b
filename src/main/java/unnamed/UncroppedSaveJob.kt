/*
 * Decodes the image string to a bitmap and writes it to uncropped_user_image.jpg in the given
 * directory. It then schedules the upload of that file through the view model's executeJob.
 */
package unnamed

import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import java.io.File

class UncroppedSaveJob(private val directory: File, private val imageData: String, private val viewModel: KycViewModel) {
    operator fun invoke() {
        val imgFile = File(directory, "uncropped_user_image.jpg")
        ImageUtil.saveImage(ShowImageSyncPreviewDialog.stringToBitmap(imageData), imgFile)
        viewModel.executeJob { UncroppedUploadJob(viewModel, imgFile)() }
    }
}
