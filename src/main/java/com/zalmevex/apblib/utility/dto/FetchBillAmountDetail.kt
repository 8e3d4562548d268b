/*
 * Parcelable bill details whose JSON keys match the property names; every field is an optional
 * string defaulting to null.
 */
package com.zalmevex.apblib.utility.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchBillAmountDetail(

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("dueDate")
    val dueDate: String? = null,

    @SerializedName("billAmount")
    val billAmount: String? = null

): Parcelable
