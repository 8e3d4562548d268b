/*
 * Groups a cart's tasks by display name, after copying plan, price, service, source and cart id
 * from each sub-item onto its tasks. createGroupedTasks resets the shared taskMap, then passes
 * every cart item's sub-items and their direct children to processTask, which fills the map. For
 * TELEMEDIA sub-items it also reads a top-up selection flag from planDetails and cross-links
 * COMMERCIAL and FEASIBILITY tasks through associateDSLTasks. Tasks are changed in place, so the
 * returned lists hold the same objects as the cart.
 */
package com.cyvobex.tasklist.data.models

import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.internal.LinkedTreeMap

data class FetchCartData(
    val alternatePhoneNo: String,
    val cartId: String,
    val source: String,
    val cartItems: List<CartItem>
) {
    /**
     * Only createGroupedTasks assigns this, so reaching processTask first throws
     * UninitializedPropertyAccessException. Keys are task displayName values.
     */
    private lateinit var taskMap: HashMap<String, MutableList<CartItem.CartSubItem.TaskItem>>

    /**
     * Tasks typed PAYMENT_INFO are left out of the map and get no copied fields, but they still go
     * through the TELEMEDIA top-up check below.
     */
    private fun processTask(subItem: CartItem.CartSubItem, cartItem: CartItem) {
        subItem.tasks?.forEach { task ->
            if (task.type != "PAYMENT_INFO") {
                task.isHomeProduct = cartItem.productName.equals("home", true)
                task.itemPrice = subItem.itemPrice
                task.serviceName = subItem.serviceName
                task.subServiceName = subItem.subServiceName ?: ""
                task.planCode = subItem.planId
                task.planName = subItem.planName
                // Prefers the sub-item's displayName, then its planDescription, then an empty
                // string; with displayName null and planDescription "Basic" the result is "Basic".
                task.planDescription = subItem.displayName ?: (subItem.planDescription ?: "")
                task.planDetails = subItem.planDetails
                task.source = source
                task.cartSubItemAttributes = subItem.cartSubItemAttributes
                task.isPrepaid = subItem.serviceName.equals("Prepaid", true)
                task.cartId = cartId
                // Tasks that share a displayName land in one list in visit order, even when they
                // come from different sub-items or cart items.
                if (taskMap.containsKey(task.displayName))
                    taskMap[task.displayName]?.add(task)
                else {
                    taskMap[task.displayName] = arrayListOf()
                    taskMap[task.displayName]?.add(task)
                }
            }
            if (subItem.serviceName.equals("TELEMEDIA", true)) {
                try {
                    // Reads the first element of topUpDetails as a Gson map and sets the flag only
                    // when its isSelected is exactly true, so a missing, null or non-boolean value
                    // gives false; any cast or index failure is caught and printed, and the loop
                    // goes on.
                    if (subItem.planDetails?.get("topUpDetails") != null) {
                        task.isDSLTopupSelected =
                            ((subItem.planDetails["topUpDetails"] as List<*>)[0] as LinkedTreeMap<String, Any>)["isSelected"] as Boolean? == true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (subItem.serviceName.equals("TELEMEDIA", true)) {
            try {
                if (subItem.planDetails?.get("topUpDetails") != null) {
                    ((subItem.planDetails["topUpDetails"] as List<*>)[0] as TopUpDetails).isSelected
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the loop, so the tasks being linked already carry their copied fields.
            associateDSLTasks(subItem)
        }
    }

    // Links closed, non-reopened COMMERCIAL and FEASIBILITY tasks to each other.
    private fun associateDSLTasks(it: CartItem.CartSubItem) {
        var commercialTask: CartItem.CartSubItem.TaskItem? = null
        var feasibilityTask: CartItem.CartSubItem.TaskItem? = null

        it.tasks?.let {
            // If several tasks share a type, the last one scanned is used.
            it.forEach {
                if (it.type == "COMMERCIAL")
                    commercialTask = it
                else if (it.type == "FEASIBILITY")
                    feasibilityTask = it
            }

            if (feasibilityTask != null && commercialTask != null) {
                // Each side is linked only from a closed, non-reopened partner: with COMMERCIAL
                // closed and FEASIBILITY open, only the feasibility task gets the commercial
                // task's id and clob.
                if (commercialTask!!.status.equals("closed", true)) {
                    if (!(commercialTask!!.taskReopened)) {
                        feasibilityTask!!.ascTaskId = commercialTask!!.taskId
                        feasibilityTask!!.ascTaskClob = commercialTask!!.clob
                    }
                }
                if (feasibilityTask!!.status.equals("closed", true)) {
                    if (!(feasibilityTask!!.taskReopened)) {
                        commercialTask!!.ascTaskId = feasibilityTask!!.taskId
                        commercialTask!!.ascTaskClob = feasibilityTask!!.clob
                    }
                }

            }
        }
    }


    fun createGroupedTasks(): Map<String, List<CartItem.CartSubItem.TaskItem>> {
        // A fresh map on each call means a second call rebuilds the grouping instead of appending
        // duplicates, while the tasks' copied fields are simply overwritten.
        taskMap = HashMap()

        this.cartItems.forEach { cartItem ->
            cartItem.cartSubItems.forEach { subItem ->
                processTask(subItem, cartItem)
                // Only one level of children is visited, and children use their parent's cart item
                // for the home flag.
                subItem.childCartSubItems?.forEach {
                    processTask(it, cartItem)
                }
            }
        }
        return taskMap
    }

    /**
     * True when any cart item's productName is "home" in any case; an empty cart gives false.
     */
    fun isHome(): Boolean {
        var value = false
        cartItems.forEach {
            if (it.productName.equals("home", true))
                value = true
        }
        return value
    }

    data class CartItem(
        val itemPrice: Double,
        val cartItemId: String,
        val cartSubItems: List<CartSubItem>,
        val productName: String
    ) {
        data class CartSubItem(
            val cartSubItemId: String = "",
            val itemPrice: Double,
            val serviceName: String,
            val subServiceName: String?,
            var planName: String? = null,
            var planId: String? = null,
            val planDescription: String?,
            val planDetails: HashMap<String, Any>? = null,
            var task: TaskItem? = null,
            val tasks: List<TaskItem>? = null,
            val cartSubItemAttributes: Map<String, Any>? = null,
            var childCartSubItems: MutableList<CartSubItem>? = null,
            @Expose(deserialize = false, serialize = false)
            var displayName: String?
        ) {
            data class TaskItem(
                val taskId: String = "",
                val type: String = "",
                val displayName: String = "",
                val taskReopened: Boolean,
                val status: String = "",
                var isHomeProduct: Boolean,
                var itemPrice: Double,
                var planDescription: String,
                var serviceName: String,
                var subServiceName: String,
                var planName: String? = null,
                var planCode: String? = null,
                var isPrepaid: Boolean = false,
                var cartSubItemAttributes: Map<String, Any>? = null,
                var planDetails: HashMap<String, Any>? = null,
                var source: String,
                var isDSLTopupSelected: Boolean = false,
                var clob: JsonObject?
            ) {
                /**
                 * Declared in the body, so these fields are left out of the data class's equals,
                 * hashCode, toString and copy; processTask and associateDSLTasks fill them.
                 */
                var ascTaskId: String? = null
                var ascTaskClob: JsonObject? = null
                var cartId: String? = null
            }

        }
    }
}
