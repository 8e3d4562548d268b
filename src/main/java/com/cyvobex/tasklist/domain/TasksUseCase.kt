/*
 * Wraps TaskRepository calls for a cart's task list, its addresses, an address-task update and
 * item deletion, turning nullable ids into non-null arguments. Only deleteItemFromCart passes its
 * result through the inherited checkForCartError. The other three return the repository's
 * ResponseResult unchanged.
 */
package com.cyvobex.tasklist.domain

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject
import unnamed.TaskRepository

class TasksUseCase(
    private val taskListRepo: TaskRepository
) : BaseCartUseCase() {


    suspend fun getTaskList(
        cartId: String?,
        subscriberNumber: String?
    ): ResponseResult<TasksData> {
        // A null cartId or subscriberNumber becomes an empty string.
        return taskListRepo.fetchTaskList(
            cartId.orEmpty(),
            subscriberNumber.orEmpty()
        )
    }

    suspend fun getAddressList(
        cartId: String?,
        taskId: String?,
        addressType: String?
    ): ResponseResult<UserAddress> {
        return taskListRepo.fetchAddressList(
            cartId.orEmpty(),
            taskId.orEmpty(),
            addressType.orEmpty()
        )
    }

    suspend fun updateXsafeAddressTask(
        cartId: String?,
        taskId: String?,
        addressId: String?
    ): ResponseResult<Any> {
        return taskListRepo.updateXsafeAddressTask(
            cartId.orEmpty(),
            taskId.orEmpty(),
            addressId.orEmpty()
        )
    }

    suspend fun deleteItemFromCart(
        cartId: String?,
        cartSubItemId: String?,
    ): ResponseResult<Boolean> {
        // Gson's addProperty stores a null id as JSON null, not as an empty string as the other
        // methods do.
        val requestBody = JsonObject().apply {
            addProperty("cartId",cartId)
            addProperty("cartSubItemId",cartSubItemId)
        }
        return checkForCartError(taskListRepo.deleteItemFromCart(requestBody))
    }
}
