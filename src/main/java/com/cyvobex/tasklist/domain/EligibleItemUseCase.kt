/*
 * Lists eligible cart items and creates a soft bundle through TaskRepository, passing each result
 * through the inherited checkForCartError.
 */
package com.cyvobex.tasklist.domain

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.networking.helpers.ResponseResult
import unnamed.TaskRepository

class EligibleItemUseCase(
    private val taskListRepo: TaskRepository
) : BaseCartUseCase() {

    suspend fun getEligibleSoftBundleItems(
        cartId: String?
    ): ResponseResult<List<CartSubItem>> {
        // A null cartId reaches the repository as an empty string.
        return checkForCartError(taskListRepo.getEligibleItems(cartId.orEmpty()))
    }

    suspend fun createSoftBundle(
        cartId: String?,
        itemIds: List<String>?
    ): ResponseResult<Any> {
        // Null itemIds become an empty list.
        return checkForCartError(taskListRepo.createSoftBundle(cartId.orEmpty(), itemIds.orEmpty()))
    }

}
