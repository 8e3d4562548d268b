/*
 * Groups three non-null strings: panNumber, gstNumber and stateCode.
 */
package com.cyvobex.kyc.data.models

data class GstData(val panNumber: String, val gstNumber: String, val stateCode: String)
