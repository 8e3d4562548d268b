/*
 * Holds one coordinator's contact, address and personal details, with every field optional and
 * defaulting to null.
 */
package com.zalmevex.cocp.data.model

/**
 * The last five properties are var and can be set after construction; changing one also changes
 * equals and hashCode, which matters if an instance is held in a set or used as a map key.
 */
data class CompanyCoordinatorItem(
    val pincode: String? = null,
    val city: String? = null,
    val mobileNumber: String? = null,
    val addressType: String? = null,
    val streetAddress1: String? = null,
    val locality: String? = null,
    val streetAddress2: String? = null,
    val emailId: String? = null,
    val signatoryType: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val designation: String? = null,
    val state: String? = null,
    val betflyEbillFlag: String? = null,
    var primary: String? = null,
    var fatherName: String? = null,
    var gender: String? = null,
    var dateOfBirth: String? = null,
    var nationality: String? = null
)
