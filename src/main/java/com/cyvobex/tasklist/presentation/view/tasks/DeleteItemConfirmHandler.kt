/*
 * Handles a delete confirmation: true sends a DeleteItemEvent for itemId to the activity's view
 * model, and false dismisses the activity's dialog if one is set.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import com.cyvobex.tasklist.presentation.models.ViewEvent

class DeleteItemConfirmHandler(
    private val activity: TasksActivity,
    private val itemId: String
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed)
            activity.taskListViewModel.handleViewEvent(ViewEvent.DeleteItemEvent("Remove", itemId))
        else activity.dialog?.dismiss()
    }
}
