/*
 * Supplies a new, empty MutableLiveData for FetchCartResponse.FetchCartData; its value is null
 * until posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.FetchCartResponse
import kotlin.jvm.functions.Function0

private object FetchCartDataLiveDataInit : Function0<MutableLiveData<FetchCartResponse.FetchCartData>> {
    override fun invoke() = MutableLiveData<FetchCartResponse.FetchCartData>()
}
