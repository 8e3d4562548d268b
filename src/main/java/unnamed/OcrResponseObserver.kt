/*
 * Turns an OcrResponseBody result into Attributes for BAViewModel. A success goes through
 * useCase.extractAttributes, and the output is posted to getAttributesLiveData(). A failed result
 * and a mapping exception both reach getStringLiveData() as text, so observers of the attributes
 * see nothing on failure.
 */
package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class OcrResponseObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.OcrResponseBody>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.OcrResponseBody>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // A COCPApplicationException during mapping is posted as a message, so getAttributesLiveData()
                // receives nothing for that result.
                try {
                    viewModel.getAttributesLiveData().postValue(viewModel.useCase.extractAttributes(it.data))
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // The result's own message wins, and the wrapped error's message is the fallback.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
