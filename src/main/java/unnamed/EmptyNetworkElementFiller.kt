/*
 * Maps a nearest-RSU response so that its network element list is never null or empty, changing
 * and returning the same response object.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement

object EmptyNetworkElementFiller : (NearestRSUResponse) -> NearestRSUResponse {
    override fun invoke(response: NearestRSUResponse): NearestRSUResponse {
        if (response.networkElementList == null ||
            response.networkElementList.isEmpty()

        ) {
            // A new list holding one element is assigned, with all six fields set to the same
            // fixed text. A non-empty list is left untouched.
            val filler = ArrayList<NetworkElement>()
            response.networkElementList = filler
            filler.add(
                NetworkElement(
                    neName = "YYY",
                    technology = "YYY",
                    speed = "YYY",
                    neDisplayName = "YYY",
                    address = "YYY",
                    rsu = "YYY"
                )
            )
        }
        return response
    }
}
