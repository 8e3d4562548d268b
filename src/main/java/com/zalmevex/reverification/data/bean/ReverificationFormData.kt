package com.zalmevex.reverification.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The transaction part of a re-verification or end-user KYC submission: the customer's number and
 * CAF, who and where the agent (POS) is, the journey and customer type, the PwD and foreign
 * national details. It travels as "txnBean" and comes back in a repush as "transactionData".
 */
@Keep
@Parcelize
class ReverificationFormData(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("cafNumber")
    var cafNumber: String? = null,
    @SerializedName("journey")
    var journey: String? = null,
    @SerializedName("interactionId")
    var interactionId: String? = null,
    @SerializedName("agentLapuNumber")
    var agentLapuNumber: String? = null,
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("posAgentName")
    var posAgentName: String? = null,
    @SerializedName("posAgentLoginId")
    var posAgentLoginId: String? = null,
    @SerializedName("posCode")
    var posCode: String? = null,
    @SerializedName("posName")
    var posName: String? = null,
    @SerializedName("posStreetAddress")
    var posStreetAddress: String? = null,
    @SerializedName("posCircleCode")
    var posCircleCode: String? = null,
    @SerializedName("posCircleName")
    var posCircleName: String? = null,
    @SerializedName("posOnboardingId")
    var posOnboardingId: String? = null,
    @SerializedName("fieldAgent")
    var fieldAgent: String? = null,
    @SerializedName("lob")
    var lob: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("customerType")
    var customerType: String? = null,
    @SerializedName("fn")
    var fn: Boolean? = null,
    @SerializedName("fnT")
    var fnT: Boolean? = null,
    @SerializedName("pwd")
    var pwd: Boolean? = null,
    @SerializedName("alternateNumber")
    var alternateNumber: String? = null,
    @SerializedName("isPoaSameAsPoi")
    var isPoaSameAsPoi: Boolean? = null,
    @SerializedName("isUpcExpired")
    var isUpcExpired: Boolean? = null,
    @SerializedName("visaType")
    var visaType: String? = null,
    @SerializedName("visaNumber")
    var visaNumber: String? = null,
    @SerializedName("visaExpiry")
    var visaExpiry: String? = null,
    @SerializedName("passportNumber")
    var passportNumber: String? = null,
    @SerializedName("passportValidTo")
    var passportValidTo: String? = null,
    @SerializedName("kycType")
    var kycType: String? = null,
    @SerializedName("roaming")
    var roaming: Boolean? = null,
    @SerializedName("dummyRoaming")
    var dummyRoaming: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("fieldStore")
    var fieldStore: String? = null,
    @SerializedName("custCircleCode")
    var custCircleCode: String? = null
) : Parcelable
