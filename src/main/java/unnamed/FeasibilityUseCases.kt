/*
 * Fetches pincode details through FeasibilityRepo, passes the result through checkForDSLError, and
 * returns either the error it yields or a fresh Success with the same data; serviceType is
 * "INSTALLAT" unless the caller passes one.
 */
package unnamed

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class FeasibilityUseCases(private val feasibilityRepo: FeasibilityRepo) :
    BaseCartUseCase() {
    suspend fun getPincodeDetails(
        pinCode: String,
        serviceType: String = "INSTALLAT",
        circleCode: String
    ): ResponseResult<PinCodeResponse> {
        val result = feasibilityRepo.getPincodeDetails(pinCode, serviceType, circleCode)
        return when (val res = checkForDSLError(result)) {
            is ResponseResult.Error -> res
            is ResponseResult.Success -> ResponseResult.Success(res.data)
        }
    }
}
