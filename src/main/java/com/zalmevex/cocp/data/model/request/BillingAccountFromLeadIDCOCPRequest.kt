/*
 * Carries a task ID and lead ID; both may be null, but neither has a default.
 */
package com.zalmevex.cocp.data.model.request

data class BillingAccountFromLeadIDCOCPRequest(
    val taskId: String?,
    val leadId: String?

)
