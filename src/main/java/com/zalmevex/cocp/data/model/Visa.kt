/*
 * Holds one visaType string alongside a list of customertype strings.
 */
package com.zalmevex.cocp.data.model

data class Visa(
    val customertype: List<String>,
    val visaType: String
)
