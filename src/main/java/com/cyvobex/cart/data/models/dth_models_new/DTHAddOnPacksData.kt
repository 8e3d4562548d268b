/*
 * Groups add-on bundles under an optional name and id, with mutable UI-style flags.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHAddOnPacksData(
    val bundleName: String?,
    val bundleId:String?,
    val bundles: ArrayList<DTHAddOnPacksBundle>,
    var isCustomerNotInterested:Boolean = false
){
    /**
     * Body properties, unlike isCustomerNotInterested, are excluded from equals, hashCode and
     * copy; the enabled flag starts true.
     */
    var isExpanded:Boolean = false
    var isCustomerNotInterestedEnabled:Boolean = true
}
