/*
 * Holds a date of birth with its interaction id and requested-for value.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class UpdateDOBRequest(
	val dob: String,
	val interactionId: String,
	val requestedFor: String
)
