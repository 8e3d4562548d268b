/*
 * Pairs a State value with an optional message that defaults to null when omitted.
 */
package com.zalmevex.cocp.data.model

data class GlobalState(
    val state: State,
    val message: String? = null
)
