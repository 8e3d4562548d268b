package com.cyvobex.numberpicker.data

internal data class GetNumbersRequest(
    val searchCriteriaType: String,
    val searchCriteriaValue: String,
    val storeId: String,
    val isPreBook: Boolean = false,
    val isVanity: String,
    val isFree: String
)
