/*
 * Pairs a generic request-response data block with RequestParams as one request object.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapPaymentInstrumentRequest(
    var genericReqResData: GenericRequesResponsetData, var requestParams: RequestParams
)
