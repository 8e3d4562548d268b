/*
 * Carries customer account details for a repush. Every field has a default, so an instance can be
 * built from any subset: strings default to empty, nested objects to null and flags to false.
 */
package com.zalmevex.cocp.data.model

data class CaRepushDetails(
    val addressDetails: CommonAddressData? = null,
    val caType: String? = "",
    val companyAccountNumber: String? = "",
    val customerAccountName: String? = "",
    val docNo: String? = "",
    val docType: String? = "",
    val governmentCompany: Boolean? = false,
    val interactionId: String? = "",
    val isGovernmentCompany: Boolean? = false,
    val noOfConnection: String? = "",
    val poiPoaDetails: PoiPoaDetailsResponse? = null,
    val repushCase : Boolean = false,
    val repush: Boolean = false,
    val caId: String? = "",
    val message: String?="",
    val caName: String? = "",
    val  placeOfIssue: String? = "",
    val  issueDate: String? = "",
    val  expiryDate: String? = ""
)
