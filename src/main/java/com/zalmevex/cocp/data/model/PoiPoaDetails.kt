/*
 * Groups ImageDetails into two non-null ArrayLists, OTHER and POE_IMAGE.
 */
package com.zalmevex.cocp.data.model

import java.util.ArrayList

data class PoiPoaDetails(
    val OTHER: ArrayList<ImageDetails>,
    val POE_IMAGE:ArrayList<ImageDetails>
)
