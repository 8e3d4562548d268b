/*
 * Pairs a State with optional message, a title and a reassignable requestId.
 */
package com.cyvobex.utility

data class GlobalState(
    val state: State,
    val message: String? = null,
    val title: String = "", // title of success/failure
    var requestId: String = "default"
)
