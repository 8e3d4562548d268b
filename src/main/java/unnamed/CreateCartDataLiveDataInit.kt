/*
 * Supplies a new, empty MutableLiveData for CreateCartData; it reads null until a value is set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.domain.model.CreateCartData
import kotlin.jvm.functions.Function0

private object CreateCartDataLiveDataInit : Function0<MutableLiveData<CreateCartData>> {
    override fun invoke() = MutableLiveData<CreateCartData>()
}
