/*
 * Error payload whose code defaults to 0 and whose texts default to empty.
 */
package com.zalmevex.reverification.model.pincode

data class BaseEslErrorResponse(
    val code: Int = 0,
    val description: String? = "",
    val exceptionMessage: String? = ""
)
