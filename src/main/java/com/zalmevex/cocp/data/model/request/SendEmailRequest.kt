/*
 * Carries email-sending details for a signatory, with interaction, bulk request, organization and
 * CAF identifiers.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Every property is a nullable var, so any can stay null or change after construction.
 */
data class SendEmailRequest(
    var signatoryType: String?,
    var interactionId: String?,
    var bulkRequestId: String?,
    var signatoryEmailId: String?,
    var evRejectedRepushCase: Boolean?,
    var isFetchBulkUpload: Boolean?,
    var organizationName: String?,
    var cafNumber: String?
)
