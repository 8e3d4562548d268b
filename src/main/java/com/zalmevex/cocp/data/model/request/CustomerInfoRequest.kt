/*
 * Gathers the details of a customer request into one value object: signatories keyed by string,
 * company, addresses, APK details, location and verification flags.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.SignatoryDetails

/**
 * isAadhaar is the only property that cannot be null. productType is the only one with a default,
 * an empty string, so callers may omit it. signatoryDetails is the only var, so it can be replaced
 * after construction.
 */
data class CustomerInfoRequest(
    var signatoryDetails: HashMap<String, SignatoryDetails>?,
    val companyDetails: CompanyDetails?,
    val addressDetails: List<AddressBean>?,
    val apkDetails: APKDetailsRequest?,
    val cafNumber: String?,
    val interactionId: String?,
    val circleCode: String?,
    val agentLoadedBulk: String?,
    val bulkRequestId: String?,
    val channel: String?,
    val isAadhaar: Boolean,
    val evRejectedRepushCase: Boolean?,
    val isFetchBulkUpload: Boolean?,
    val isGovermentAuthorized: Boolean?,
    val operatorDetails: HashMap<String, String>?,
    val latitude: String?,
    val longitude: String?,
    val konnectId: String?,
    val customerType: String?,
    val billingAccountNumber: String?,
    val productType: String? = "",
    val mcaRequestId: String?,
    val mcaTimeStamp: String?,
    val isMcaVerified: Boolean?
)
