/*
 * Pairs two non-null text values, ouName and name, for one entry.
 */
package com.zalmevex.cocp.data.model

data class CADetailsItem(
        val ouName: String,
        val name: String
)
