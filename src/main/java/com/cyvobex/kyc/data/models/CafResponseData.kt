/*
 * Pairs nullable cafNumber and posCode strings so they are returned as one value.
 */
package com.cyvobex.kyc.data.models

data class CafResponseData(
    val cafNumber: String?,
    val posCode: String?
)
