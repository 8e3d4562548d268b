/*
 * Bundles the shared generic request data with the parameters for a payment update.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapUpdatePaymentRequest(
    var genericReqResData: GenericRequesResponsetData,
    var requestParams: UpdatePaymentRequestParams
)
