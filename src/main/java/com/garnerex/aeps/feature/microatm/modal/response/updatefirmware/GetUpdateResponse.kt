/*
 * Wraps optional update details and a meta block, both null when absent.
 */
package com.garnerex.aeps.feature.microatm.modal.response.updatefirmware

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class GetUpdateResponse(
    val data: UpdateData? = null,
    val meta: Meta? = null
)
