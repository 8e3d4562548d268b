/*
 * MPIN request whose client credentials, service ID and timestamp default from MAtmUtils.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

/**
 * Defaults are read on each construction, so timestamp records when this object was built.
 */
data class MPinRequest(
    val mpin: String,
    val clientId: String = MAtmUtils.getClientId(),
    val clientSecret: String = MAtmUtils.getClientSecret(),
    val serviceId: String = MAtmUtils.getServiceId(),
    val timestamp: String = MAtmUtils.dateAndTime,
    val userId: String,
    val scope: MPinScope
)
