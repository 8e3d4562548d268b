/*
 * Holds every input of an order-creation request as one data-class value, grouping nested request
 * and model objects with plain strings, flags and string-keyed count maps.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.SignatoryDetails

/**
 * Every property except isAadhaar is nullable, so readers must handle absent values. The six var
 * properties can be reassigned after construction. Because equals and hashCode cover all
 * constructor properties, reassigning them changes equality and hash. billPlanCount nests a
 * mutable map whose Int counts may be null.
 */
data class COCPCreateOrderRequest(
    var poiPoaDetails: HashMap<String, PoiPoaDetailsRequest>?,
    var signatoryDetails: HashMap<String, SignatoryDetails>?,
    val companyDetails: CompanyDetails?,
    val billPlanCount: Map<String, MutableMap<String, Int?>>?,
    val connectionTypeCount: Map<String, Int?>?,
    val addressDetails: MutableList<AddressBean?>?,
    val apkDetails: APKDetailsRequest?,
    val customerPosConsent: CustomerPosConsentRequest?,
    val cafNumber: String?,
    val interactionId: String?,
    val validatedCount: String?,
    val typeOfCustomer: String?,
    val circleCode: String?,
    val agentLoadedBulk: String?,
    val bulkRequestId: String?,
    val channel: String?,
    val isAadhaar: Boolean,
    val newServicesOpted: MutableList<String?>?,
    var simDeliveryContactName: String?,
    var simDeliveryContactMobileNumber: String?,
    val evRejectedRepushCase: Boolean?,
    var isFetchBulkUpload: Boolean?,
    val isGovermentAuthorized: Boolean?,
    val operatorDetails: HashMap<String, String>?,
    val isKycDraft: Boolean?,
    val isSamePOA: Boolean?,
    val isSameSignPOA: Boolean?,
    val latitude: String?,
    val longitude: String?,
    val konnectId: String?,
    val type: String?,
    var reuseCustomerConsent: ReuseCustomerConsentRequest?,
)
