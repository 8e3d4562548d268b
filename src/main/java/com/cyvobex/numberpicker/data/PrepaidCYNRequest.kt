/*
 * Request fields for a prepaid number search; hlrNo and searchPattern may be null.
 */
package com.cyvobex.numberpicker.data

data class PrepaidCYNRequest(
    val storeId: String,
    val hlrNo: String?,
    val salesChannelId: String,
    val searchPattern: String?,
)
