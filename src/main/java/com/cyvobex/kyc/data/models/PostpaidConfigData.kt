/*
 * Bundles lookup lists, keyed maps and text templates into one data class; the properties cannot
 * be reassigned, but the collections are mutable types whose contents holders can still change.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Generated equals and hashCode compare collection contents, so instances built from equal data
 * match.
 */
data class PostpaidConfigData(
    val circleLov: LinkedList<CircleData>,
    val operatorLov: ArrayList<OperatorBean>,
    val siebelMasterLOvs: HashMap<String, ArrayList<com.cyvobex.cart_common.domain.sharedmodels.CommonData>>,
    val countryDetailsMap: HashMap<String, CountryData>,
    val visaList: ArrayList<VisaData>,
    val alternateNumberRelationTypes: ArrayList<String>,
    val paymentModes: ArrayList<String>,
    val careOfTags: ArrayList<String>,
    val tncDeclarations: HashMap<String, String>,
    val smsTemplatePOS: String,
    val customerOtpTnc: String,
    val smsTemplateValidateMsisdn: String,
)
