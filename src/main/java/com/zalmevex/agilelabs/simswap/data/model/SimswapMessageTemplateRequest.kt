/*
 * Holds six optional message template request values, each defaulting to null so any of them can
 * be omitted.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapMessageTemplateRequest(
    var productType: String? = null,
    var journeyType: String? = null,
    var appName: String? = null,
    var isjk10: Boolean? = null,
    var key: String? = null,
    var simType: String? = null
)
