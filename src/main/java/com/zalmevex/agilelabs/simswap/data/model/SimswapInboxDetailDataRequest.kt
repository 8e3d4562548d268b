/*
 * Groups the shared request data with inbox request parameters and is not Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapInboxDetailDataRequest(
    var genericReqResData: GenericRequesResponsetData?,
    var requestParams: InboxRequestParams?
)
