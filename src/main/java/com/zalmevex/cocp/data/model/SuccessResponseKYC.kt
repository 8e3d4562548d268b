/*
 * Groups PoiPoaDetailKYC image entries with pan and interaction id, all nullable and reassignable.
 */
package com.zalmevex.cocp.data.model

data class SuccessResponseKYC(
    var imageDetails: List<PoiPoaDetailKYC>?,
    var pan: String?,
    var interactionId: String?,
)
