/*
 * Holds every value of a company premises order in one immutable data class: contact and location
 * text, nested company, signatory, address and consent objects, string-keyed detail maps, and four
 * nullable yes/no flags.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.SignatoryDetails

/**
 * Every property is nullable with no default, so each caller must pass all of them and use null
 * where a value is absent; both maps are mutable HashMaps.
 */
data class CompanyPremisesOrderRequest(
    val konnectOrderId : String?,
    val inspectionPeriodicId : String?,
    val emailPremises : String?,
    val signatoryTypePremises : String?,
    val address: String?,
    val poiPoaDetails: HashMap<String, PoiPoaDetailsRequest>?,
    val signatoryDetails: HashMap<String, SignatoryDetails>?,
    val apkDetails: APKDetailsRequest?,
    val channel: String?,
    val companyDetails: CompanyDetails?,
    val addressDetails: List<AddressBean>?,
    val customerPosConsent: CustomerPosConsentRequest?,
    val dateOfPremises: String?,
    val interactionId: String?,
    val latitude : String?,
    val longitude:String?,
    val noOfConnection: String?,
    val addressPerRecord: Boolean?,
    val nameOfCompany: Boolean?,
    val numberOfConnectionTaken: Boolean?,
    val linkToActiveMobileNo: Boolean?,
    val namePremises : String?,
    val designationPremises : String?,
    val mobilePremises : String?,
    val annexureUrl : String?,
    val reasonTypeSelected : String?,
    val reason : String?,
    val agencyName : String?

)
