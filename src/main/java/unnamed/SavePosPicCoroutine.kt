package unnamed

import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Converts the image string to a bitmap, saves it as "pos_image.jpg" in [dir]
 * and posts the saved file's path.
 */
internal class SavePosPicCoroutine(
    private val dir: File,
    private val imageString: String,
    private val viewModel: KycViewModel,
) {
    fun run(scope: CoroutineScope): Job = scope.launch {
        // The fixed name means each save overwrites any earlier POS image in dir.
        val file = File(dir, "pos_image.jpg")
        ImageUtil.saveImage(ShowImageSyncPreviewDialog.stringToBitmap(imageString), file)
        // Posted only after saveImage returns.
        viewModel.posPhotoPath.postValue(file.absolutePath)
    }
}
