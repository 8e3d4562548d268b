/*
 * Holds the optional cart, customer name, pincode and mobile values for a lead, which can be
 * passed between Android components as a Parcelable.
 */
package com.cyvobex.cart.data.models.createlead

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateLeadRequest(
    val cartId: String? = null,
    val customerName: String? = null,
    val pincode: String? = null,
    val mobileNo: String? = null
) : Parcelable
