/*
 * Immutable validity-transfer figures held as Strings, where only errorMessage may be null.
 */
package com.cyvobex.numberpicker.data

data class P2pValidityTransferData(
    val amountPerMonth: String,
    val numberOfMonths: String,
    val remainingValidityDays: String,
    val disclaimer: String,
    val errorMessage: String?
)
