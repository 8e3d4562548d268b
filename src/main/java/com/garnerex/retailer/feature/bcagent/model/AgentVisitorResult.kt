/*
 * Holds one visitor feedback entry that Gson reads from a visitor list response, mapping each JSON
 * key onto a differently named Kotlin property.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

/**
 * The keys here differ from AgentVisitorRequest's, for example "rating" versus "starRating".
 */
data class AgentVisitorResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("createdTs")
    val createTs: String,
    @SerializedName("visitorName")
    val visitorName: String,
    @SerializedName("organisation")
    val organization: String,
    @SerializedName("designation")
    val designation: String,

    @SerializedName("visitorMsisdn")
    val visitorMsisdn: String,
    @SerializedName("employeedId")
    val employeeId: String,
    @SerializedName("retMsisdn")
    val retmsisdn: String,
    @SerializedName("othersEmployeeType")
    val specifyOther: String,
    @SerializedName("feedBack")
    val feedback: String
)
