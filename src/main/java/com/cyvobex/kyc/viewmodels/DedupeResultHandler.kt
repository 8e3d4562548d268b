/*
 * Turns a dedupe lookup response into the view model's list of flagged image types, or into an
 * error through its handler.
 */
package com.cyvobex.kyc.viewmodels

import com.cyvobex.kyc.data.models.DedupeResult
import com.cyvobex.networking.helpers.ResponseResult

internal class DedupeResultHandler(private val model: ReverificationViewModel) :
    Function1<ResponseResult<out ArrayList<DedupeResult>>, Unit> {
    override fun invoke(it: ResponseResult<out ArrayList<DedupeResult>>) {
        when (it) {
            is ResponseResult.Success -> {
                // Image types of all results whose status is "2"
                val imageTypes = lazy(ListFactory)
                it.data.forEach { result ->
                    if (result.status == "2")
                        // A result with a null image type still adds an entry, as an empty string.
                        imageTypes.value.add(result.imageType ?: "")
                }
                // Posted even when nothing matched, so observers then receive an empty list.
                model.dedupeImageTypes.postValue(imageTypes.value)
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
