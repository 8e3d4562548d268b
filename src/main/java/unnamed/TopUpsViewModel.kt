/*
 * Holds the top-up list for the selected plan and exposes it read-only as LiveData. View events
 * either replace the list or report an error through the inherited handleError.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails

class TopUpsViewModel : BaseViewModel() {

    private val topUps by lazy { ObservableLiveData<List<TopUpDetails>>() }


    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.CreateTopUpList -> {
                // An empty list keeps the previously published value and raises an error instead.
                if (viewEvent.topUps.isNotEmpty()) {
                    mutableTopUps.value = viewEvent.topUps
                }else{
                    handleError(RuntimeException("Selected plan has no top-ups"))
                }
            }

            is ViewEvent.ErrorEvent -> {
                handleError(RuntimeException(viewEvent.message),viewEvent.title)
            }

            else -> {}
        }
    }

    private val mutableTopUps get() = topUps

    /**
     * Typed as LiveData so observers cannot set values on the backing list holder.
     */
    val getTopUps: LiveData<List<TopUpDetails>> get() = mutableTopUps

}
