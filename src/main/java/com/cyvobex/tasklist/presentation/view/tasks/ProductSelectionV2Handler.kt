/*
 * Callback that TaskGroupV2ClickHandler gives to SubTasksDialog; it routes the given lob, sub-item
 * id, connection type and parent flag to NEW_CONNECTION_V2, with the home and multi-cart flags
 * fixed at construction.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle

class ProductSelectionV2Handler(
    private val activity: TasksActivity,
    private val isHome: Boolean,
    private val isMultiCartJourney: Boolean
) : (String, String, String, Boolean?) -> Unit {
    override fun invoke(lob: String, id: String, connectionType: String, isParent: Boolean?) {
        activity.appRouter.navigate(activity, Bundle().apply {
            putString("actionName", "NEW_CONNECTION_V2")
            putString("cartId", activity.taskListViewModel.cartId)
            putString("product", lob)
            putString("cartSubItemId", id)
            // A null parent flag is sent as false.
            putBoolean("parent", isParent ?: false)
            putBoolean("ishome", isHome)
            putBoolean("isMultiCartJourney", isMultiCartJourney)
            putString("connectionType", connectionType)
        })
    }
}
