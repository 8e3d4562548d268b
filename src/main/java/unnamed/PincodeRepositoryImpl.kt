/*
 * Looks up pincode details by packing the four optional query values into one JSON request and
 * passing it to the pincode data store, with the call wrapped by the base repository's fetchData
 * into a ResponseResult.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class PincodeRepositoryImpl(
    private val pincodeDetailStore: PinCodeDataStore,

    gson: Gson): BaseRepository(gson), PinCodeApi{
    override suspend fun fetchPinCodeDetails(
        pincode: String?,
        gstStateCode: String?,
        pincodeType: String?,
        productType: String?
    ): ResponseResult<DataStoreResult<PinCodeResponse>> {
        // Null arguments are still added, as JSON nulls, so the store receives every key even when
        // some have no value.
        val requestObject = JsonObject()
        requestObject.addProperty("pincode", pincode)
        requestObject.addProperty("gstStateCode", gstStateCode)
        requestObject.addProperty("pincodeType", pincodeType)
        requestObject.addProperty("productType", productType)

        return fetchData {
            pincodeDetailStore.getDataFromSource(requestObject)
        }
    }

}
