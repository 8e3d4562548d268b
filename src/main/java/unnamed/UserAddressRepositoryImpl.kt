/*
 * Looks up city details for a pin code by handing the DthCityService call to
 * BaseRepository.fetchData, which returns the reply wrapped in a ResponseResult for the caller.
 */
package unnamed

import com.cyvobex.cart_common.domain.CityDetailsResponse
import com.cyvobex.cart_common.domain.PinCodeRequest
import com.cyvobex.cart_common.domain.repository.UserAddressRepo
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

class UserAddressRepositoryImpl(
    private val userAddressApi: DthCityService,
    gson: Gson,
) : BaseRepository(gson), UserAddressRepo {

    override suspend fun fetchCityDetails(request: PinCodeRequest): ResponseResult<ApiResponse<CityDetailsResponse>> {
        return this.fetchData {
            userAddressApi.fetchCityDetails(
                request
            )
        }
    }
}
