/*
 * A filter type identified by title and id; its selection state stays outside equality.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHFilterTypeData(
    val title: String,
    val id: Int
) {
    var isSelected: Boolean = false
    var selectedValueCount = 0
}
