/*
 * Pairs an id and a name read from the "organisationId" and "organisationName" keys.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

data class BCAgentDesResult(
    @SerializedName("organisationId")
    val id: String,
    @SerializedName("organisationName")
    val name: String
)
