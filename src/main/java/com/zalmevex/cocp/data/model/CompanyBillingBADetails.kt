/*
 * Groups eleven billing fields as nullable Strings defaulting to null; dates and flags stay raw
 * text, so nothing checks their format on construction.
 */
package com.zalmevex.cocp.data.model

data class CompanyBillingBADetails(
    val taxException: String? = null,
    val billingMode: String? = null,
    val accountContractStartDate: String? = null,
    val billType: String? = null,
    val billFrequency: String? = null,
    val accountContractEndDate: String? = null,
    val billPreferredLanguage: String? = null,
    val billPaymentMethod: String? = null,
    val taxExceptionReason: String? = null,
    val valueAddedServiceDND: String? = null,
    val productType: String? = null
)
