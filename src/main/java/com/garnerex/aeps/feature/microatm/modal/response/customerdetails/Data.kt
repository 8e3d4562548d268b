/*
 * Holds a customer's name plus masked Aadhaar and card numbers, all non-null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.customerdetails

data class Data(
    val name: String,
    val maskAadhaarNo: String,
    val maskCardNo: String
)
