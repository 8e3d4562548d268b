package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

data class MPinRequest(
    val mpin: String,
    val clientId: String = MAtmUtils.clientId,
    val clientSecret: String = MAtmUtils.clientSecret,
    val serviceId: String = MAtmUtils.serviceId,
    val timestamp: String = MAtmUtils.dateAndTime,
    val userId: String,
    val scope: MPinScope
)
