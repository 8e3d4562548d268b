/*
 * Holds one agent's profile record (identity, review status, shop address and eKYC fields) as an
 * immutable value with generated equality, hashing and copy.
 */
package com.cyvobex.kyc.data.models.cms_fetch_profile

/**
 * Only poiNumber, posName, ekycagentProfileStatus, uid and ekycInteractionId accept null;
 * isEkycAllowed defaults to false and ekycagentProfileStatus to null, so callers may omit those
 * two.
 */
data class ProfileIdBean(
    val agentId: String,
    val agentName: String,
    val createdAt: String,
    val createdBy: String,
    val enabled: Int,
    val interactionId: String,
    val poiNumber: String?,
    val posName: String?,
    val agentProfileStatus: String,
    val profileState: String,
    val poiType: String,
    val rejectionReason: String,
    val status: String,
    val uodatedBy: String,
    val updatedAt: String,
    val shopName: String,
    val shopNumber: String,
    val buildingName: String,
    val landmark: String,
    val locality: String,
    val district: String,
    val storePin: String,
    val state: String,
    val city: String,
    val isEkycAllowed: Boolean = false,
    val ekycagentProfileStatus: String? = null,
    val uid: String?,
    val ekycInteractionId: String?
)
