/*
 * Holds the token payload of an MPIN response (type, token and expiry), all nullable.
 */
package com.garnerex.aeps.feature.microatm.modal.response.mpin

data class Data(
    val tokenType: String? = null,
    val token: String? = null,
    val expiresIn: Long? = null
)
