/*
 * Decodes a string into a bitmap with stringToBitmap, saves it through ImageUtil to user_image.jpg
 * under filesDir, then posts the file's absolute path to saveImageResult.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog
import java.io.File

internal suspend inline fun saveCustomerImage(
    viewModel: SimswapViewModel,
    filesDir: File,
    data: String
) {
    // The file name is fixed, so each call targets the same file.
    val path = File(filesDir, "user_image.jpg")
    ImageUtil.saveImage(
        ShowImageSyncPreviewDialog.stringToBitmap(data),
        path
    )
    viewModel.saveImageResult.postValue(path.absolutePath)
}
