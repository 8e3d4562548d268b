/*
 * Response metadata with a string code, a description and an integer status.
 */
package com.garnerex.aeps.feature.microatm.modal.response

data class Meta(
    val code: String,
    val description: String,
    val status: Int
)
