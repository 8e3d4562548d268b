/*
 * Pairs terminal Data with Meta; both are nullable, so callers must null-check them.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class TerminalDetailResponse(
    val data: Data? = null,
    val meta: Meta? = null
)
