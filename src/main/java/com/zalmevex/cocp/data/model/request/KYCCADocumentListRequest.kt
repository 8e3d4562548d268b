/*
 * Combines a nullable list of PoiPoaDetailKYC entries with five nullable strings; there are no
 * defaults, so each must be passed.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.PoiPoaDetailKYC

data class KYCCADocumentListRequest(
    val poiPoaDetailList: List<PoiPoaDetailKYC>?,
    val interactionId: String?,
    val pan: String?,
    val type: String?,
    val konnectId: String?,
    val leadId: String?,
)
