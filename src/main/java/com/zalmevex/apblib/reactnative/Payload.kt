package com.zalmevex.apblib.reactnative

import org.json.JSONObject

/**
 * The JSON object that a bridge fills key by key and hands to JS (through RnUtils.jsonToWritableMap).
 */
class Payload : JSONObject() {

    /**
     * A null value leaves the key out.
     */
    fun add(key: String, value: Any?): Payload {
        put(key, value)
        return this
    }
}
