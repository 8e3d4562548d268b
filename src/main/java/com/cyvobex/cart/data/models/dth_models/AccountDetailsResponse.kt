/*
 * Extends TimedMetadataResponse with account details data that may be null.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class AccountDetailsResponse(
    val data: AccountDetailsData?,
) : TimedMetadataResponse()
