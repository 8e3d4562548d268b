package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class BaRepushObserver(private val viewModel: BusinessAccountViewModel) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.BARepushData>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.BARepushData>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Maps successResponse.baDetails. If mapping throws COCPApplicationException,
                    // caSubmitLiveData gets nothing and the message is posted instead.
                    viewModel.caSubmitLiveData.postValue(viewModel.useCase.mapBaRepushDetails(it.data.successResponse.baDetails))
                } catch (e: COCPApplicationException) {
                    viewModel.errorMessageLiveData.postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failure text prefers the result's message over the wrapped error's.
                viewModel.errorMessageLiveData.postValue(it.message ?: it.error?.message)
            }
        }
    }
}
