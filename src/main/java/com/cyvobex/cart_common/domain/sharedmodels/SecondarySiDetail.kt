/*
 * Describes a secondary service instance; only type is required and mutable, others have defaults.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class SecondarySiDetail(
    val siNumber: String? = "",
    val stbType: String? = "",
    var type: Int,
    val plan: String? = null,
    val price: String? = null,
    val addonComponent:List<AddOnComponent>? = null
)
