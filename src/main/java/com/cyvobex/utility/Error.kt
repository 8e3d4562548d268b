package com.cyvobex.utility

/**
 * Custom wrapper class on errors
 */
data class Error(
        var errorMessage: String? = null, // error text/title
        val errorCode: String? = null // error code
)
