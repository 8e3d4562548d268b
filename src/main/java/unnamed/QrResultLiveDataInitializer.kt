/*
 * Returns a newly constructed ObservableLiveData for QR results on every call.
 */
package unnamed

import com.cyvobex.kyc.data.models.QRResultBean

internal object QrResultLiveDataInitializer : () -> ObservableLiveData<QRResultBean> {
    override fun invoke() = ObservableLiveData<QRResultBean>()
}
