/*
 * Holds one agent profile record as a data class with its ids, audit fields, status strings,
 * optional point-of-sale details and shop address.
 */
package com.zalmevex.agilelab.eactivation.beans

/**
 * Only the two status fields are var; changing either changes equals and hashCode. isEkycAllowed
 * (false) and ekycagentProfileStatus (null) may be omitted, but uid and ekycInteractionId must be
 * passed.
 */
data class ProfileIdBean(
    val agentId:String,
    val agentName:String,
    val createdAt:String,
    val createdBy:String,
    val enabled:Int,
    val interactionId:String,
    val poiNumber: String?,
    val posName: String?,
    var agentProfileStatus: String,
    val profileState:String,
    val poiType:String,
    val rejectionReason:String,
    val status:String,
    val uodatedBy: String,
    val updatedAt:String,
    val shopName:String,
    val shopNumber:String,
    val buildingName:String,
    val landmark:String,

    val locality:String,
    val district:String,
    val storePin:String,
    val state:String,
    val city:String,
    val isEkycAllowed:Boolean = false,
    var ekycagentProfileStatus: String? = null,
    val uid: String?,
    val ekycInteractionId: String?

)
