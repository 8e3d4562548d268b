/*
 * Groups everything for a SIM swap CAF creation request into one mutable data class: nested beans
 * for payment, customer, transaction, documents, images, addresses, personal, MNP and similar
 * details, plus flat string flags and names.
 */
package com.zalmevex.agilelabs.simswap.data.model

/**
 * Every property is a var with a default, so a request can start empty and be filled step by step.
 * Most default to null, but documentList and declaration start as empty ArrayLists; declaration is
 * non-nullable, so callers can add to it without a null check. The generated copy() is shallow, so
 * a copy shares these lists with the original.
 */
data class SimswapCreateCAFRequest(
    var paymentRequestDetails: SimswapPaymentRequestDetails? = null,
    var custCircleName: String? = null,
    var documentList: List<SimswapDocumentDetails?>? = ArrayList(),
    var transactionBean: SimswapTransactionBean? = null,
    var existingCustomerProfileBean: SimswapCustomerDetails? = null,
    var transactionMasterRef: SimswapTransactionMasterRef? = null,
    var imagesBeanList: ArrayList<SimswapImagesBeanList>? = null,
    var addressBeanList: ArrayList<SimswapAddressBeanList?>? = null,
    var personalBean: SimswapPersonalBean? = null,
    var mnpDetailsBean: SimswapMnpDetailsBean? = null,
    var appReqParameter: SimswapAppReqParameter? = null,
    var foreignNationalBean: SimswapForeignNationalBean? = null,
    var ocrQrDataBean: SimswapOcrQrDataDto? = null,
    var simSwapBean: SimSwapBean? = null,
    var monetizationBean: SimswapMonetizationBean? = null,
    var npitBean: SimswapNpitBean? = null,
    var familyDetailBeanList: List<SimswapFamilyDetailBean?>? = null,
    var nonAadhaarFlag: String? = null,
    var posOnboardingId: String? = null,
    var isEkycVerified: String? = null,
    var custName: String? = null,
    var simswapEkycReason: String? = null,
    var declaration: MutableList<DeclarationBean?> = ArrayList(),
    var pre2postBean: Per2PostBean? = null,
    var simCategory: String? = null
)
