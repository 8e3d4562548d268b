/*
 * Holds a replaceable list of filter entries, which is null by default.
 */
package com.zalmevex.cocp.data.model

data class FilterResponseCOCP(
    var filterList: List<FilterList>? = null
)
