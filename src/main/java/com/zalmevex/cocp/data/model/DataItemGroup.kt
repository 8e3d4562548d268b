/*
 * Pairs an ouName with a name, and either may be null.
 */
package com.zalmevex.cocp.data.model

data class DataItemGroup(
    val ouName: String? = null,
    val name: String? = null
)
