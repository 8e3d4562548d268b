/*
 * Holds a read-only list of XsafeData entries under catalogProductList.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class XsafeCatalogProductList(
    val catalogProductList: List<XsafeData>
)
