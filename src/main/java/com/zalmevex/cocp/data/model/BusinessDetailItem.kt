/*
 * Business detail entry whose status can change after construction, unlike id and type.
 */
package com.zalmevex.cocp.data.model

data class BusinessDetailItem(val id: String? = null, val type: String? = null, var status: Boolean? = null)
