/*
 * Holds the outcome of verifying a number for a SIM swap, including customer, charge and eSIM
 * details; every field is nullable.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimswapVerifyNumberResult(
    var message: String? = null,
    val cafNumber: String? = null,
    val txnId: String? = null,
    val ekycCustomerDetails: EkycCustomerDetails? = null,
    val p2pResponseDetails: P2pResponseDetails? = null,
    val productType: String? = null,
    val isFieldEditable: String? = null,
    val simswapCompletionMessage: String? = null,
    val simswapChargesEnabled: Boolean? = null,
    val simswapCharges: SimswapCharges? = null,
    val jk10: Boolean? = false,
    val eSIM: String? = null,
    val custAllowedEsim: String? = null,
    val custCircleName: String? = null
) : Parcelable
