/*
 * Returns a newly constructed ObservableLiveData for KYC submission response data per call.
 */
package unnamed

import com.cyvobex.kyc.data.models.SubmitKycResponseData

internal object SubmitKycResponseLiveDataInitializer : () -> ObservableLiveData<SubmitKycResponseData> {
    override fun invoke() = ObservableLiveData<SubmitKycResponseData>()
}
