/*
 * Turns a dedupe response into the list of image types to treat as already submitted, and posts
 * that list to the view model; a failed call goes to the view model's error handling instead.
 */
package unnamed

import com.cyvobex.kyc.data.models.DedupeResult
import com.cyvobex.networking.helpers.ResponseResult

internal class DedupeResultHandler(
    private val viewModel: KycViewModel
) : (ResponseResult<ArrayList<DedupeResult>>) -> Unit {
    override fun invoke(it: ResponseResult<ArrayList<DedupeResult>>) {
        when (it) {
            is ResponseResult.Success -> {
                val alreadySubmittedList: ArrayList<String> = ArrayList()
                it.data.forEach { dedupeResult ->
                    if (dedupeResult.status == "2") {
                        // A null image type is added as an empty string, and a type that repeats
                        // is added again rather than merged.
                        alreadySubmittedList.add(dedupeResult.imageType ?: "")
                    }
                }
                // The list is posted even when no entry has status "2", so observers then receive
                // an empty list.
                viewModel.dedupeImageTypes.postValue(alreadySubmittedList)
            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
