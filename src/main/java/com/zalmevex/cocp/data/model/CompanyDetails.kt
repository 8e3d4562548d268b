/*
 * Holds one company's registration, tax and billing account details as nullable strings plus a
 * nullable waiver flag, with no behaviour of its own.
 */
package com.zalmevex.cocp.data.model

/**
 * Name, PAN, GST, issue and waiver-document fields are var and can be edited in place; the CIN,
 * account, segment and waiver-flag fields are fixed at construction. Equals and hashCode use every
 * field.
 */
data class CompanyDetails(
    var organizationName: String?,
    var panNumber: String?,
    var gstNumber: String?,
    val billingAccountNumber: String?,
    val companyAccountNumber: String?,
    val cinNumber: String?,
    val payToBillingAccountNumber: String?,
    val parentBillingAccountNumber: String?,
    val accountSegment: String?,
    val rootAccountNumber: String?,
    val gst_waiver_check: Boolean?,
    var dateOfIssueGSTN: String?,
    var placeOfIssueGSTN: String?,
    var issuingAuthorityGSTN: String?,
    var dateOfIssuePAN: String?,
    var placeOfIssuePAN: String?,
    var issuingAuthorityPAN: String?,
    var gstWaiverDocNo: String?,
    var gstWaiverPlaceOfIssue: String?,
    var gstWaiverIssueDate: String?,
    var gstWaiverExpiryDate: String?
)
