/*
 * Pairs inspectionPeriodicId with interactionId as mutable, nullable fields in one request.
 */
package com.zalmevex.cocp.data.model.request

data class CompanyPremisesBulkRequest(
    var inspectionPeriodicId: String?, var interactionId: String?
)
