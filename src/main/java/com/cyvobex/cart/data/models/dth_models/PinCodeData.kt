/*
 * Pairs a Pincodedetail record with a list of MduDetail entries.
 */
package com.cyvobex.cart.data.models.dth_models

data class PinCodeData(
    val mduDetails: List<MduDetail>,
    val pincodedetail: Pincodedetail
)
