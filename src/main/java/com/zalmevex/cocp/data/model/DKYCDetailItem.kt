/*
 * Describes one item by id and type; all fields default to null, and only status can be changed
 * after construction.
 */
package com.zalmevex.cocp.data.model

data class DKYCDetailItem(
    val id: String? = null,
    val type: String? = null,
     var status: Boolean? = null
)
