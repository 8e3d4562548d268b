/*
 * Pairs a non-null status code string with its message text.
 */
package com.zalmevex.cocp.data.model

data class Status(
    val code: String,
    val message: String
)
