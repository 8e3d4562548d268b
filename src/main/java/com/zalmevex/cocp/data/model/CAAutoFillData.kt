/*
 * Carries prefill values for a customer account form and implements Serializable so it can be
 * passed as one object. Most fields are nullable and mutable, with empty or false defaults.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class CAAutoFillData(
    var customerAccountName: String? = "",
    var noOfConnection: String? = "",
    var addressDetails: CASubmitResponse.CommonAddress? = null,
    var repushCase: Boolean? = false,
    val governmentCompany: Boolean? = false,
    var isGovernmentCompany: Boolean = false,
    val directorNames: ArrayList<String>,
    var directorName: String? = "",
    val delegateAuthority: Boolean? = false,
    var multiBAL: Boolean? = false,
    var isDelegateAuthority: Boolean? = false,
    val isMultiBA: Boolean? = false,
    var companyAccountNumber: String? = "",
    var multiBaIds: ArrayList<String>? = null,
    var poiPoaDetails: PoiPoaDetailsResponse? = null,
    var docDetails: CommonDocDetails? = null,
    var signatoryDetails: SignatoryDetailsResponse? = null
) : Serializable
