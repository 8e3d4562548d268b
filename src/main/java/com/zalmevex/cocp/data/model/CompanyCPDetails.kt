/*
 * Groups a company's account numbers, segment, organization name and PAN as one immutable value;
 * none may be null.
 */
package com.zalmevex.cocp.data.model

data class CompanyCPDetails(
    val accountSegment: String,
    val billingAccountNumber: String,
    val companyAccountNumber: String,
    val organizationName: String,
    val panNumber: String,
    val parentBillingAccountNumber: String,
    val rootAccountNumber: String
)
