package com.garnerex.retailer.feature.myearnings.dto.commisionhistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One commission record: the transaction it was earned on, the commission and taxes on it, and
 * how and when it was paid out. tranAccuralFlag is "cr" for a credit and "dr" for a debit.
 * Serializable so a record can be handed to the details screen in an Intent.
 */
data class Content(
    @SerializedName("commId")
    val commId: Long? = null,
    @SerializedName("tranDate")
    val tranDate: String = "",
    @SerializedName("tranCategory")
    val tranCategory: String? = null,
    @SerializedName("tranAccuralFlag")
    val tranAccuralFlag: String? = null,
    @SerializedName("origTranaAmt")
    val origTranaAmt: Double? = null,
    @SerializedName("actorCommission")
    val actorCommission: Double? = null,
    @SerializedName("tds")
    val tds: String? = null,
    @SerializedName("ugstAmt")
    val ugstAmt: String? = null,
    @SerializedName("sgstAmt")
    val sgstAmt: String? = null,
    @SerializedName("cgstAmt")
    val cgstAmt: String? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("paymentDate")
    val paymentDate: String? = null,
    @SerializedName("payoutFrequency")
    val payoutFrequency: String? = null,
    @SerializedName("cbsTranId")
    val cbsTranId: String? = null,
    @SerializedName("paymentTranId")
    val paymentTranId: String? = null,
    @SerializedName("panNo")
    val panNo: String? = null,
    @SerializedName("gstNo")
    val gstNo: String? = null
) : Serializable
