/*
 * Groups many read-only values into one data class: mostly lists of strings, plus nested beans, a
 * map of country details and text fields, with equality, hashing and copy generated from every
 * property.
 */
package com.zalmevex.cocp.data.model

import java.util.HashMap

/**
 * Every property is non-null and has no default, so each must be supplied; retailerOtpTnc is typed
 * Any, and tncDeclarations uses java.util.HashMap rather than Kotlin's Map.
 */
data class SuccessResponseBean(
	val alternateNumberRelationTypes: List<String>,
	val careOfTags: List<String>,
	val circleLov: List<CircleLov>,
	val countryDetailsMap: Map<String, CountryDetailsMap>,
	val customerOtpTnc: String,
	val operatorBean: List<OperatorBean>,
	val operatorLov: List<OperatorLov>,
	val paymentModes: List<String>,
	val premiseReason: List<String>,
	val vanityWaiverReason: List<String>,
	val subPlanValues: List<String>,
	val relations: List<String>,
	val retailerOtpTnc: Any,
	val siebelMasterLOvs: SiebelMasterLOvs,
	val smsTemplatePOS: String,
	val smsTemplatePOSCOCP: String,
	val tncDeclarations: HashMap<String, String>,
	val visaList: List<Visa>,
	val b2bClassifcationList: List<String>,
	val billTypeList: List<String>,
	val btfly_b2b_bill_media_type: List<String>,
	val btfly_b2b_product: List<String>,
	val bill_frequency: List<String>,
	val btfly_b2b_req_payment_type: List<String>,
	val b2b_payment_method: List<String>,
	val b2b_vas: List<String>,
	val prefered_language: List<String>,
	val feedback: List<String>,
	val isDeDupe: Boolean,
)
