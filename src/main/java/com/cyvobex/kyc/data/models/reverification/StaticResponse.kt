/*
 * Combines a nullable list of PoiList items with nullable Declarations, both null by default.
 */
package com.cyvobex.kyc.data.models.reverification

data class StaticResponse(
    val poiList: ArrayList<PoiList>? = null,
    val declarations: Declarations? = null
)
