/*
 * Request body for fetching a cart, built from phone, journey, lead and line-of-business values.
 */
package com.cyvobex.cart.data.models

import java.util.ArrayList

data class FetchCartRequest(
    val alternatePhoneNo: String,
    val status: String = "Active",
    val isAirtelFamilyJourney: String,
    val leadId: String?,
    val omSystem: String?,
    val lobList: ArrayList<String>,
)
