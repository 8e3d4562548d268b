/*
 * Holds one family member's details as mutable, nullable fields, all defaulting to null.
 */
package com.android.postpaid_jk.beans

data class FamilyDetailBean(
    var id: String? = null,
    var txnId: String? = null,
    var name: String? = null,
    var mobileNumber: String? = null,
    var relation: String? = null,
    var operator: String? = null
)
