/*
 * Routes to NEW_CONNECTION_V2 with the same cart, product and first-task ids as
 * NewConnectionNavigator, plus parent, home and multi-cart flags and a connection type.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle
import com.cyvobex.cart_common.domain.Task

class NewConnectionV2Navigator(
    private val activity: TasksActivity,
    private val index: Int,
    private val tasks: ArrayList<Task>,
    private val isHome: Boolean,
    private val isMultiCartJourney: Boolean,
    private val task: Task
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        appRouter.navigate(this, Bundle().apply {
            putString("actionName", "NEW_CONNECTION_V2")
            putString("cartId", taskListViewModel.cartId)
            putString("product", productList[index].lob)
            putString("cartSubItemId", tasks[0].cartSubItemId)
            putString("taskid", tasks[0].taskId)
            // A null isParent is sent as false.
            putBoolean("parent", tasks[0].isParent ?: false)
            putBoolean("ishome", isHome)
            putBoolean("isMultiCartJourney", isMultiCartJourney)
            // connectionType comes from the separately passed task, not from tasks[0].
            putString("connectionType", task.connectionType)
        })
    }
}
