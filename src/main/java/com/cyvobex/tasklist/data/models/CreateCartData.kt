/*
 * Holds a cart's KycData plus a nullable status and nullable dthOrderIds list.
 */
package com.cyvobex.tasklist.data.models

import com.cyvobex.cart_common.domain.KycData

import java.util.ArrayList

data class CreateCartData(
    val kycGroupResponse: KycData,
    val status: String?,
    val dthOrderIds: ArrayList<String>?
)
