/*
 * Groups four nullable inputs for an inbox request; unlike the other models, it is not Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class InboxRequestParams(var msisdn:String?, var cafNumber:String?,
var agentId: String?,
var actionToBeTaken: String?)
