package unnamed

import android.graphics.BitmapFactory
import com.zalmevex.agile.imagesyncmodule.ImageUtil
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads the first image file out of [sourceDir], re-saves it as
 * "pos_image.jpg" in [destDir], then posts the saved file's path.
 * On failure reports a user-facing message.
 */
internal class PosPicFetchCoroutine(
    private val sourceDir: File,
    private val destDir: File,
    private val viewModel: KycViewModel,
) {
    fun run(scope: CoroutineScope): Job = scope.launch {
        try {
            val files = sourceDir.listFiles()
            // A null listing or an empty directory throws here and ends in the catch with the
            // re-login message; listing order decides which file is taken.
            val bitmap = FileInputStream(files!![0].absolutePath).use { BitmapFactory.decodeStream(it) }
            val dest = File(destDir, "pos_image.jpg")
            ImageUtil.saveImage(bitmap, dest)
            viewModel.posPhotoPath.postValue(dest.absolutePath)
            // Recycled only after saving, because the saved copy is written from this bitmap.
            bitmap.recycle()
        } catch (e: Exception) {
            viewModel.handleError(Exception("We are not able to fetch the image, please re-login and capture POS image again."))
        }
    }
}
