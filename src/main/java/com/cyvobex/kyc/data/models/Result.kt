/*
 * Gson-mapped response holding string-keyed Attribute entries and a free-form extraAttributes map,
 * inheriting from BaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; when Gson uses it,
 * absent keys leave empty maps.
 */
data class Result(
    @SerializedName("attributes")
    @Expose
    var attributes: HashMap<String, Attribute> = HashMap(),

    @SerializedName("extraAttributes")
    @Expose
    var extraAttributes: HashMap<String, Any> = HashMap()
) : BaseResponse() {

    /**
     * Defaults: empty value, zero scores, editable, and a colour with zero alpha in #AARRGGBB
     * form.
     */
    data class Attribute(
        @SerializedName("attributeValue")
        @Expose
        var attributeValue: String = "",

        @SerializedName("qrScan")
        @Expose
        var isQrScan: Boolean = false,

        @SerializedName("attributeScore")
        @Expose
        var attributeScore: Double = 0.0,

        @SerializedName("attributeThresholdScore")
        @Expose
        var attributeThresholdScore: Double = 0.0,

        @SerializedName("isEditable")
        @Expose
        var isEditable: Boolean = true,

        @SerializedName("attributeColour")
        @Expose
        var attributeColour: String = "#00000000",
    )
}
