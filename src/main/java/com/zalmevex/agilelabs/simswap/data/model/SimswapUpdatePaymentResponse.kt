/*
 * Holds the reply to a payment update: optional shared generic data and an optional payment
 * result, parcelable for passing between components.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimswapUpdatePaymentResponse(
    var genericReqResData: GenericRequesResponsetData?,
    var result: SimswapPaymentResponse?
) : SimswapBaseResponse(), Parcelable
