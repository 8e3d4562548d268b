/*
 * Requires non-null requestNo and msisdn, while interactionId and cafNumber may be null, and all
 * four are mutable.
 */
package com.zalmevex.cocp.data.model.request

data class ValidMsisdnNumberRequest (
    var requestNo: String,
    var interactionId: String?,
    var msisdn:String,
    var cafNumber:String?
)
