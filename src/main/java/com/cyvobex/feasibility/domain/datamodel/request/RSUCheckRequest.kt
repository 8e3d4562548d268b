/*
 * Pairs a required RSU name with a required pincode.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class RSUCheckRequest(
    val rsuName: String,
    val pincode: String
)
