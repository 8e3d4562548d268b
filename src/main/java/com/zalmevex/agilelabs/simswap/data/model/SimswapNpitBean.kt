/*
 * Holds a subscriber's circle, type, name, date of birth and bill details, read from and written
 * to JSON under the keys given in @SerializedName, and passed between Android components as a
 * Parcelable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimswapNpitBean(
    @SerializedName("circle") @Expose var circle: String? = null,
    @SerializedName("subscriberType") var subscriberType: String? = null,
    @SerializedName("fname") var fname: String? = "",
    @SerializedName("mname") var mname: String? = "",
    @SerializedName("lname") var lname: String? = "",
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("accountNumber") var accountNumber: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("dueDate") var dueDate: String? = null,
    @SerializedName("billDate") var billDate: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null
) : Parcelable
