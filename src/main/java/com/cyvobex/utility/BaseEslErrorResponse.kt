package com.cyvobex.utility

/**
 * [Response body for errors]
 */
data class BaseEslErrorResponse(

    val code: Int = 0,

    val description: String? = "",

    val exceptionMessage: String? = ""

)
