/*
 * Asks the pin code service to validate a pincode by sending pincode, pincodeType and productType
 * together as one JSON object, with the call wrapped in BaseRepository's fetchData.
 */
package unnamed

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class FeasibilityRepoImpl(
    private val feasibilityApi: PinCodeService,
    gson: Gson
) : FeasibilityRepo, BaseRepository(gson) {

    override suspend fun getPincodeDetails(
        pincode: String?,
        pincodeType: String?,
        productType: String?
    ): ResponseResult<DataStoreResult<PinCodeResponse>> {
        return fetchData {
            val jsonObject = JsonObject()
            // Gson's addProperty stores a null argument as JSON null, so absent values are still
            // sent as keys.
            jsonObject.addProperty("pincode", pincode)
            jsonObject.addProperty("pincodeType", pincodeType)
            jsonObject.addProperty("productType", productType)
            feasibilityApi.validatePincode(jsonObject)
        }
    }
}
