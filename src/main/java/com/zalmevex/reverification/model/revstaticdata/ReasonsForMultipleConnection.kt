package com.zalmevex.reverification.model.revstaticdata

/**
 * Fields :
 * id : Indicates the ID of reason.
 * key : Indicates the key of reason.
 * value : Indicates the value of reason.
 * type : Indicates the type of reason.
 *
 */

data class ReasonsForMultipleConnection(
    val id: Int,
    val key: String,
    val value: String,
    val type: String
)
