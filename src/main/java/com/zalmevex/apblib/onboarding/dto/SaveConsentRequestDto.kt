/*
 * Consent-save request where every field is nullable and defaults to null, so callers set only
 * what they need.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.GenericRequestDTO

data class SaveConsentRequestDto(
    var actionType: String? = null,
    var consentFlag: String? = null,
    var contentId: String? = null,
    var custMsisdn: String? = null,
    var customerType: String? = null,
    var ucId: String? = null,
    var sessionId: String? = null
):GenericRequestDTO()
