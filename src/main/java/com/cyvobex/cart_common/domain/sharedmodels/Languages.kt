/*
 * Holds a language id and name, either of which may be null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class  Languages(
    val langId: String?,
    val langName: String?
)
