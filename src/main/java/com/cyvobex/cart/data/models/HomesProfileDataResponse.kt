/*
 * Carries two required Boolean flags for a homes profile: isCreatorRtnForHomes and isPartOfHomes.
 */
package com.cyvobex.cart.data.models

data class HomesProfileDataResponse(

	val isCreatorRtnForHomes: Boolean,
	val isPartOfHomes: Boolean
)
