/*
 * Wraps a mutable list of text strings.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class TncDetails(val text: ArrayList<String>)
