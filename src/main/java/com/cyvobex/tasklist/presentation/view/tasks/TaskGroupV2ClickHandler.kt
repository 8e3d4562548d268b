/*
 * V2 variant of TaskGroupClickHandler: it first derives home and multi-cart flags, then sends a
 * lone task through proceedWithOpenCheck with NewConnectionV2Navigator, or lists the tasks in a
 * SubTasksDialog built with ProductSelectionV2Handler.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import com.cyvobex.utility.ServiceType
import unnamed.SubTasksDialog

class TaskGroupV2ClickHandler(
    private val activity: TasksActivity, private val productIndex: Int, private val groupIndex: Int
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        val groups = productList[productIndex].taskGroups!![groupIndex]
        val tasks = groups.tasks
        val isHome = productList[productIndex].lob.equals(ServiceType.HOME.serviceType, ignoreCase = true)
        // Both flags are computed once here and shared by the single-task and dialog paths.
        val isMultiCartJourney = taskListViewModel.hasMultipleNonAddMoreServices(services)
        if (tasks.size == 1) {
            val task = tasks[0]
            proceedWithOpenCheck(
                task.errorMsg,
                task.status,
                NewConnectionV2Navigator(
                    this, productIndex, tasks, isHome, isMultiCartJourney, task
                )
            )
        } else {
            // Also reached when the group has no tasks.
            SubTasksDialog(
                this, ProductSelectionV2Handler(this, isHome, isMultiCartJourney)
            ).apply {
                showSubTasks(productList[productIndex].lob, tasks)
            }
        }
    }
}
