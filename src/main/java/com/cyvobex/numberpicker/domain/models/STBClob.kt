/*
 * Only stbType and stbAddress must be given; the code fields default to empty strings and
 * addressGroup to null.
 */
package com.cyvobex.numberpicker.domain.models

data class STBClob(
    val stateCode: String = "",
    val stbCode: String = "",
    val stbType: String,
    val cityCode: String = "",
    val circleCode: String = "",
    val stbAddress: STBAddress,
    val addressGroup: String? = null
)
