/*
 * Groups cafNumber, interactionId, requestNo and lob as nullable values with no defaults, so every
 * argument must be given, even as null.
 */
package com.zalmevex.cocp.data.model.request

data class EmailOtpVerifiedRequest(val cafNumber: String?,
                                   val interactionId: String?,
                                   val requestNo: String?,
                                   val lob: String?
)
