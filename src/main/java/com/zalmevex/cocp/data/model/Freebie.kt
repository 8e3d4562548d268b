package com.zalmevex.cocp.data.model

/**
 * Freebie data class represents a free gift or offer included with a product.
 *
 * @property name The name or description of the freebie
 * @property productSubType The specific sub-type identifier of the product
 * @property productType The general category identifier of the product
 */
data class Freebie(
    val name: String,
    val productSubType: String,
    val productType: String
)
