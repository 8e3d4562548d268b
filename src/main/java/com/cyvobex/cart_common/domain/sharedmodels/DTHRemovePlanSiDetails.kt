/*
 * One heading and value row; state is 0 unless given.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DTHRemovePlanSiDetails(
    val heading: String,
    val value: String,
    val state: Int = 0
)
