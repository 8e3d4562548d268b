package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Looks up the buildings and network elements served by one RSU. */
interface BuildingsAndNERepo {
    suspend fun getNearestBuildingsAndNEs(
        rsu: String,
        city: String,
        pincode: String,
        isRsuWiseAddressReq: Boolean = true,
        isRsuWiseNEReq: Boolean = true,
        productCode: String?,
        agentType: String?,
        isBlackASP: Boolean,
    ): ResponseResult<DataStoreResult<BuildingAndNEResponse>>
}
