/*
 * Returns a fresh MutableLiveData for nullable FetchCartData, starting unset, on each invocation.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.FetchCartResponse

internal object FetchCartDataInitializer : Function0<MutableLiveData<FetchCartResponse.FetchCartData?>> {
    override fun invoke(): MutableLiveData<FetchCartResponse.FetchCartData?> {
        return MutableLiveData()
    }
}
