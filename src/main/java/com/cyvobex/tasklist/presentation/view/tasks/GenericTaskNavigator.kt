/*
 * Routes to the action given by the task group's type, with the cart id, the product's lob and
 * subLob, and the ids of the group's first task.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle

class GenericTaskNavigator(private val activity: TasksActivity,
                           private val productIndex: Int,
                           private val groupIndex: Int) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        appRouter.navigate(activity, Bundle().apply {
            // Both indexes must be valid and taskGroups non-null, or this line throws.
            val groups = productList[productIndex].taskGroups!![groupIndex]
            putString("actionName", groups.type)
            putString("cartId", taskListViewModel.cartId)
            putString("product", productList[productIndex].lob)
            putString("sub_product", productList[productIndex].subLob)
            // Falls back to the product-level id when the task's is null.
            putString("cartSubItemId", groups.tasks[0].cartSubItemId ?: productList[productIndex].cartSubItemId)
            putString("taskid", groups.tasks[0].taskId)
        })
    }
}
