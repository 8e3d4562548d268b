/*
 * Models a set-PIN reply that carries only a Meta and no data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.setpin

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class SetPINRes(
    val meta: Meta,
)
