/*
 * Gives a new, empty MutableLiveData for a nullable CartSaveData result each time it runs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.CartSaveData

internal object CartSaveResultLiveDataInitializer : Function0<MutableLiveData<CartSaveData?>> {
    override fun invoke(): MutableLiveData<CartSaveData?> {
        return MutableLiveData()
    }
}
