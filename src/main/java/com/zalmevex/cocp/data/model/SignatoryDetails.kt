/*
 * Carries one signatory's identity, contact and document details; as a data class, its equality
 * and copy use all constructor fields.
 */
package com.zalmevex.cocp.data.model

/**
 * The first five fields are read-only and the rest can be reassigned; placeOfIssue and every field
 * after it may be null.
 */
data class SignatoryDetails(
    val name: String, val designation: String, val mobileNumber: String, val emailId: String, val signatoryType: String,
    var emailVerificationDate: String,
    var fatherName: String,
    var gender: String,
    var dateOfBirth: String,
    var nationality: String,
    var dateOfIssue: String,
    var placeOfIssue: String?,
    var issuingAuthority: String?,
    var proofType: String?,
    var documentId: String?,
    var oldContactNo: String?,
    var oldEmailId: String?,
    var firstName: String?,
    var lastName: String?
)
