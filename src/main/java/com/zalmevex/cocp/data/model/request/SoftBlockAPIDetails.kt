/*
 * Holds one order's details for a request as a mutable data class: viewId, vanity and bill plan
 * fields, SIM and customer names, identity document numbers, address parts, previous operator
 * fields and image URLs. Being a data class, its equals, hashCode, copy and toString cover every
 * constructor property.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Parameters with defaults sit between required ones, so a positional call must still pass them;
 * named arguments let callers skip them. vanityWavierPercentage and vanityWaiverReason are
 * non-null Strings without defaults, so every caller must supply them.
 */
data class SoftBlockAPIDetails(
    var viewId: String?,
    var isVanity: Boolean,
    var vanityCode: String?,
    var totalAmount: String?,
    var billPlanCode: String?,
    var billPlanName: String?,
    var billPlanPrice: String?,
    var billPlanBrand: String?,
    var simNumber: String?,
    var firstName: String?,
    var lastName: String?,
    var designation: String?,
    var connectionType: String = "NCA",
    var newServicesOpted: String? = "COCP SIMs",
    var isSuccess: Boolean? = false,
    var simScanningStatus: String = "pending",
    var msisdnStatusMessage: String?,
    var simDeliveredKDM: Boolean? = false,
    var msisdnAlternateNumber:String?,
    var poiDocumentType: String?,
    var poiDocumentNo: String?,
    var poaDocumentType: String?,
    var poaDocumentNo: String?,
    var houseNo: String?,
    var previousOperatorId: String?,
    var upcGenerationDate: String?,
    var previousOperatorName: String?,
    var previousCircle: String?,
    var existingProduct: String?,
    var upcCode: String?,
    var donorLRN: String?,
    var subPlanType: String?,
    var subPlanValue: String?,
    var vanityWavierPercentage: String,
    var vanityWaiverReason: String,
    var isPrebook: Boolean?,
    var isSeries:Boolean?,
    var pinCode:String?,
    var streetAddress:String?,
    var locality:String?,
    var city:String?,
    var state:String?,
    var landmark:String?,
    var status:String?,
    var uuid:String?,
    var imageUrl:String? = null,
    var frontImageUrl:String? = null,
    var emailId:String? = "",
    var alternateMobileNo:String? = ""
)
