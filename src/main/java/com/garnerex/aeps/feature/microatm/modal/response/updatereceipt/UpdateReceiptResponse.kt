/*
 * Carries only a required meta block, with no data payload.
 */
package com.garnerex.aeps.feature.microatm.modal.response.updatereceipt

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class UpdateReceiptResponse(
    val meta: Meta
)
