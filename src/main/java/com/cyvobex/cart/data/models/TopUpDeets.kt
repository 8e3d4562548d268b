/*
 * Pairs a plan id with untyped top-up entries, each a string-keyed map.
 */
package com.cyvobex.cart.data.models

data class TopUpDeets(
    val planId: String,
    val topUpDetails: List<Map<String,Any>>
)
