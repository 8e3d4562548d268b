/*
 * Pairs operator info with a reconnect journey request; both are mutable and null until set.
 */
package com.zalmevex.reverification.model

import androidx.annotation.Keep

@Keep
data class ReconnectJourneyOperatorInfoRequest(
    var operatorInfo: OperatorInfo? = null,
    var reconnectJourneyRequest: ReconnectJourneyRequest? = null
)
