/*
 * Holds a request that carries only one mutable, non-null interaction ID.
 */
package com.zalmevex.cocp.data.model.request

data class CABAAllowedRequest (
    var interactionId: String
)
