package com.zalmevex.cocp.data.model.request

/**
 * Searches the numbers that can be reserved for a COCP order: free or vanity numbers, of a series
 * or starting with given digits, matching searchValue, within a number group.
 */
data class GetNumbersRequestBean(
    var groupId: String?,
    var searchValue: String?,
    var vanity: String?,
    var free: String?,
    var notReqAll: Boolean,
    var series: String?,
    var startChar: String?
)
