/*
 * Maps each string key to a list of PoaPoiData on top of EcafBaseResponse; the map is non-null.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PoaPoiResponse(val result: HashMap<String, ArrayList<PoaPoiData>>) : EcafBaseResponse()
