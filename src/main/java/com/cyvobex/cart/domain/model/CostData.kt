/*
 * Holds one named cost line with its value kept as text.
 */
package com.cyvobex.cart.domain.model

data class CostData(val name: String, val value: String)
