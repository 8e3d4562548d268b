/*
 * Describes one task as an item carrying price, plan and service details plus optional Gson JSON
 * data; most properties are var and can change after construction.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.JsonObject

data class TaskItem (
    val taskId: String = "" ,
    val type: String = "",
    val displayName: String = "",
    val taskReopened: Boolean,
    val status :String = "",
    var isHomeProduct: Boolean,
    var itemPrice: Double,
    var planDescription: String,
    var serviceName: String,
    var subServiceName: String,
    var planName : String? = null,
    var planCode : String? = null,
    var isPrepaid: Boolean = false,
    var cartSubItemAttributes: Map<String, Any>?=null,
    var planDetails: HashMap<String, Any>? = null,
    var source: String,
    var isDSLTopupSelected: Boolean = false,
    var clob: JsonObject?
){
    /**
     * These three fields are declared in the body, so equals, hashCode, toString and copy ignore
     * them; all start null.
     */
    var ascTaskClob: JsonObject? = null
    var ascTaskId: String? = null
    var cartId: String? = null
}
