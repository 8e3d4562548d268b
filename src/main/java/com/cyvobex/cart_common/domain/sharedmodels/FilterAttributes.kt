/*
 * Groups fourteen filter dimensions, each held as a mutable list of string values, into one value
 * object.
 */
package com.cyvobex.cart_common.domain.sharedmodels

/**
 * No field has a default, so callers must supply every list, and equality compares list contents
 * in order.
 */
data class FilterAttributes(
    val orderType: ArrayList<String>,
    val customerSubType: ArrayList<String>,
    val planType: ArrayList<String>,
    val prePaymentFlag: ArrayList<String>,
    val isGeneric: ArrayList<String>,
    val techFlag: ArrayList<String>,
    val salesChannel: ArrayList<String>,
    val productSubType: ArrayList<String>,
    val speed: ArrayList<String>,
    val productCategory: ArrayList<String>,
    val customerType: ArrayList<String>,
    val RSU: ArrayList<String>,
    val circle: ArrayList<String>,
    val productType: ArrayList<String>
)
