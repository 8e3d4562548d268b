/*
 * Callback that TaskGroupClickHandler gives to SubTasksBottomSheet: routes the given lob and id to
 * NEW_CONNECTION for the view model's cart, with no task id.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle

class ProductSelectionHandler(private val activity: TasksActivity) : (String, String) -> Unit {
    override fun invoke(lob: String, id: String) {
        activity.appRouter.navigate(activity, Bundle().apply {
            putString("actionName", "NEW_CONNECTION")
            putString("cartId", activity.taskListViewModel.cartId)
            putString("product", lob)
            putString("cartSubItemId", id)
        })
    }
}
