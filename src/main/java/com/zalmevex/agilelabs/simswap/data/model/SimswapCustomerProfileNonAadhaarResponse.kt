package com.zalmevex.agilelabs.simswap.data.model

/**
 * Customer Profile Non Aadhaar Response
 */
data class SimswapCustomerProfileNonAadhaarResponse(val result: SimswapCustomerProfileNonAadhaarResult?) :
    SimswapBaseResponse()
