/*
 * Carries a message and a mobile number as a Parcelable, and Gson reads the JSON "message" field
 * into messageV2.
 */
package com.cyvobex.cart.data.models.createlead

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateLeadResponse(
    @SerializedName("message")
    @Expose
    var messageV2: String? = null,
    val mobileNo: String? = null
) : Parcelable
