/*
 * Carries the outcome of one image upload: a transaction id, a URL, three status flags, and
 * optional face-auth details whose nested fields Gson maps from the named JSON keys. Only
 * faceAuthResults and the nested classes' fields carry Expose and SerializedName; the other
 * constructor properties have no annotations.
 */
package com.cyvobex.kyc.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageUploadResult(
    val transactionId: String?,
    val url: String?,
    val is_FACE_MATCHED: Boolean,
    val is_UPLOADED: Boolean,
    val is_REVIEW_REQUIRED: Boolean,
    var faceAuthMessage: String? = null,
    @Expose
    @SerializedName("faceAuthResults")
    var faceAuthResults: FaceAuthResults? = null
) {
    /**
     * These properties are declared in the body, not the primary constructor, so the generated
     * equals, hashCode, toString and copy ignore them.
     */
    var docType: String? = null
    var imageType: String? = null
    var anchor: String? = null
    var imagePath: String? = null
    var isAllImagesAttemptedToUpload: Boolean = false

    /**
     * Gson reads "user.vs.user_uidai" as one literal JSON key, not as a nested path.
     */
    data class FaceAuthResults(
        @Expose
        @SerializedName("LIVENESS")
        var lIVENESS: LIVENESS? = null,
        @Expose
        @SerializedName("user.vs.user_uidai")
        var uidaiScore: UserUidaiScore? = null
    )

    /**
     * LIVENESS and UserUidaiScore declare the same three fields under the same JSON names.
     */
    data class LIVENESS(
        @Expose
        @SerializedName("imageType")
        var imageType: String? = null,
        @Expose
        @SerializedName("status")
        var status: String? = null,
        @Expose
        @SerializedName("faceAuthMessage")
        var faceAuthMessage: String? = null
    )

    data class UserUidaiScore(
        @Expose
        @SerializedName("imageType")
        var imageType: String? = null,
        @Expose
        @SerializedName("status")
        var status: String? = null,
        @Expose
        @SerializedName("faceAuthMessage")
        var faceAuthMessage: String? = null
    )
}
