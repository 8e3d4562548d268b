/*
 * Models a Gson-serialized biometric request that pairs service, client and user identifiers and a
 * timestamp with a PidBlock and a Scope.
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so each value must be given.
 */
data class BioMetricDataReq(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("pidBlock")
    val pidBlock: PidBlock,
    @SerializedName("scope")
    val scope: Scope
)
