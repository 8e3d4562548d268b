/*
 * Holds a request that pairs a nullable interaction ID with a nullable type string.
 */
package com.zalmevex.cocp.data.model.request

data class COCPBullkRequestBean(var interactionId: String?,
                                var type: String?)
