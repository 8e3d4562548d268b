/*
 * Holds a resourceId, an untyped hlrLocation and an optional due date that can be changed.
 */
package com.cyvobex.numberpicker.domain.models

data class PrepaidCYNInfo(
    val hlrLocation: Any?,
    val resourceId: String,
    var dueDate: String? = null,
)
