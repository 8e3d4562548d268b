/*
 * Carries the fields of one request as a Kotlin data class. Its equality, hashCode, copy and
 * toString are therefore generated from every constructor property.
 */
package com.zalmevex.agilelab.ekyc.repo.model

/**
 * Only interactionId, language and deviceMeta are non-null. The last six properties default to
 * null, so callers may omit them. language, posOnboardingId, requesterNumber and those six are var
 * and can be reassigned after construction.
 */
data class EkycRequestData(
        val interactionId: String,
        var language: String,
        val uid: String?,
        val type: String?,
        val lob: String?,
        val userIdentifierType: String?,
        val residentConsent: String?,
        val terminalId: String?,
        val subAua: String?,
        val timestamp: String?,
        val pidBlock: String?,
        val Hmac: String?,
        val skey: String?,
        val certificateIdentifier: String?,
        val deviceMeta: DeviceMeta,
        val uses: Uses?,
        var posOnboardingId: String?,
        var requesterNumber: String?,
        var appName: String? = null,
        var deviceName: String? = null,
        var deviceModel: String? = null,
        var deviceSerialNumber: String? = null,
        var posName: String? = null,
        var posAddress: String? = null
)
