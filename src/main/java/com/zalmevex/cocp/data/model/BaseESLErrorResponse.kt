/*
 * Holds an error's code, description and exception message as non-null strings.
 */
package com.zalmevex.cocp.data.model

data class BaseESLErrorResponse(
    val code: String,
    val description: String,
    val exceptionMessage: String
)
