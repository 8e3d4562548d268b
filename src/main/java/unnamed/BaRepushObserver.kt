/*
 * Handles a BARepushData result for BAViewModel. A success passes successResponse.baDetails
 * through useCase.logRepushCheck and posts the output to getCaSubmitLiveData(). A failed result
 * and a COCPApplicationException from the check both end as plain text on getStringLiveData(), and
 * globalState is never touched.
 */
package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class BaRepushObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.BARepushData>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.BARepushData>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Maps successResponse.baDetails. If mapping throws COCPApplicationException,
                    // getCaSubmitLiveData() gets nothing and the message is posted instead.
                    viewModel.getCaSubmitLiveData().postValue(viewModel.useCase.logRepushCheck(it.data.successResponse.baDetails))
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // it.message is used first, and if it is null, the wrapped error's message, which
                // may also be null.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
