/*
 * Holds the details of one transaction, carried in the data part of a transaction response, as
 * text fields plus two numeric amounts.
 */
package com.garnerex.aeps.feature.microatm.modal.response.txn

/**
 * With no SerializedName annotations, Gson matches each JSON key to the exact property name, so
 * renaming a property changes the key it reads.
 */
data class Data(
    val customerName: String,
    val createdDateTime: String,
    val maskCardNo: String,
    val agentId: String,
    val terminalId: String,
    val tranId: String,
    val partnerId: String,
    val stan: String,
    val rrn: String,
    val tranType: String,
    val shopName: String,
    val shopLocation: String,
    val agentAcctNo: String,
    val cardAcptIdenCode: String,
    val issuerBankName: String,
    val emvChipData: String,
    val responseDesc: String,
    val orgRequestId: String,
    val accAvailbBalance: String,
    val amount: Double,
    val availableBalance: Double
)
