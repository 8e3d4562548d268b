package unnamed

import com.cyvobex.networking.helpers.ResponseResult

/**
 * Reopens a cart task (the repository behind ReOpenTaskUseCase). Suspend-style: the result comes
 * back wrapped in ResponseResult.
 */
interface ReOpenTaskRepository {
    suspend fun reOpenTask(taskId: String, cartId: String): ResponseResult<ApiResponse<Any>>
}
