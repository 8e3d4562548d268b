/*
 * Carries an optional error map alongside company, payment, billing, signatory and address details
 * in one response.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.AddressDetailsBADetails

/**
 * Every field defaults to null, so any subset may be present; signatoryDetails maps string keys to
 * lists of coordinator items.
 */
data class SuccessResponseBA(

    val errorMap: BaseESLErrorResponse? = null,
    val companyPaymentDetails: CompanyPaymentBADetails? = null,
    val interactionId: String? = null,
    val companyDetails: CompanyBADetails? = null,
    val apkDetails: ApkBADetails? = null,
    val signatoryDetails: HashMap<String, List<CompanyCoordinatorItem>>? = null,
    val companyBillingDetails: CompanyBillingBADetails? = null,
    val addressDetails: List<AddressDetailsBADetails>? = null
)
