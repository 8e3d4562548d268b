/*
 * Holds a company customer account's group, parent account, tax identifiers, address, service
 * zone, interaction id, device details and coordinates in one request object.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Only latitude and longitude are non-null and must always be passed; every other field accepts
 * null.
 */
data class CompanyCADetailsRequest(
        val groupName: String?,
        val groupId: String?,
        val customerAccountName: String?,
        val ParentAccountName: String?,
        val accountClass: String?,
        val pan: String?,
        val tin: String?,
        val tan: String?,
        val gst: String?,
        val uin: String?,
        val cin: String?,
        val locality: String?,
        val streetAddress1: String?,
        val streetAddress2: String?,
        val pincode: String?,
        val state: String?,
        val city: String?,
        val serviceZone: String?,
        val interactionId: String?,
        val apkDetails: APKDetails?,
        val latitude:String,
        val longitude:String

)
