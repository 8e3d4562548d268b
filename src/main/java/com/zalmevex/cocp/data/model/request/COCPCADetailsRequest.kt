/*
 * Holds a caId and an interactionId, both required non-null strings.
 */
package com.zalmevex.cocp.data.model.request

data class COCPCADetailsRequest(
    val caId : String ,
    val interactionId: String
)
