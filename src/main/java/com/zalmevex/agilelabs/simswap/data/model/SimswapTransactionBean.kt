package com.zalmevex.agilelabs.simswap.data.model

/**
 * Transaction block of the SIM swap CAF request. The journey never fills it, so it is sent empty
 * (null).
 */
class SimswapTransactionBean
