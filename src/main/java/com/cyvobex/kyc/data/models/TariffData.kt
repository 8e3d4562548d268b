/*
 * Groups tariff details by category; each list is null when its key is absent.
 */
package com.cyvobex.kyc.data.models

data class TariffData(
    val voice: ArrayList<TariffDetails>?,
    val message: ArrayList<TariffDetails>?,
    val roaming: ArrayList<TariffDetails>?,
    val video: ArrayList<TariffDetails>?,
    val data: ArrayList<TariffDetails>?
)
