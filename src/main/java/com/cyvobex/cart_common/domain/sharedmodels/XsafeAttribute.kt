/*
 * Wraps one SubSubProducts value in a reassignable attributes property.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class XsafeAttribute(
    var attributes: SubSubProducts
)
