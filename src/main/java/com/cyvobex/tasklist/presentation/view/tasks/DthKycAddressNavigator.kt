/*
 * Sends the activity's router a bundle for the DTH KYC installation address action, naming the
 * cart, the product's lob and the ids of the group's first task.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.os.Bundle
import com.cyvobex.cart_common.TASK

class DthKycAddressNavigator(
    private val activity: TasksActivity,
    private val productIndex: Int,
    private val groupIndex: Int
) : () -> Unit {
    override fun invoke(): Unit = with(activity) {
        appRouter.navigate(activity, Bundle().apply {
            putString("actionName", TASK.DTH_KYC_INSTALLATION_ADDRESS.code)
            putString("cartId", taskListViewModel.cartId)
            putString("product", productList[productIndex].lob)
            // Throws if taskGroups is null, if either index is out of range or if the group has no
            // tasks.
            val groups = productList[productIndex].taskGroups!![groupIndex]
            putString("cartSubItemId", groups.tasks[0].cartSubItemId)
            putString("taskid", groups.tasks[0].taskId)
        })
    }
}
