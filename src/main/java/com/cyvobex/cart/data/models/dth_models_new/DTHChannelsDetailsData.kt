/*
 * Wraps optional channel groups, with groupPos and childPos defaulting to -1 until set.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHChannelsDetailsData(
    val list : ArrayList<DTHChannelsData>? ,
    var groupPos:Int = -1,
    var childPos: Int = -1,
    )
