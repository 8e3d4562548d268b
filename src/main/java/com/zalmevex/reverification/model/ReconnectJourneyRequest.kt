/*
 * Carries msisdn, type and productType as mutable, nullable strings that default to empty.
 */
package com.zalmevex.reverification.model

data class ReconnectJourneyRequest(
    var msisdn: String? = "",
    var type: String? = "",
    var productType: String? = ""
)
