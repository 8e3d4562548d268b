/*
 * Checks a PinCodeCocpResponseBean result for BAViewModel with useCase.hasPinCodes and posts the
 * whole response to getPinCodeResultLiveData() only when that check is true. A failed result and a
 * COCPApplicationException from the check both post text to getStringLiveData().
 */
package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class PinCodeObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // When hasPinCodes returns false, nothing is posted anywhere, so no observer
                    // sees an update for that result.
                    if (viewModel.useCase.hasPinCodes(it.data)) {
                        viewModel.getPinCodeResultLiveData().postValue(it.data)
                    }
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
