/*
 * Handles one image upload response, holding the image's type, local path, index and a mode flag.
 * A successful response first passes the view model's check. It then clears the type from the
 * pending set and either reports the index or posts the annotated result.
 */
package com.cyvobex.kyc.viewmodels

import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.networking.helpers.ResponseResult

internal class UploadResultHandler(
    private val model: ReverificationViewModel,
    private val type: String,
    private val flag: Boolean,
    private val index: Int,
    private val path: String
) : Function1<ResponseResult<ImageUploadResult>, Unit> {
    override fun invoke(it: ResponseResult<ImageUploadResult>) {
        when (it) {
            is ResponseResult.Success -> {
                // Reject results that fail the view model's check, reporting its message
                val pair = model.checkUploadResult(it.data)
                if (!pair.first) {
                    model.handleError(Exception(pair.second))
                    // Returning here leaves the type in the pending set.
                    return
                }
                // Only a checked, successful upload clears its type, so failed uploads stay
                // pending.
                model.pendingImageTypes.remove(type)
                // When the flag is set, only the index is reported and the result data is not
                // posted.
                if (flag)
                    model.onImageUploaded(index)
                else
                    model.imageUploadResult.postValue(it.data.apply {
                        // The result gains the local path and type the handler was built with.
                        imagePath = path
                        imageType = type
                    })
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
