package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

/**
 * Callers set boosterRequest, then send FetchBoosterEvent; results are published to the single
 * ObservableLiveData that boosters and getBoosterLiveData both return.
 */
class BoosterViewModel(private val boosterUseCase: BoosterUseCase) : BaseViewModel() {

    /**
     * lazy runs the factory once, on first access, so every later read returns the same instance.
     */
    private val boosterLiveData = lazy(BoosterLiveDataFactory)

    val boosters: LiveData<List<Booster>>
        get() = getBoosterLiveData()

    fun getBoosterLiveData() = boosterLiveData.value
    /**
     * When this is null at fetch time, fetchBooster reports an error instead of calling the use
     * case.
     */
    var boosterRequest: BoosterRequest? = null

    private fun fetchBooster() {
        boosterRequest?.let {
            startBackgroundJob(
                apiCall = {
                    boosterUseCase.fetchBoosters(it.custClass,
                        it.custType,
                        it.billPlanId,
                        it.requestType,
                        it.accNum,
                        it.locationCode,
                        it.planType)
                },
                onSuccess = { boosters ->
                    globalStateData.value = GlobalState(State.SUCCESS, "")
                    boosterRequest?.let {
                        // boosterRequest is read again when the call succeeds, so a request
                        // replaced during the call decides the filtering. Example: isHome 1 with
                        // any requestType other than "ADDON" keeps only mandatory boosters, while
                        // isHome 0 keeps all of them.
                        if (it.isHome > 0 && boosterRequest?.requestType != "ADDON") {
                            // Home plans keep only mandatory boosters, except for add-on requests
                            getBoosterLiveData().value = boosters.filter { it.mandatory }
                        } else {
                            getBoosterLiveData().value = boosters
                        }
                    } ?: apply {
                        // The request was cleared during the call, so the full list is published
                        // unfiltered.
                        getBoosterLiveData().value = boosters
                    }
                })
        } ?: run {
            // Nothing is published to boosters on this path.
            handleError(Exception("Cannot Fetch Booster: PlanDetails Not Found"),
                "PlanDetails Not Found")
        }
    }

    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.FetchBoosterEvent -> {
                fetchBooster()
            }
        }
    }

    /**
     * Used as the lazy initializer in place of a lambda.
     */
    private object BoosterLiveDataFactory : () -> ObservableLiveData<List<Booster>> {
        override fun invoke() = ObservableLiveData<List<Booster>>()
    }
}
