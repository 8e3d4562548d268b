/*
 * Carries a single nullable msisdn value as request data.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class RequestParams(
	var msisdn: String?
)
