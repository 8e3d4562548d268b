/*
 * Carries one immutable, non-null msisdn; equality and hashing depend on it.
 */
package com.zalmevex.cocp.data.model.request

data class MsisdnDetail (val msisdn: String)
