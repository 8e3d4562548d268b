/*
 * Holds a bulk number request whose fields are all optional and default to null.
 */
package com.zalmevex.cocp.data.model.request

data class BulkNumberCocpRequest(
    val isExcel: Boolean? = null,
    val data: List<HashMap<String, String>>? = null,
    val type: String? = null
)
