/*
 * Holds optional billing settings as nullable strings, each defaulting to null.
 */
package com.zalmevex.cocp.data.model.request

data class CompanyBillingBADetails(
    val taxException: String?=null,
    val billingMode: String?=null,
    val accountContractStartDate: String?=null,
    val billType: String?=null,
    val billFrequency: String?=null,
    val accountContractEndDate: String?=null,
    val billPreferredLanguage: String?=null,
    val billPaymentMethod: String?=null,
    val taxExceptionReason: String?=null,
    val valueAddedServiceDND: String?=null,
    val productType: String?=null
)
