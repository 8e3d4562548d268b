/*
 * Adds a nullable PaymentInstrumentData result to SimswapBaseResponse and makes it Parcelable
 * through @Parcelize.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimswapPaymentInstrumentResponse(
    val result: PaymentInstrumentData?
) : SimswapBaseResponse(), Parcelable
