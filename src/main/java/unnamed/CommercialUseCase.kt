/*
 * Groups the GST-number lookup, task reopening and pin-code lookup behind one use case, handing
 * each to a repository or to another use case. Only the GST result passes through checkForDSLError
 * from BaseCartUseCase. The other two results are returned as they come.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.repository.GSTRepository
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.networking.helpers.ResponseResult

class CommercialUseCase (
    private val gstRepository  : GSTRepository,
    private val pincodeDetailsUseCase: PincodeDetailsUseCase,
    private val reOpenTaskUseCase: ReOpenTaskUseCase
) : BaseCartUseCase(){

    suspend fun getGSTDetails(gstNumber: String) : ResponseResult<GSTDetailsResponse> =
        checkForDSLError(gstRepository.getGSTDetails(gstNumber))

    suspend fun reOpenTask(pageStatus: String, remark: String) : ResponseResult<Any> =
        reOpenTaskUseCase.reOpenTask(pageStatus , remark)

    /**
     * The defaults, a null smartCode and process "INSTALLAT", are passed on unchanged.
     */
    suspend fun getPincodeDetails(pin_code: String?,
                                  smartCode: String?=null,
                                  process : String = "INSTALLAT") :
            ResponseResult<PinCodeDetails> {
        return pincodeDetailsUseCase.getPincodeDetails(pin_code, smartCode, process)
    }


}
