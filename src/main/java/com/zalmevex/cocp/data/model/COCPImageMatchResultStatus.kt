/*
 * Pairs a code with a message to report the status of an image match.
 */
package com.zalmevex.cocp.data.model

data class COCPImageMatchResultStatus(
    val code: String,
    val message: String
)
