/*
 * Creates a new SingleLiveEvent that carries a whole ResponseResult of tariff detail lists, so
 * observers receive the success or error case themselves.
 */
package unnamed

import com.cyvobex.cart.data.models.TariffDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.SingleLiveEvent

internal object TariffEventInitializer : Function0<SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>>> {
    override fun invoke(): SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>> {
        return SingleLiveEvent()
    }
}
