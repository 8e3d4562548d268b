/*
 * Describes one installed service entry: device ids, warranty dates, status, and pack info lists
 * grouped under string keys. Every field may be null.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList
import java.util.HashMap

data class SiService(
    val si: String?,
    val actDate: String?,
    val stbId: String?,
    val vcId: String?,
    val casId: String?,
    val stbType: String?,
    val serviceInsType: String?,
    val componentId: Any?,
    val fxId: Any?,
    val fxServerId: Any?,
    val warrantyEndDate: String?,
    val setTopBoxWarrantyEndDate: String?,
    val vcxWarrantyEndDate: String?,
    val extendedWarrantyEndDate: String?,
    val status: String?,
    val customerPackInfo: HashMap<String, ArrayList<CustomerPackInfo>>?
) {
    /**
     * These four body properties are set after construction and are left out of equals, hashCode,
     * toString and copy, so a copy starts again from these defaults.
     */
    var custAccountId: String? = null
    var pin: String? = null
    var custClass: String? = null
    var isSelected = false
}
