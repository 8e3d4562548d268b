/*
 * Groups the fields of a SIM delivery success response into one record: identifiers, connection
 * and plan lists, signatory, proof and image maps keyed by string, consent, and flags. Nothing
 * here validates or links the fields.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest

import java.util.ArrayList
import java.util.HashMap

/**
 * All 19 properties are var and have no defaults, so every argument, including nulls, must be
 * passed. The generated copy() is shallow, so copies share the same lists and maps.
 */
data class SimDeliverySuccessResponse(
    var cafNumber: String,
    var connectionDetails: List<MsisdnDetail>,
    var interactionId: String,
    var isFetchBulkUpload: Boolean,
    var leadId: String,
    var servicesOpted: String,
    var noOfConnection: String,
    var plansuccessResponse: ArrayList<COCPMyplanBean>,
    var signatoryDetails:  HashMap<String,SignatoryDetails>?,
    var simDeliveryContactName:String?,
    var simDeliveryContactMobileNumber: String?,
    var proofSignatoryType: String?,
    var name: String?,
    var isSamePOA: Boolean?,
    var isSameSignPOA: Boolean?,
    var poiPoaDetails: HashMap< String, PoiPoaDetailsRequest>?,
    var imagesDetails: HashMap<String, List<ImageDetails>>?,
    var reuseCustomerConsent: ReuseCustomerConsentRequest?,
    var isGstWaiverCheck: Boolean?


)
