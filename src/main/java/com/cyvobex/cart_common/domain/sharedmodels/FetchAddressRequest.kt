/*
 * Address lookup request keyed by SI number; the journey type defaults to "Xsafe".
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class FetchAddressRequest(
    val siNumber : String,
    val connectionType: String? = null,
    val journeyType : String = "Xsafe"
)
