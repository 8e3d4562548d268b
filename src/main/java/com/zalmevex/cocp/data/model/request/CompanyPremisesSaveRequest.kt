/*
 * Read-only value holder for a premises save request; as a data class it gets value-based
 * equality, copy and toString.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Only namepemises, designationpemises and mobilepemises must be non-null; every other property
 * accepts null.
 */
data class CompanyPremisesSaveRequest (
    val signatoryTypeSelected: String?,
    val emailid : String ?,
    val addresspemises: String?,
    val addressPerRecord: Boolean?,
    val companyName: Boolean ?,
    val numberConnection: Boolean ?,
    val mobileLink: Boolean?,
    val namepemises: String,
    val designationpemises: String,
    val mobilepemises: String,
    val nofOfConnectionToken: String?,
    val name: String?,
    val address: String?,
    val date: String?
)
