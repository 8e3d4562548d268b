/*
 * Holds nullable camera attributes that Gson fills in, with each @SerializedName mapping an
 * underscored JSON key onto its field.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.annotations.SerializedName

data class Meta constructor(

    @SerializedName("Camera_Name")
    var CameraName: String?,
    @SerializedName("Viewing_Angle")
    val ViewingAngle: String?,
    @SerializedName("Night_Vision")
    val NightVision: String?,
    val Tracking: String?,
    @SerializedName("Night_View")
    val NightView: String?,
    @SerializedName("Motion_Detection")
    val MotionDetection: String?,
    @SerializedName("Coverage")
    val Coverage: String?,
    @SerializedName("Communication")
    val Communication: String?,
    @SerializedName("Camera_Type")
    var CameraType: String?,
    @SerializedName("Legal_Entity")
    var LegalEntity: String?
)
