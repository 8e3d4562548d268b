/*
 * Holds a customer's declaration about multiple connections: yearly incomes, the reason for them,
 * family entries and family consent.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.kyc.domain.models.KycFamily

import java.util.ArrayList

/**
 * Every field except familyConsent must be passed explicitly, even when null; familyConsent
 * defaults to true.
 */
data class OtherConnectionsDetails(
    val hasMultipleConnection: Boolean,
    val individualYearlyIncome: String?,
    val familyYearlyIncome: String?,
    val reasonForMultipleCon: String?,
    val kycFamilies: ArrayList<KycFamily>?,
    val familyConsent: Boolean = true,
)
