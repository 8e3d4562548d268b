/*
 * Holds one organisation id and name; BCAjentOrganizationDTO parses its list into these.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

data class BCAgentOrgResult(
    @SerializedName("organisationId")
    val id: String,
    @SerializedName("organisationName")
    val name: String
)
