/*
 * Carries an onboarding result together with customer identifiers between Android components.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only onBoardingResultStr can be changed after construction.
 */
@Parcelize
data class DbtBlock(
    var onBoardingResultStr: String,
    val userIdentifier: String,
    val userIdentifierType: String,
    val customerId: String,
    val referenceId: String
) : Parcelable
