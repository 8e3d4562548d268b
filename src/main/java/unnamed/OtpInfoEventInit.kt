/*
 * Supplies a new SingleLiveEvent for OTPInfo each time it is invoked.
 */
package unnamed

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object OtpInfoEventInit : Function0<SingleLiveEvent<OTPInfo>> {
    override fun invoke() = SingleLiveEvent<OTPInfo>()
}
