/*
 * Pairs a non-null customer-details payload with a non-null Meta object.
 */
package com.garnerex.aeps.feature.microatm.modal.response.customerdetails

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class CustomerDetailsRes(
    val data: Data,
    val meta: Meta
)
