/*
 * Runs each network call inside executeJob and hands the repository result to a handler object
 * through handleApiResult. That handler then writes the outcome back into one of this view model's
 * single-event LiveData fields. Successful payloads pass through useCase before they are posted,
 * and every failure ends up as a string in errorLiveData through postError. loadBusinessDetails
 * makes no call and posts the use case's list directly.
 */
package unnamed

import com.zalmevex.cocp.data.model.BusinessDetailItem
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.COCPCADetailsRequest
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest

class BusinessAccountViewModel(
        businessAccountCOCPRepo: CocpApiService,
        businessAccountUseCase: OcrResponseValidator,
        reserveNumberRepo: ReserveNumberRepository
) : BaseViewModel4() {
    private val repository = businessAccountCOCPRepo
    /**
     * Internal so the separate response handler classes can call the use case on this view model.
     */
    internal val useCase = businessAccountUseCase
    private val reserveNumberRepository = reserveNumberRepo
    val businessDetailsLiveData = SingleLiveEvent2<List<BusinessDetailItem>>()
    val successLiveData = SingleLiveEvent2<SuccessResponseBA>()
    val errorLiveData = SingleLiveEvent2<String?>()
    val pinCodeLiveData = SingleLiveEvent2<PinCodeCocpResponseBean>()
    val caDetailsLiveData = SingleLiveEvent2<COCPCADetailsResponse.FetchResponse>()
    /**
     * The account number is sent as caId. CADetailsResponseHandler delivers the result to
     * caDetailsLiveData or errorLiveData.
     */
    fun getCADetails(customerAccountNumber: String, interactionId: String) {
        val request = COCPCADetailsRequest(
                caId = customerAccountNumber,
                interactionId = interactionId
        )
        executeJob {
            repository.fetchCaDetails(request).handleApiResult(CADetailsResponseHandler(this@BusinessAccountViewModel))
        }
    }

    /**
     * A success posts to successLiveData, the same field saveBusinessAccountDetails uses, so
     * observers cannot tell the two calls apart by field alone.
     */
    fun fetchBADraft(kycDocumentCOCPRequest: KYCDocumentCOCPRequest) {
        executeJob {
            repository.submitKycDocument(kycDocumentCOCPRequest).handleApiResult(DraftResponseHandler(this@BusinessAccountViewModel))
        }
    }

    fun loadBusinessDetails() {
        businessDetailsLiveData?.postValue(useCase.getBusinessDetails())
    }

    fun saveBusinessAccountDetails(accountDetails: BussinessAccountCARequest) {
        executeJob {
            repository.submitBusinessAccount(accountDetails).handleApiResult(SaveAccountResponseHandler(this@BusinessAccountViewModel))
        }
    }

    /**
     * Shared error sink for every handler; a null message is posted unchanged.
     */
    fun postError(s: String?) {
        errorLiveData?.postValue(s)
    }

    /**
     * Goes through reserveNumberRepository rather than repository. The title travels into
     * PinCodeResponseHandler, which passes it with the response to useCase.applyPinCodeTitle.
     */
    fun sendPincodeRequest(request: PinCodeRequest?, title: String) {
        executeJob {
            reserveNumberRepository.sendPincodeRequest(request).handleApiResult(PinCodeResponseHandler(this@BusinessAccountViewModel, title))
        }
    }
}
