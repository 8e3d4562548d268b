/*
 * Returns a newly constructed ObservableLiveData for dialog data on every call.
 */
package unnamed

import com.cyvobex.kyc.data.models.DialogData

internal object DialogDataLiveDataInitializer : () -> ObservableLiveData<DialogData> {
    override fun invoke() = ObservableLiveData<DialogData>()
}
