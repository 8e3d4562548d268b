/*
 * Stores the fetched plan data and its EID on the view model. It then decides whether a CAF number
 * must still be requested before the flow can proceed. A failure is passed to handleError as an
 * exception built from the message.
 */
package unnamed

import android.util.Log
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.networking.helpers.ResponseResult

class PrerequisitePlanCallback(private val viewModel: KycViewModel) : (ResponseResult<PrerequisitePlanDataForKyc>) -> Unit {
    override fun invoke(it: ResponseResult<PrerequisitePlanDataForKyc>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getFormDataDelegate().prerequisitePlanDataForKyc = it.data
                viewModel.setEid(it.data.eid)

                Log.e("eidNumber1", viewModel.getCurrentEid() ?: "nulll")
                if (!viewModel.getFormDataDelegate().isRepush) {
                    // A null or blank cafNumber triggers a request. Otherwise the received number
                    // is stored and the flow proceeds at once.
                    if (it.data.cafNumber.isNullOrBlank()) viewModel.requestCafNumber()
                    else {
                        viewModel.getFormDataDelegate().cafNumber = it.data.cafNumber
                        viewModel.proceedLiveData.postValue(true)
                    }
                } else viewModel.proceedLiveData.postValue(true)
            }

            is ResponseResult.Error -> {
                viewModel.handleError(java.lang.Exception(it.message ?: it.error?.message))
            }
        }
    }
}
