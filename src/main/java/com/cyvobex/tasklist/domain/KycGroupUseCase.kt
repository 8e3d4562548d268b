/*
 * Fetches a cart's KycData from TaskRepository and passes the result through the inherited
 * checkForCartError; a null cartId is sent as an empty string.
 */
package com.cyvobex.tasklist.domain

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.networking.helpers.ResponseResult
import unnamed.TaskRepository

class KycGroupUseCase(
    private val repo: TaskRepository,
) : BaseCartUseCase() {

    suspend fun getKycGroup(
        cartId: String?
    ): ResponseResult<KycData> {
        return checkForCartError(repo.getKycGroup(cartId.orEmpty()))
    }
}
