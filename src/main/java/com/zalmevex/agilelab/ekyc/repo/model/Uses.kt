/*
 * Seven string fields; only personalIdentity is non-null, so every other one may be absent.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class Uses(
	val biometric: String?,
	val oneTimePassword: String?,
	val personalAddress: String?,
	val personalFullAddress: String?,
	val biometricType: String?,
	val personalIdentity: String,
	val pin: String?
)
