/*
 * Returns a newly constructed ObservableLiveData for visa data on every call.
 */
package unnamed

import com.cyvobex.kyc.data.models.VisaData

internal object VisaDataLiveDataInitializer : () -> ObservableLiveData<VisaData> {
    override fun invoke() = ObservableLiveData<VisaData>()
}
