/*
 * Groups tariff rows by service category: voice, message, roaming, video and data, each of which
 * may be null.
 */
package com.cyvobex.cart.data.models

data class TariffData(
    val voice: ArrayList<TariffDetails>?,
    val message: ArrayList<TariffDetails>?,
    val roaming: ArrayList<TariffDetails>?,
    val video: ArrayList<TariffDetails>?,
    val data: ArrayList<TariffDetails>?
)
