/*
 * Holds poa and poi lists of CommonPoaPoi plus an untyped property map.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList
import java.util.HashMap

data class CommonPoaPoiData(
    val poa: ArrayList<CommonPoaPoi>,
    val poi: ArrayList<CommonPoaPoi>,
    val otherProperties: HashMap<String, Any>
)
