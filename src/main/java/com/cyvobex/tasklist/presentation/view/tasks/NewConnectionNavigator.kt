/*
 * Opens the NEW_CONNECTION action through the router for one product, taking the cart sub-item and
 * task id from the first entry of the given task list.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle
import com.cyvobex.cart_common.domain.Task

class NewConnectionNavigator(
    private val activity: TasksActivity,
    private val index: Int,
    private val tasks: ArrayList<Task>
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        appRouter.navigate(this, Bundle().apply {
            putString("actionName", "NEW_CONNECTION")
            putString("cartId", taskListViewModel.cartId)
            putString("product", productList[index].lob)
            // tasks must not be empty.
            putString("cartSubItemId", tasks[0].cartSubItemId)
            putString("taskid", tasks[0].taskId)
        })
    }
}
