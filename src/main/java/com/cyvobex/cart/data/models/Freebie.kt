/*
 * Holds one freebie item; every field has a default, so Freebie() builds one with null text fields
 * and zero counts.
 */
package com.cyvobex.cart.data.models

/**
 * maxAllocation, dispUnit and selectedCount default to 0, not null, so they always hold a number.
 */
data class Freebie(
    val group: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val itemCode: String? = null,
    val name: String? = null,
    val packType: String? = null,
    val maxAllocation: Int = 0,
    val dispPackType: String? = null,
    val dispUnit: Int = 0,
    val dispScale: String? = null,
    val dispName: String? = null,
    val vasChargeVal: String? = null,
    val exclusionList: List<String>? = null,
    val selectedCount: Int = 0,
    val boosterFreebieFlag: String? = null,
    val productLineType: String? = null
)
