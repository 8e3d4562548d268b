/*
 * One tariff row with its prices held as strings; isHeader defaults to false.
 */
package com.cyvobex.cart.data.models

data class TariffDetails(
    val name: String,
    val local: String,
    val std: String,
    val price: String,
    val isHeader: Boolean = false
)
