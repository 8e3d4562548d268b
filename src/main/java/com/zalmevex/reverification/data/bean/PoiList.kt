/*
 * Describes one entry with an id, a name and a scannable flag.
 */
package com.zalmevex.reverification.data.bean

data class PoiList(
        val id:String? = null,
        val name:String? = null,
        val isScannable: Boolean = false

) {
    /**
     * Returns the name alone, falling back to blank text when it is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
