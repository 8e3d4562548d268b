/*
 * Gson request body that sends a customer's mobile number and masked card number under keys
 * matching their names.
 */
package com.garnerex.aeps.feature.microatm.modal.request.customerdetails

import com.google.gson.annotations.SerializedName

data class CustomerDetailsReq(
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("maskCardNo")
    val maskCardNo: String,
)
