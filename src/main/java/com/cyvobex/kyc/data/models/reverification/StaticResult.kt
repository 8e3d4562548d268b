/*
 * Wraps a nullable StaticResponse together with a nullable Status, both defaulting to null.
 */
package com.cyvobex.kyc.data.models.reverification

import com.cyvobex.utility.Status

data class StaticResult(
    val result: StaticResponse? = null,
    val status: Status? = null
)
