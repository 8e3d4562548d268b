/*
 * Holds three nullable strings, imageType, status and faceAuthMessage, all defaulting to null.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class ValidateFaceMatchResult(
    var imageType: String? = null,
    var status: String? = null,
    var faceAuthMessage: String? = null
)
