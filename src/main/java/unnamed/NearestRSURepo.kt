/*
 * A single suspend lookup that takes a city, a pincode, coordinates and agent details. The answer
 * comes back as a ResponseResult wrapping a DataStoreResult of NearestRSUResponse.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Finds the RSU nearest to a point. */
interface NearestRSURepo {
    suspend fun getNearestRsuByCoordinates(
        city: String?,
        pincode: String?,
        latitude: Double,
        longitude: Double,
        productType: String?,
        agentType: String?,
        isLcoBlackEnabled: Boolean,
    ): ResponseResult<DataStoreResult<NearestRSUResponse>>
}
