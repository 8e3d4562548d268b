/*
 * Pairs a status code with its message, both held as strings.
 */
package com.zalmevex.cocp.data.model

data class UploadPhotoCocpModelStatus (
    val code: String,
    val message: String
    )
