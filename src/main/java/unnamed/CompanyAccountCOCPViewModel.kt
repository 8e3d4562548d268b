/*
 * Sends group-name and GST/PAN validation requests through the repository inside executeJob, then
 * turns each ResponseResult into values on three event holders that observers read. A Success body
 * goes to the validator, and either its result or a thrown COCPApplicationException decides what
 * is posted. An Error posts its own message, falling back to the nested error's message. Both
 * flows share errorMessage, so that value alone does not show which request failed.
 */
package unnamed

import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.GroupNameRequest
import com.zalmevex.cocp.data.model.request.ValidateGSTPANRequest
import com.zalmevex.cocp.helper.COCPApplicationException

class CompanyAccountCOCPViewModel(
    private var companyAccountCocpRepo: CompanyAccountCocpRepo,
    private val companyAccountCOCPUseCase: CocpResponseValidator,
) : BaseViewModel4() {


    val errorMessage = SingleLiveEvent2<String?>()
    val groupNameList = SingleLiveEvent2<ArrayList<String>>()
    val validFlag = SingleLiveEvent2<Boolean>()

    /**
     * secondaryValue is forwarded as is, so a null reaches GroupNameRequest unchanged.
     */
    fun createGroupName(groupName: String, secondaryValue: String?) {
        val request = GroupNameRequest(groupName,secondaryValue)
        executeJob {
            val result = companyAccountCocpRepo.createGroupName(request)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        try {
                            // If getGroupNames throws COCPApplicationException, groupNameList gets
                            // no new value and only the message is posted.
                            groupNameList.postValue(companyAccountCOCPUseCase.getGroupNames(it.data))
                        } catch (e: COCPApplicationException) {
                            postErrorMessage(e.message)
                        }

                    }
                    is ResponseResult.Error -> {
                        // When both message and error?.message are null, a null is posted to
                        // errorMessage.
                        postErrorMessage(it.message ?: it.error?.message)
                    }
                }
            }
        }
    }

    fun validateGSTPANDetails(gstin: String?, panNo: String?,foreignCompany:String?) {
        // The argument order changes here: the request takes panNo first, then gstin, then
        // foreignCompany.
        val request = ValidateGSTPANRequest(panNo,gstin,foreignCompany)
        executeJob {
            val result = companyAccountCocpRepo.validateGSTPAN(request)
            handleApiResult(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        // When isCaNotExists returns false, validFlag is posted as false.
                        try {
                            validFlag.postValue(companyAccountCOCPUseCase.isCaNotExists(it.data))
                        } catch (e: COCPApplicationException) {
                            // A validator failure still posts false, and does so before the error
                            // message, so validFlag receives a value in every Success outcome.
                            validFlag.postValue(false)
                            postErrorMessage(e.message)
                        }
                    }
                    is ResponseResult.Error -> {
                      postErrorMessage(it.message ?: it.error?.message)
                    }
                }
            }
        }

    }
    /**
     * Both flows post through this method, and a null msg is posted unchanged.
     */
    fun postErrorMessage(msg: String?) {
        errorMessage.postValue(msg)
    }

}
