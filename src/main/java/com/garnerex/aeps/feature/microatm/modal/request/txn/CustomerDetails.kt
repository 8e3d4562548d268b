/*
 * Pairs a customer's mobile number with optional card details; JSON keys match the property names.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("mobileNo")
    val mobileNo: String? = null,
    @SerializedName("cardDetails")
    val cardDetails: CardDetails? = null
)
