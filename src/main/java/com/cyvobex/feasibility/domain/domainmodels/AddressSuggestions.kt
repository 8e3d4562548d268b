/*
 * Groups a list of AddressDomain entries under one request identifier.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class AddressSuggestions(
    val requestId: String,
    val addressList: List<AddressDomain>
)
