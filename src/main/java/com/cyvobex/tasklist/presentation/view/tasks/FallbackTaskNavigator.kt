/*
 * Opens the action named by the task group's own type through the activity's router, passing the
 * cart, product, sub-product and the ids of the group's first task.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle

class FallbackTaskNavigator(
    private val activity: TasksActivity,
    private val productIndex: Int,
    private val groupIndex: Int
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        appRouter.navigate(this, Bundle().apply {
            // Throws if taskGroups is null or either index is out of range.
            val groups = productList[productIndex].taskGroups!![groupIndex]
            putString("actionName", groups.type)
            putString("cartId", taskListViewModel.cartId)
            putString("product", productList[productIndex].lob)
            putString("sub_product", productList[productIndex].subLob)
            // Uses the product's cartSubItemId when the first task has none.
            putString("cartSubItemId", groups.tasks[0].cartSubItemId ?: productList[productIndex].cartSubItemId)
            putString("taskid", groups.tasks[0].taskId)
        })
    }
}
