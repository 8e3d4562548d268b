/*
 * Singleton function object that returns a new ObservableLiveData of OtpResult on every call.
 */
package unnamed

import com.cyvobex.kyc.domain.models.OtpResult

object OtpLiveDataFactory : () -> ObservableLiveData<OtpResult> {
    override fun invoke(): ObservableLiveData<OtpResult> {
        return ObservableLiveData()
    }
}
