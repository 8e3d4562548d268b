/*
 * Groups a nullable poiList and declarations, both null by default.
 */
package com.zalmevex.reverification.data.bean

data class StaticResponse(
        val poiList: ArrayList<PoiList>? = null,
        val declarations: Declarations? = null
)
