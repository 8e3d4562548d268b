/*
 * Wraps exactly one required TncDetails, so a ConsentDetails value can never lack it.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class ConsentDetails(
    val tncDetails: TncDetails
)
