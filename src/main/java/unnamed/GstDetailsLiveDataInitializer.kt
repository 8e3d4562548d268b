/*
 * Returns a newly constructed ObservableLiveData holding GST details responses on every call.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse

internal object GstDetailsLiveDataInitializer : () -> ObservableLiveData<GSTDetailsResponse> {
    override fun invoke() = ObservableLiveData<GSTDetailsResponse>()
}
