/*
 * Payload holding a token, its type, its expiry and a challenge URI, all kept as strings.
 */
package com.garnerex.aeps.feature.microatm.modal.response.biometric

data class Data(
    val token: String,
    val tokenType: String,
    val expiresIn: String,
    val authChallengeURI: String
)
