package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class OcrResponseObserver(private val viewModel: BusinessAccountViewModel) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.OcrResponseBody>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.OcrResponseBody>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // A COCPApplicationException during mapping is posted as a message, so ocrLiveData
                // receives nothing for that result.
                try {
                    viewModel.ocrLiveData.postValue(viewModel.useCase.mapOcrResponse(it.data))
                } catch (e: COCPApplicationException) {
                    viewModel.errorMessageLiveData.postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failure text takes the result's message, or else the wrapped error's.
                viewModel.errorMessageLiveData.postValue(it.message ?: it.error?.message)
            }
        }
    }
}
