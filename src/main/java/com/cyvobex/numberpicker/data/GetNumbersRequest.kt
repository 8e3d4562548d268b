/*
 * Holds search criteria, store, prefix and claim numbers; only isPreBook has a default, false.
 */
package com.cyvobex.numberpicker.data

data class GetNumbersRequest(
    val searchCriteriaType: String,
    val searchCriteriaValue: String,
    val storeId: String,
    val isPreBook: Boolean = false,
    val nptPrefix: String,
    val claimNumbers: String
)
