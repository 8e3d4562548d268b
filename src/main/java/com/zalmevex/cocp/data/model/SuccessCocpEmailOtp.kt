/*
 * Holds a single backend flag from a successful email OTP reply.
 */
package com.zalmevex.cocp.data.model

data class SuccessCocpEmailOtp(
    val backend: Boolean
)
