/*
 * Immutable request of interactionId, lob and an imageSameAsPOA flag, all required.
 */
package com.zalmevex.reverification.model.facevalidation

data class FaceDedupeRequest(
    val interactionId: String,
    val imageSameAsPOA: Boolean,
    val lob: String,
)
