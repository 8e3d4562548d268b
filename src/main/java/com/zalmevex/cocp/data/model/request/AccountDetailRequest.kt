/*
 * Carries GSTN, PAN and interaction ID; each may be null, but none has a default, so all three
 * must be passed.
 */
package com.zalmevex.cocp.data.model.request

data class AccountDetailRequest(
    val gstn: String?,
    val pan: String?,

    val interactionId: String?
)
