/*
 * Fetches and updates cart sub-items by handing each call to SubItemRepository. Every repository
 * result goes through the inherited checkForCartError before it is returned. The class holds no
 * state beyond the repository, so its methods may be called in any order.
 */
package com.cyvobex.cart_common.domain

import com.cyvobex.cart_common.domain.repository.SubItemRepository
import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubXsafeItemWrapper
import com.cyvobex.networking.helpers.ResponseResult

open class FetchSubItemUseCase(
    private val subItemRepo: SubItemRepository
) : BaseCartUseCase() {

    suspend fun fetchCartSubItem(cartId: String, subItemId: String): ResponseResult<SubItemWrapper> {
        return checkForCartError(subItemRepo.fetchCartSubItem(cartId, subItemId))
    }

    /**
     * The Xsafe variants use their own wrapper types, one for the fetch result and one for the
     * update input.
     */
    suspend fun fetchXsafeCartSubItem(cartId: String, subItemId: String): ResponseResult<FetchXsafeItemWrapper> {
        return checkForCartError(
            subItemRepo.fetchXsafeCartSubItem(cartId, subItemId)
        )
    }

    /**
     * The task is picked out by cartId, subItemId and taskId together.
     */
    suspend fun updateTask(
        cartId: String, subItemId: String, taskId: String
    ): ResponseResult<Any> {
        return checkForCartError(subItemRepo.updateTask(cartId, subItemId, taskId))
    }

    suspend fun updateXsafeTask(wrapper: SubXsafeItemWrapper): ResponseResult<Any> {
        return checkForCartError(subItemRepo.updateXsafeTask(wrapper))
    }

}
