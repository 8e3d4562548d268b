/*
 * On a background dispatcher, decodes a string-encoded image to a bitmap, writes it into the given
 * directory, then posts the file's absolute path.
 */
package unnamed

import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.saveCustomerImage(
    dir: File,
    imageData: String,
    viewModel: KycViewModel
): Job = launch(Dispatchers.Default) {
    // The name is fixed, so each call overwrites the previous image in that directory.
    val imageFile = File(dir, "user_image.jpg")
    ImageUtil.saveImage(ShowImageSyncPreviewDialog.stringToBitmap(imageData), imageFile)
    viewModel.posPhotoPath.postValue(imageFile.absolutePath)
}
