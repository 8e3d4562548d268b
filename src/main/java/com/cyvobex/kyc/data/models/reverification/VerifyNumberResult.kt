/*
 * Pairs an optional Status with an optional result, and either may be null.
 */
package com.cyvobex.kyc.data.models.reverification

import com.cyvobex.utility.Status

data class VerifyNumberResult(val status: Status? = null, val result: VerifyNumberResultStatus? = null)
