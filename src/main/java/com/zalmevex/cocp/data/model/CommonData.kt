/*
 * Pairs a document name with a validation type, both held as plain strings.
 */
package com.zalmevex.cocp.data.model

data class CommonData(
    val docName: String,
    val validationType: String
)
