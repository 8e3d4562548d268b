/*
 * Carries Aadhar KYC auth fields that Gson reads from matching JSON keys and that Android can pass
 * between components as a Parcelable.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The photo field has no default and may be null, while every other field defaults to an empty
 * string.
 */
@Parcelize
data class AadharKycAuthData (@SerializedName("firstName")var firstName: String="", @SerializedName("lastName")var lastName: String="",@SerializedName("pinCode")var pinCode :String ="",@SerializedName("dateOfBirth")var dateOfBirth :String ="",
                                @SerializedName("photo")var photo: String?) :Parcelable
