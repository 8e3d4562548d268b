package unnamed

import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

/**
 * Creates the one-shot event carrying the tariff list response.
 */
internal object TariffListEventFactory :
    Function0<SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>>> {
    /**
     * The event carries the whole response, so observers handle both success and error themselves.
     */
    override fun invoke(): SingleLiveEvent<ResponseResult<ArrayList<TariffDetails>>> = SingleLiveEvent()
}
