/*
 * Holds a mutable status code and message, both nullable and defaulting to null.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapStatus(var code: String? = null, var message: String? = null)
