/*
 * Pairs a nullable DslConfigResult with a map set after construction.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

import java.util.ArrayList
import java.util.HashMap

data class DslConfigurationResponse(val result: DslConfigResult?) : EcafBaseResponse() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var poaPoiData: HashMap<String, ArrayList<PoaPoiData>>? = null
}
