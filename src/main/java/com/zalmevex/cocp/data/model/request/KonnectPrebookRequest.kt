/*
 * Holds an optional konnect id and journey, both defaulting to null when omitted.
 */
package com.zalmevex.cocp.data.model.request

data class KonnectPrebookRequest(
    val konnectId : String? = null,
    val journey : String? = null
)
