/*
 * Carries the identifiers for a company premises request.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Only interactionId and emailId must be non-null.
 */
data class CompanyPremisesRequest(

    val interactionId : String,
    val billingAccountNumber: String?,
    val organizationName: String?,
    val emailId: String,
    val inspectionPeriodicId: String?

)
