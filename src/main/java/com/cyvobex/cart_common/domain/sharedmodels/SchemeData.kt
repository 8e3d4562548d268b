/*
 * Describes a priced scheme that may nest child schemes.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.annotations.Expose

data class SchemeData(
    val name: String,
    val type: String,
    val price: Double,
    val parent: Boolean,
    val rental: Double,
    val planCode: String,
    val createdBy: String,
    val offeringPrice: Double,
    val productSerialNumber: String,
    val childSchemes: ArrayList<SchemeData>?,
    val attributes: HashMap<String, Any?>?
) {
    /**
     * As a body property, equals and copy ignore it; Gson skips it when honoring Expose.
     */
    @Expose(deserialize = false, serialize = false)
    var selectedCount: Int = 0
}
