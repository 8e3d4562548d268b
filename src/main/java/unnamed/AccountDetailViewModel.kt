/*
 * Runs three network calls (loading account details, saving CA details and sending a pin code
 * request), each inside executeJob and handleApiResult, and turns each ResponseResult into a post
 * on one of four event holders that a screen observes. Successful account and save responses first
 * pass through the CocpResponseValidator, and any COCPApplicationException it throws becomes an
 * error message. Every failure path ends in _errorMessage, so one observer of getErrorMessage sees
 * errors from all three calls without knowing which call raised them.
 */
package unnamed

import com.zalmevex.cocp.data.model.AccountDetailResponseBean
import com.zalmevex.cocp.data.model.CompanyCADetailsResponse
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.AccountDetailRequest
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.helper.COCPApplicationException

class AccountDetailViewModel(
    private var companyAccountCocpRepo: CompanyAccountCocpRepo,
    private val reserveNumberRepo: ReserveNumberRepository,
    private val companyAccountCOCPUseCase: CocpResponseValidator
) : BaseViewModel4() {

    private val _companyDetailsRequest: SingleLiveEvent2<CompanyCADetailsRequest> =
        SingleLiveEvent2()
    private val _companyDetailsSaved: SingleLiveEvent2<Boolean> =
        SingleLiveEvent2()
    private val _pinCodeResponse: SingleLiveEvent2<PinCodeCocpResponseBean> = SingleLiveEvent2()
    private val _errorMessage: SingleLiveEvent2<String?> = SingleLiveEvent2()

    fun getErrorMessage(): SingleLiveEvent2<String?> = _errorMessage
    fun getCompanyDetailsRequest(): SingleLiveEvent2<CompanyCADetailsRequest> =
        _companyDetailsRequest
    fun getPinCodeResponse(): SingleLiveEvent2<PinCodeCocpResponseBean> = _pinCodeResponse
    fun getCompanyDetailsSaved(): SingleLiveEvent2<Boolean> = _companyDetailsSaved

    fun fetchCompanyDetailsRequest(companyCADetailsRequest: AccountDetailRequest) {
        executeJob {
            // The fetched bean is not posted as is: the validator's getAccountDetails converts it
            // into the CompanyCADetailsRequest that observers receive. If that conversion throws
            // COCPApplicationException, nothing is posted to the request event and only the error
            // message is sent.
            handleApiResult(companyAccountCocpRepo.fetchAccountDetail(companyCADetailsRequest)) {
                // The Error branch prefers the result's own message and falls back to the wrapped
                // error's message. If both are null, null is posted as the error.
                when (it) {
                    is ResponseResult.Success<AccountDetailResponseBean> -> {
                        try {
                            _companyDetailsRequest.postValue(
                                companyAccountCOCPUseCase.getAccountDetails(it.data)
                            )
                        } catch (e: COCPApplicationException) {
                            postError(e.message)
                        }
                    }
                    is ResponseResult.Error -> postError(
                        it.message
                            ?: it.error?.message
                    )
                }
            }
        }
    }

    fun saveCompanyCADetails(companyCADetailsRequest: CompanyCADetailsRequest) {
        executeJob {
            handleApiResult(companyAccountCocpRepo.saveCADetails(companyCADetailsRequest)) {
                when (it) {
                    is ResponseResult.Success<CompanyCADetailsResponse> -> {
                        try {
                            _companyDetailsSaved.postValue(
                                companyAccountCOCPUseCase.isCaDetailsValid(it.data)
                            )
                        } catch (e: COCPApplicationException) {
                            // Posting false before the error means an observer of the saved flag
                            // still gets an answer for this call when validation throws.
                            _companyDetailsSaved.postValue(false)
                            postError(e.message)
                        }
                    }

                    is ResponseResult.Error -> postError(
                        it.message
                            ?: it.error?.message
                    )
                }
            }
        }
    }

    /**
     * Shared by the failure paths of all three calls, and a null message is posted unchanged.
     */
    fun postError(message: String?) {
        _errorMessage.postValue(message)
    }

    fun sendPincodeRequest(request: PinCodeRequest?) {
        executeJob {
            handleApiResult(reserveNumberRepo.sendPincodeRequest(request)) {
                when (it) {
                    is ResponseResult.Success -> {
                        // Only status 200 in the body counts as success. Any other code, for
                        // example 400 in an otherwise successful result, posts the errorResponse's
                        // exceptionMessage directly, which is null when errorResponse is absent.
                        if (it.data.httpStatusCode == 200) {
                            _pinCodeResponse.postValue(it.data)
                        } else {
                            val errorResponse = it.data.errorResponse
                            _errorMessage.postValue(
                                errorResponse?.exceptionMessage
                            )
                        }

                    }
                    is ResponseResult.Error -> postError(
                        it.message
                            ?: it.error?.message
                    )
                }
            }
        }
    }
}
