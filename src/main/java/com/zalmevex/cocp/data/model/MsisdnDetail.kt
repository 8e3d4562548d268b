/*
 * Holds one record of number, plan, customer, document, porting and address details as a Kotlin
 * data class, so equality, hashing and copy() cover every constructor property. Many properties
 * are var and can be changed after construction.
 */
package com.zalmevex.cocp.data.model

/**
 * Seven parameters have no default and must always be passed: isVanity, simDeliveredKDM,
 * isSuccess, vanity, cartSubItemAttributes, isPreBook and isSeries (the last two of these can be
 * null). Omitted strings default to "", but callers can still pass null. Changing a var alters
 * hashCode, which breaks lookups in hash-based collections.
 */
data class MsisdnDetail
(
	val isVanity:Boolean,
	val totalAmount:String?="",
	val vanityCode: String? = "",
	val viewIdAvailableNumber: String? = "",
	val viewIdSoftBlock: String? = "",
	val billPlanCode: String? = "",
	val billPlanName: String? = "",
	val connectionType: String? = "",
	val designation: String? = "",
	val firstName: String? = "",
	val lastName: String? = "",
	val msisdn: String? = "",
	val newServicesOpted: String? = "",
	val billPlanBrand: String? = "",
	val billPlanPrice: String? = "",
	val simDeliveredKDM:Boolean,
	val simNumber: String?="",
	var isSuccess:Boolean,
	val vanity:Boolean,
	val msisdnAlternateNumber: String? = "",
	var poiDocumentType: String? = "",
	var poiDocumentNo: String? = "",
	var poaDocumentType: String? = "",
	var poaDocumentNo: String? = "",
	var address: String? = "",
	var subPlanType: String? = "",
	var subPlanValue: String? = "",
	var previousOperatorId: String?= "",
	var upcGenerationDate: String?= "",
	var previousOperatorName: String?= "",
	var previousCircle: String?= "",
	var existingProduct: String?= "",
	var upcCode: String?= "",
	var donorLRN: String?= "",
	var cartSubItemAttributes: Map<String, String>?,
	val isPreBook: Boolean,
	var isSeries: Boolean?,
	var locality: String? = "",
	var houseNo: String? = "",
	var pinCode: String? = "",
	var state: String? = "",
	var streetAddress: String? = "",
	var city: String? = "",
	var landmark: String? = "",
	var msisdnStatus: String? = "",
	var emailId: String? = "",
	var alternateMobileNo: String? = ""
) {

}
