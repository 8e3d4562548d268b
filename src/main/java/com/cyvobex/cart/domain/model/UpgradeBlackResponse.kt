/*
 * Wraps a list of catalog data entries as one immutable response value.
 */
package com.cyvobex.cart.domain.model

data class UpgradeBlackResponse(val data: List<CatalogData>)
