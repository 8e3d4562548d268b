/*
 * When a task fetch succeeds, stores the task as prepaid plan data and sets the EID from its clob.
 * It then replaces the plan data for KYC with a new object holding only the chosen number. After
 * that it either requests a CAF number or, for a repush, signals proceedLiveData directly. Errors
 * go to handleError.
 */
package unnamed

import android.util.Log
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.networking.helpers.ResponseResult

class PrepaidPlanTaskCallback(private val viewModel: KycViewModel) : (ResponseResult<Task>) -> Unit {
    override fun invoke(it: ResponseResult<Task>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.getFormDataDelegate().prerequisitePrepaidPlanData = it.data
                viewModel.setEid(it.data?.clob?.eid)
                Log.e("eidNumber2", viewModel.getCurrentEid() ?: "nulll")

                // Request type MNP, matched in any case, uses the ported number. Any other type,
                // or a null clob, takes the number from numberInfo, which may be null.
                val msisdn: String? = if (it.data?.clob?.requestType.equals("MNP", ignoreCase = true)) {
                    it.data?.clob?.mnpInfo?.number
                } else {
                    it.data?.clob?.numberInfo?.number
                }
                val kycDataObject = PrerequisitePlanDataForKyc().apply {
                    chosenMsisdn = msisdn
                }
                viewModel.getFormDataDelegate().prerequisitePlanDataForKyc = kycDataObject

                // The flag is read after the form data is updated, so a repush skips the CAF
                // request.
                if (!viewModel.getFormDataDelegate().isRepush) {
                    viewModel.requestCafNumber()
                } else {
                    viewModel.proceedLiveData.postValue(true)
                }
            }

            is ResponseResult.Error -> {
                val message = it.message ?: it.error?.message
                viewModel.handleError(java.lang.Exception(message))
            }
        }
    }
}
