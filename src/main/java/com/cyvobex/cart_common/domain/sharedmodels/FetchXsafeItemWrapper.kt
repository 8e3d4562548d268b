/*
 * Pairs a cart ID with a camera response and adds mutable task and action state.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class FetchXsafeItemWrapper (
    var cartId: String,
    val cartSubItem: FetchXsafeCameraResponse
){
    /**
     * Body properties like this one are left out of equals, hashCode and copy.
     */
    var isTaskDone: Boolean = false
    var taskType: ArrayList<String>? = null
    var alternatePhoneNo: String? = ""
    var action: String = "ADD"
}
