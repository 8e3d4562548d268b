/*
 * Bundles the DocList with request identifiers, three Boolean flags and a String-keyed
 * CountryDetailsMap lookup; no field has a default, so each must be supplied.
 */
package com.zalmevex.cocp.data.model

data class DocListsSuccessResponse(
    val docList: DocList,
    val interactionId: String,
    val isCAEditUnable: Boolean,
    val isPoaSameAsPoe: Boolean,
    val isPoeRequired: Boolean,
    val requestNo: String,
    val `timestampￌﾵ`: String,
    val countryDetailsMap: Map<String, CountryDetailsMap>
)
