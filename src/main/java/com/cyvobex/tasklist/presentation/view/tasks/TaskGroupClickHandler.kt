/*
 * Reacts to a task-group click: a lone task goes through proceedWithOpenCheck with its error
 * message, its status and a NewConnectionNavigator; otherwise a SubTasksBottomSheet built with
 * ProductSelectionHandler shows the group's tasks.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import unnamed.SubTasksBottomSheet

class TaskGroupClickHandler(
    private val activity: TasksActivity,
    private val productIndex: Int,
    private val groupIndex: Int
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        val groups = productList[productIndex].taskGroups!![groupIndex]
        val tasks = groups.tasks

        // A single task opens directly; several tasks are offered for selection.
        if (tasks.size == 1) {
            val task = tasks[0]

            proceedWithOpenCheck(
                task.errorMsg,
                task.status,
                NewConnectionNavigator(this, productIndex, tasks)
            )
        } else {
            // Reached for a group with zero tasks as well as for several.
            SubTasksBottomSheet(this, ProductSelectionHandler(this)).apply {
                showSubTasks(productList[productIndex].lob, tasks)
            }
        }
    }
}
