/*
 * Groups CADetailsItem entries with a nullable existence flag and a text count.
 */
package com.zalmevex.cocp.data.model

data class CADetailsList(
        val isCAExists: Boolean?,
        val data: List<CADetailsItem>,
        val noOfCA: String
)
