/*
 * Customer fields, all nullable and null by default; only dob and alternateNumber can be
 * reassigned after construction.
 */
package com.cyvobex.kyc.data.models

data class CustomerDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    var dob: String? = null,
    val gender: String? = null,
    val relativeName: String? = null,
    var alternateNumber: String? = null,
    val alternateNumberType: String? = null,
    val emailId: String? = null
)
