/*
 * Mutable holder of two nullable strings, posCode and posName, both defaulting to null.
 */
package com.zalmevex.agilelabs.prepaid.model

data class WaterMarkBean (
        var posCode: String?=null,
        var posName: String?=null
)
