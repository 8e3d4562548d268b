/*
 * A single suspend lookup by address details, where every argument may be null, even
 * isLcoBlackEnabled. The response arrives as a ResponseResult around a DataStoreResult of
 * NetworkElementResponse.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Finds the network element nearest to an address. */
interface NetworkElementRepo {
    suspend fun getNearestNe(
        apiType: String?,
        city: String?,
        pincode: String?,
        address: String?,
        addressId: String?,
        productType: String?,
        agentType: String?,
        isLcoBlackEnabled: Boolean?,
    ): ResponseResult<DataStoreResult<NetworkElementResponse>>
}
