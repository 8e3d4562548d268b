/*
 * Company details where proofType alone is mutable; department and designation default to null.
 */
package com.cyvobex.kyc.data.models

data class CompanyDetails(
    val companyName: String,
    var proofType : String,
    val department: String? = null,
    val designation: String? = null
)
