/*
 * Pairs a posCode with a posName, both mutable and null by default.
 */
package com.zalmevex.reverification.model

data class WaterMarkBean(
    var posCode: String? = null,
    var posName: String? = null
)
