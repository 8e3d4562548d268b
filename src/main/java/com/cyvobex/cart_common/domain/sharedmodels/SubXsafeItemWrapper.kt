/*
 * Wraps a cart id with a list of XsafeCameraRequest entries.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import java.util.ArrayList
import java.util.HashMap

data class SubXsafeItemWrapper (
    var cartId: String,
    val cartSubItem: ArrayList<XsafeCameraRequest>
        ) {
        /**
         * This property starts as "ADD". Because it sits in the class body, it is left out of the
         * generated equals, hashCode and toString.
         */
        var action: String = "ADD"
        var isTaskDone = false
        var taskClobMap: HashMap<String, Any>? = null
        var taskType: ArrayList<String>? = null
}
