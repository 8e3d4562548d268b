/*
 * Maps a SendOtpCocpModel result for BAViewModel with useCase.applyOperationType, passing along
 * the input fixed at construction, and posts the result to getSendOtpLiveData(). input may be null
 * and is handed on unchanged. A COCPApplicationException from the mapping or a failed result puts
 * text on getStringLiveData() instead.
 */
package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class SendOtpObserver(private val viewModel: BAViewModel, private val input: String?) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    viewModel.getSendOtpLiveData().postValue(
                        viewModel.useCase.applyOperationType(
                            it.data,
                            input
                        )
                    )
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // The message comes from the result first, or else from its wrapped error.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
