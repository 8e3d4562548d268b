/*
 * Provides a new, unset MutableLiveData for a nullable OutPayUiModel on each invocation.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.domain.model.OutPayUiModel

internal object OutPayLiveDataInitializer : Function0<MutableLiveData<OutPayUiModel?>> {
    override fun invoke(): MutableLiveData<OutPayUiModel?> {
        return MutableLiveData()
    }
}
