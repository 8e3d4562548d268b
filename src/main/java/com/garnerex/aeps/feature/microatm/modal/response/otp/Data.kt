/*
 * Holds the token payload of an OTP response; expiresIn is a non-null String, unlike the nullable
 * Long in the mpin Data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.otp

data class Data(
    val token: String?,
    val tokenType: String?,
    val expiresIn: String,
    val authChallengeURI: String?
)
