/*
 * Returns a new, empty MutableLiveData holding a nullable CartCreationRequestModel; each
 * invocation gives a separate instance.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.CartCreationRequestModel

internal object CartCreationRequestLiveDataInitializer :
    Function0<MutableLiveData<CartCreationRequestModel?>> {
    override fun invoke(): MutableLiveData<CartCreationRequestModel?> {
        return MutableLiveData()
    }
}
