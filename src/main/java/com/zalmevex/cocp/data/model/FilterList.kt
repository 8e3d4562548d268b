/*
 * Describes one selectable filter entry with a mutable name and a selection flag that starts
 * unselected.
 */
package com.zalmevex.cocp.data.model

data class FilterList(
    var filterName: String? = null,
    var isSelected: Boolean = false
)
