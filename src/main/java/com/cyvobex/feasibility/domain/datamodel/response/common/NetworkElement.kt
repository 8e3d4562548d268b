/*
 * Plain data holder for a network element; speed must be non-null, and fields from circuitId on
 * have defaults so callers may omit them.
 */
package com.cyvobex.feasibility.domain.datamodel.response.common

/**
 * neName and activationCharges are var and can change after construction.
 */
data class NetworkElement(
    var neName: String?,
    val technology: String?,
    val speed: String,
    val neDisplayName: String?,
    val address: String?,
    val circuitId: String? = null,
    val city: String? = null,
    val dslConfigValue: String? = null,
    val speedAsInteger: Int = 0,
    val serviceTags: Int = 0,
    val dbpFlag: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    var activationCharges: String? = null,
    val rsu: String? ="",
    val distance : String?="",
    val localOperatorId : String?="",
    val apiType : String?=""
)
