/*
 * Gson-mapped attribute carrying a value, a score and threshold, a QR-scan flag, an editable flag
 * and a display colour.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isEditable starts true while the other flags and scores start false or zero.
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
