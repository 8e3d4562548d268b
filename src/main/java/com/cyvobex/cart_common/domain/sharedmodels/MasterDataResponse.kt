/*
 * Holds one account's id, status and address fields, all nullable, with a subscriber list that
 * cannot be null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class MasterDataResponse(
    val accountId: String?,
    val accountStatus: String?,
    val addressline1: String?,
    val addressline2: String?,
    val addressline3: String?,
    val addressline4: String?,
    val city: String?,
    val state: String?,
    val pincode:String?,
    val country: Any? = null,
    val subscribers: List<Subscriber>
)
