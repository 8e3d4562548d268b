/*
 * Holds a request that groups company, payment, billing, APK, address and signatory sections.
 * Every section defaults to null, and signatory coordinator lists are keyed by string.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.CompanyCoordinatorItem

data class BussinessAccountCARequest(
     val companyPaymentDetails: CompanyPaymentBADetails? = null,
     val interactionId: String? = null,
     val companyDetails: CompanyBADetails? = null,
     val apkDetails: ApkBADetails? = null,
     val signatoryDetails: HashMap<String, List<CompanyCoordinatorItem>>? = null,
     val companyBillingDetails: CompanyBillingBADetails? = null,
     val addressDetails: List<AddressDetailsBADetails>? = null
)
