/*
 * Puts three repositories behind suspend calls for feasibility lookups: buildings with network
 * elements, nearest network elements, and nearest RSU by coordinates. Each repository result
 * passes through checkForDSLError from BaseCartUseCase before it is returned. The RSU result also
 * goes to checkAndMapResult with EmptyNetworkElementFiller as its mapper.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.networking.helpers.ResponseResult

class FeasibilityByRSUUseCase(
    private val nearestRSURepo: NearestRSURepo,
    private val networkElementRepo: NetworkElementRepo,
    private val buildingsAndNERepo: BuildingsAndNERepo
) : BaseCartUseCase() {

    /**
     * Arguments go by name where the repository's names differ: spId becomes productCode,
     * buildingId becomes agentType and isMobilityResidence becomes isBlackASP.
     */
    suspend fun getBuildingsAndNE(
        city: String,
        area: String,
        pincode: String,
        spId: String?,
        buildingId: String?,
        isMobilityResidence: Boolean
    ): ResponseResult<BuildingAndNEResponse> {
        // the repository's two flags between pincode and spId keep their defaults
        return checkForDSLError(
            buildingsAndNERepo.getNearestBuildingsAndNEs(
                city,
                area,
                pincode,
                productCode = spId, agentType = buildingId,
                isBlackASP = isMobilityResidence
            )
        )
    }

    suspend fun getNearestNE(
        city: String,
        area: String,
        pincode: String,
        lat: String?,
        lng: String?,
        spId: String?,
        buildingId: String?,
        isMobilityResidence: Boolean
    ): ResponseResult<NetworkElementResponse> {
        // Arguments are passed by position in this method's parameter order. lat, lng, spId and
        // buildingId are all String?, so reordering either signature would shift values without a
        // compile error.
        return checkForDSLError(
            networkElementRepo.getNearestNe(
                city,
                area,
                pincode,
                lat,
                lng,
                spId,
                buildingId,
                isMobilityResidence
            )
        )
    }

    suspend fun getRSUByCoordinates(
        circleId: String,
        cityId: String,
        locationLat: Double,
        locationLong: Double,
        spId: String?,
        buildingId: String?,
        isMobilityResidence: Boolean
    ): ResponseResult<NearestRSUResponse> {
        // EmptyNetworkElementFiller, a function from NearestRSUResponse to NearestRSUResponse, is
        // given to checkAndMapResult so that a mapped response carries at least one network
        // element.
        return checkAndMapResult(checkForDSLError(
            nearestRSURepo.getNearestRsuByCoordinates(
                circleId,
                cityId,
                locationLat,
                locationLong,
                spId,
                buildingId,
                isMobilityResidence
            )
        ), EmptyNetworkElementFiller)
    }
}
