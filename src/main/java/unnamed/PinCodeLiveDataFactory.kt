/*
 * Singleton function object that returns a new ObservableLiveData of PinCodeData on every call.
 */
package unnamed

import com.cyvobex.kyc.domain.models.PinCodeData

object PinCodeLiveDataFactory : () -> ObservableLiveData<PinCodeData> {
    override fun invoke(): ObservableLiveData<PinCodeData> {
        return ObservableLiveData()
    }
}
