package unnamed

import com.cyvobex.networking.helpers.ResponseResult

/**
 * Suspend-style: the result comes back wrapped in ResponseResult.
 */
interface NetworkService {
    suspend fun reOpenTask(taskId: String, cartId: String): ResponseResult<ApiResponse<Any>>
}
