package unnamed

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.networking.helpers.ResponseResult

/**
 * The pincode check of the feasibility service (FeasibilityRepoImpl), as FeasibilityUseCases
 * calls it.
 */
interface FeasibilityRepo {
    suspend fun getPincodeDetails(
        pincode: String?,
        pincodeType: String?,
        productType: String?
    ): ResponseResult<DataStoreResult<PinCodeResponse>>
}
