/*
 * Wraps a single msisdn string, which must be non-null and cannot change.
 */
package com.cyvobex.numberpicker.data

data class P2PRequest(
	val msisdn: String
)
