/*
 * Fetches the CrossellPlanModel from TaskRepository and hands the result to checkForCartError,
 * inherited from BaseCartUseCase, before returning it.
 */
package com.cyvobex.tasklist.domain

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.CrossellPlanModel
import com.cyvobex.networking.helpers.ResponseResult
import unnamed.TaskRepository

class DTHDetailsUseCase(
    private val taskListRepo: TaskRepository
) : BaseCartUseCase() {

    suspend fun getDthDetails(): ResponseResult<CrossellPlanModel> {
        return checkForCartError(taskListRepo.getDthDetails())
    }
}
