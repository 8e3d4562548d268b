/*
 * Card data for a micro ATM transaction request, kept as nullable strings that callers set after
 * construction.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

/**
 * Only customerName is in the constructor, so equals, hashCode, copy and toString ignore every
 * card field below.
 */
data class CardDetails(
    private val customerName: String? = null
) {
    var ksn: String? = null
    var posDataCode: String? = null
    var emvChipData: String? = null
    var pinData: String? = null
    var maskCardNo: String? = null
    var cardSequenceNumber: String? = null
    var cardNo: String? = null
    var cardExpDate: String? = null
    var track2Data: String? = null
    var entryMode: String? = null
    var serviceConditionCode: String? = null
}
