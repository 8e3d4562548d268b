/*
 * Holds four text fields for one tariff entry, with isHeader false unless the caller sets it.
 */
package com.cyvobex.kyc.data.models

data class TariffDetails(
    val name: String,
    val local: String,
    val std: String,
    val price: String,
    val isHeader: Boolean = false
)
