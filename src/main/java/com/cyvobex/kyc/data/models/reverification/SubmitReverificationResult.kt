/*
 * Pairs a nullable string result with a nullable Status, both defaulting to null.
 */
package com.cyvobex.kyc.data.models.reverification

import com.cyvobex.utility.Status

data class SubmitReverificationResult(
    val result: String? = null,
    val status: Status? = null,
)
