package unnamed

import com.cyvobex.networking.helpers.ResponseResult

/**
 * The SIM swap inbox repository that SimSwapRepoImpl implements (written from it): one page of the
 * inbox for the agent's request.
 */
interface SimSwapRepository {
    suspend fun getSimswapInboxList(request: SimSwapInboxRequest): ResponseResult<SimSwapInboxResponse>
}
