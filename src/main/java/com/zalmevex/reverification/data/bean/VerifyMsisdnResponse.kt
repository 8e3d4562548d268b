package com.zalmevex.reverification.data.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Represents the response of an msisdn verification.
 *
 * Contains details about the customer's verification status and personal information.
 *
 * @property reverificationStatus The status of the re-verification process
 * @property customerName The name of the customer
 * @property cafNumber The CAF number associated with the customer
 * @property journey The customer journey type
 * @property product The product type of the customer's subscription
 * @property customerCircle The circle/region of the customer
 * @property isRoaming Whether the customer is currently roaming
 * @property message Any additional message from the API response
 */
@Parcelize
data class VerifyMsisdnResponse(
    @SerializedName("reverificationStatus")
    var reverificationStatus: String? = null,
    @SerializedName("customerName")
    var customerName: String? = null,
    @SerializedName("cafNumber")
    var cafNumber: String? = null,
    @SerializedName("journey")
    var journey: String? = null,
    @SerializedName("product")
    var product: String? = null,
    @SerializedName("customerCircle")
    var customerCircle: String? = null,
    @SerializedName("roaming")
    var isRoaming: Boolean? = false,
    @SerializedName("message")
    var message: String? = null
) : Parcelable
