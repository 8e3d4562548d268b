package com.zalmevex.reverification.model

/**
 * This class used to hold FamilyDetail Response
 */
data class FamilyDetailBean(
    var serialVersionUID: Long = 0L,
    var id: String? = null,
    var txnId: String? = null,
    var name: String? = null,
    var mobileNumber: String? = null,
    var relation: String? = null,
    var operator: String? = null
)
