package com.cyvobex.numberpicker.data

/**
 * Body of the Orion prepaid eSIM validation: requestNumber carries the eid, storeId the POS
 * number, and requestDatetime is epoch milliseconds.
 */
data class PrepaidEsimValidateRequest(
    val requestNumber: String,
    val interactionId: String?,
    val channel: String,
    val actionType: String,
    val isPortIn: String,
    val requestDatetime: Long,
    val requestuser: String,
    val circleId: String?,
    val simType: String,
    val storeId: String?,
    val mapId: String
)
