/*
 * Holds GST registration details in a data class where every field has a default, so a no-argument
 * instance can be built.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * Only tradeName is var and can change after construction; addharAddresses alone is nullable and
 * defaults to null, while the other fields default to non-null values.
 */
data class GSTDetailsResponse(
    val addharAddresses: List<AddharAddresse>? = null,
    val cityJurisdictional: String = "",
    val cityJurisdictionalCode: String = "",
    val ctb: String = "",
    val cxdt: String = "",
    val duty: String = "",
    val gstAddressDetails: GstAddressDetails = GstAddressDetails(),
    val gstin: String = "",
    val lastUpdate: String = "",
    val legalName: String = "",
    val nba: List<String> = ArrayList(),
    val ntr: String = "",
    val registrationDate: String = "",
    val stateJurisdictional: String = "",
    val stateJurisdictionalCode: String = "",
    val status: String = "",
    var tradeName: String = "",
    val isPartnership: Boolean = false
)
