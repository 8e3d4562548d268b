/*
 * Wraps a mutable string-to-string map; equality compares the map's entries.
 */
package com.zalmevex.cocp.data.model.request

import java.util.HashMap

data class OrderDetailRequest(
    var operatorDetails: HashMap<String, String>
)
