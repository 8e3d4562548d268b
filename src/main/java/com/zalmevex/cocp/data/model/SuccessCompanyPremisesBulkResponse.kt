/*
 * Holds one company-premises record as plain values: location and contact strings, yes/no answers
 * kept as Booleans, a nested company details object and a list of image details.
 */
package com.zalmevex.cocp.data.model

/**
 * All 21 properties are non-null with no defaults, so each must be supplied; latitude, longitude
 * and the connection count are kept as strings.
 */
data class SuccessCompanyPremisesBulkResponse(
    val address: String,
    val addressPerRecord: Boolean,
    val channel: String,
    val companyDetails: CompanyCPDetails,
    val dateOfPremises: String,
    val designationPremises: String,
    val emailPremises: String,
    val imageDetails: List<ImageDetail>,
    val inspectionPeriodicId: String,
    val interactionId: String,
    val latitude: String,
    val linkToActiveMobileNo: Boolean,
    val longitude: String,
    val mobilePremises: String,
    val nameOfCompany: Boolean,
    val namePremises: String,
    val noOfConnection: String,
    val numberOfConnectionTaken: Boolean,
    val reason: String,
    val signatoryTypePremises: String,
    val reasonTypeSelected:String
)
