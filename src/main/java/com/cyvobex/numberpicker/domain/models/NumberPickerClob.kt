package com.cyvobex.numberpicker.domain.models

import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.presentation.models.MNPClob

/**
 * connectionType and simNumber have no default, so every caller must pass them; the other fields
 * are optional.
 */
data class NumberPickerClob(
    val numberInfo: NumberInfo? = null,
    val requestType: String = "",
    val isPrepaid: Boolean = false,
    val connectionType: String,
    val simNumber: String,
    val imsiNo: String?=null,
    var mnpInfo: MNPClob?=null,
    var p2pInfo: GetP2PDetails?=null,
    var circleName: String?=null,
    var eid: String?=null,
    var interactionId: String?=null,
    /** True for a journey that came from PLL (the cart sub-item's journey type). */
    val isFromPll: Boolean = false,



    )
