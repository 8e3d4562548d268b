/*
 * Fetches a lead's details from CartMainApi using the lead id, the journey flag and the
 * order-management system. The call runs inside the inherited fetchData, so callers receive a
 * ResponseResult wrapping a LeadDetailsResponse.
 */
package com.cyvobex.ecaf_cart.data

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import unnamed.LeadDetailsService

class FetchLeadRepositoryImpl constructor(
    gson: Gson,
    private val cartMainApi: CartMainApi
) : BaseRepository(gson = gson), LeadDetailsService {

    override suspend fun fetchLeadDetails(
        lcoBlackEnable: Boolean?,
        leadId: String,
        isAirtelFamilyJourney: String,
        omSystem: String?
    ): ResponseResult<LeadDetailsResponse> = fetchData {
        // lcoBlackEnable is passed as its own argument, while the other three inputs are bundled
        // into one LeadRequest.
        cartMainApi.fetchLeadByLeadId(
            lcoBlackEnable,
            LeadRequest(leadId, isAirtelFamilyJourney, omSystem)
        )
    }
}
