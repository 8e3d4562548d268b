/*
 * Models the outcome of uploading one image: the constructor fields carry the server's upload and
 * face-match flags, and the nested classes mirror the faceAuthResults JSON through Gson's
 * SerializedName keys. Constructor fields without annotations use their property names, such as
 * is_FACE_MATCHED, as JSON keys.
 */
package com.cyvobex.numberpicker.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageUploadResult(
    val transactionId: String?,
    val url: String?,
    val is_FACE_MATCHED: Boolean,
    val is_UPLOADED: Boolean,
    val is_REVIEW_REQUIRED: Boolean,
    var faceAuthMessage : String? = null,
    @SerializedName("faceAuthResults")
    @Expose
    var faceAuthResults: FaceAuthResults? = null
) {
    /**
     * The body properties are not constructor parameters, so the data class's equals, hashCode,
     * toString and copy ignore them, and copy() resets them to their defaults.
     */
    var imagePath : String? = null
    var anchor: String? = null
    var imageType : String? = null
    var docType : String? = null
    var isAllImagesAttemptedToUpload: Boolean = false

    data class LIVENESS(
        @SerializedName("imageType")
        @Expose
        var imageType: String? = null,
        @SerializedName("status")
        @Expose
        var status: String? = null,
        @SerializedName("faceAuthMessage")
        @Expose
        var faceAuthMessage: String? = null
    )

    data class UserUidaiScore(
        @SerializedName("imageType")
        @Expose
        var imageType: String? = null,
        @SerializedName("status")
        @Expose
        var status: String? = null,
        @SerializedName("faceAuthMessage")
        @Expose
        var faceAuthMessage: String? = null
    )

    data class FaceAuthResults(
        @SerializedName("LIVENESS")
        @Expose
        var lIVENESS: LIVENESS? = null,
        @SerializedName("user.vs.user_uidai")
        @Expose
        var uidaiScore: UserUidaiScore? = null
    )
}
