package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

/**
 * Reopens a task of the cart (the feasibility or commercial task) so that the agent can do it
 * again. A status other than 200 comes back as an error.
 */
class ReOpenTaskUseCase(private val repository: ReOpenTaskRepository) : BaseCartUseCase() {
    suspend fun reOpenTask(taskId: String, cartId: String): ResponseResult<Any> =
        checkForCartError(repository.reOpenTask(taskId, cartId))
}
