/*
 * Requests DTH channels from the cart API and runs the response through checkForCartError. Errors
 * are returned unchanged. On success, only the first offerChannels entry is used, and its channel
 * map is flattened into named channel groups.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsResponse
import com.cyvobex.cart.data.models.dth_models_new.DTHOfferChannels
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

open class DthChannelsUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun fetchDTHChannels(payload: HashMap<String, Any?>): ResponseResult<ArrayList<DTHChannelsData?>> {

        return when (val result = checkForCartError(cartRepo.getDthChannels(payload))) {
            is ResponseResult.Success -> {
                (result.data as DTHChannelsResponse).let {
                    return ResponseResult.Success(mapChannels(it.offerChannels.firstOrNull()))
                }
            }
            is ResponseResult.Error -> result
        }
    }


    /**
     * A null offer or a null map yields an empty list. Groups with no channels are dropped, and a
     * missing displayName becomes an empty string. The order follows the map's entry iteration.
     */
    fun mapChannels(channels: DTHOfferChannels?): ArrayList<DTHChannelsData?> {
        val dthChannels: ArrayList<DTHChannelsData?> = arrayListOf()
        channels?.channelsMap?.entries?.forEach {
            if (it.value.channelList.size > 0) {
                dthChannels.add(
                    DTHChannelsData(
                        it.value.displayName ?: "",
                        it.value.channelList
                    )
                )
            }
        }
        return dthChannels
    }

}
