/*
 * An item with an id, a name and a scannable flag that is false by default; its text form is only
 * the name, or empty when the name is null.
 */
package com.cyvobex.kyc.data.models.reverification

data class PoiList(
    val id: String? = null,
    val name: String? = null,
    val isScannable: Boolean = false
) {
    override fun toString(): String {
        return name ?: ""
    }
}
