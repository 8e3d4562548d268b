package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Validates a pin code and returns its details. */
interface PinCodeApi {
    suspend fun fetchPinCodeDetails(
        pincode: String?,
        gstStateCode: String?,
        pincodeType: String?,
        productType: String?,
    ): ResponseResult<DataStoreResult<PinCodeResponse>>
}
