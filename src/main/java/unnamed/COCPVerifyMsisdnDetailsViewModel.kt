/*
 * Asks the repository to verify a customer number against a SIM number in viewModelScope and
 * returns a new ResultLiveData right away for the caller to observe.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalmevex.reverification.enduserverification.model.kycverification.VerifyMsisdnCOCPResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class COCPVerifyMsisdnDetailsViewModel(private val repo: COCPVerifyMsisdnRepo) :
    BaseViewModel() {

    fun fetchVerifyMsisdnDetails(
        customerNumber: String,
        simNumber: String
    ): ResultLiveData<VerifyMsisdnCOCPResponse> {
        showLoading()
        val liveData = ResultLiveData<VerifyMsisdnCOCPResponse>()
        viewModelScope.launch {
            handleResponse(
                repo.verifyMsisdnDetails(customerNumber, simNumber),
                {
                    showSuccess()
                    // A success response without a result still ends as an error, posting the
                    // status message or a generic one. showSuccess has already run by then.
                    it.result?.let { result ->
                        liveData.postValue(result)
                    }
                        ?: postError(
                            it.status?.message ?: "Something went wrong, please try again later"
                        )
                },
                {
                    postError(it.message)
                }
            )

        }


        return liveData
    }
}
