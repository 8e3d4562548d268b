/*
 * Holds the outcome of one image upload as read from JSON: a transaction id, a link, three boolean
 * flags and optional face-check results grouped under faceAuthResults. The nested types map the
 * JSON keys of those results, and the body properties hold further upload details.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonImageUploadResult(
    val transactionId: String?,
    val url: String?,
    val is_FACE_MATCHED: Boolean,
    val is_UPLOADED: Boolean,
    val is_REVIEW_REQUIRED: Boolean,
    var status: String? = null,
    var faceAuthMessage: String? = null,

    @SerializedName("faceAuthResults")
    var faceAuthResults: CommonFaceAuthResults? = null,
) {
    /**
     * These are declared in the body, so equals, hashCode, toString and copy ignore them: two
     * results that differ only in docType compare equal.
     */
    var docType: String? = null
    var imagePath: String? = null
    var isAllImagesAttemptedToUpload = false
    var anchor: String? = null
    var imageType: String? = null

    data class CommonFaceAuthResults(
        @Expose
        @SerializedName("LIVENESS")
        var lIVENESS: COMMONLIVENESS? = null,

        @Expose
        @SerializedName("user.vs.user_uidai")
        var uidaiScore: CommonUserUidaiScore? = null,

        @Expose
        @SerializedName("user.vs.pos_uidai")
        var posUidaiScore: CommonUserUidaiScore? = null,
    )

    /**
     * This has the same three nullable strings as CommonUserUidaiScore, but it is a separate type.
     */
    data class COMMONLIVENESS(
        @Expose
        @SerializedName("imageType")
        var imageType: String? = null,

        @Expose
        @SerializedName("status")
        var status: String? = null,

        @Expose
        @SerializedName("faceAuthMessage")
        var faceAuthMessage: String? = null,
    )

    data class CommonUserUidaiScore(
        @Expose
        @SerializedName("imageType")
        var imageType: String? = null,

        @Expose
        @SerializedName("status")
        var status: String? = null,

        @Expose
        @SerializedName("faceAuthMessage")
        var faceAuthMessage: String? = null,
    )
}
