/*
 * Holds one required interactionID String, which has no default and cannot be null.
 */
package com.zalmevex.cocp.data.model

data class CompanyCADetails(
    val interactionID: String
)
