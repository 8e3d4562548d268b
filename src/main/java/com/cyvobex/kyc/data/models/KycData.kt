/*
 * Groups one KYC record into a single value: string identifiers, five required Boolean flags and
 * nullable nested detail sections, with equals, hashCode and copy generated over every property.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList

/**
 * The four trailing properties default to null so callers may omit them; uniquePosCode is the only
 * var, and kycProofs is a mutable ArrayList whose contents can change after construction.
 */
data class KycData(
    val interactionId: String?,
    val cafNumber: String?,
    val country: String?,
    val nationality: String?,
    val isPoiSameAsPoa: Boolean,
    val isLocalAddressSameAsPoa: Boolean,
    val isBillingAddressSameAsPoa: Boolean,
    val isBillingAddressSameAsInstallation: Boolean,
    val isInstallationAddressSameAsPoa: Boolean,
    val customerDetails: CustomerDetails?,
    val kycProofs: ArrayList<KycProofData>?,
    val refereeDetails: RefereeDetails?,
    val additionalDetails: AdditionalDetails?,
    val familyDetails: OtherConnectionsDetails?,
    val gstData: GstData?,
    val paymentModeDetails: PaymentModeDetails?,
    val fntData: FnFntData?,
    val companyDetails: CompanyDetails?,
    val isDNDActivated: Boolean? = null,
    val isPwd: Boolean? = null,
    val isAadhaar: Boolean? = null,
    var uniquePosCode: String? = null,
)
