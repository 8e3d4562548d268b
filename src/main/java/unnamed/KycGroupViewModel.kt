/*
 * Holds one KycData for observers and fills it from either a cart id fetched through
 * KycGroupUseCase or a raw JSON string parsed with Gson. Views send ViewEvents to onViewEvent and
 * observe kycData; loading state and errors go through the base class's globalStateData and
 * handleError.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.tasklist.domain.KycGroupUseCase
import com.cyvobex.tasklist.presentation.models.ViewEvent
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.google.gson.Gson

class KycGroupViewModel(private val kycGroupUseCase: KycGroupUseCase) :
    BaseViewModel() {

    private val mutableKycData by lazy { ObservableLiveData<KycData>() }

    private fun handleKycResponse(kycResponse: String) {
        // An empty string is skipped, and a null parse result is never published, so observers
        // keep the last value.
        if (kycResponse.isNotEmpty()) {
            val kycData = Gson().fromJson(kycResponse, KycData::class.java)
            kycData?.let {
                mutableKycData.value = kycData
            }
        }
    }

    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.ErrorEvent -> handleError(RuntimeException(viewEvent.message))
            is ViewEvent.GetKycGroupEvent -> fetchKycGroup(viewEvent.cartId)
            is ViewEvent.CreateKYCFromString -> handleKycResponse(viewEvent.kycResponse)
            else -> {}
        }
    }

    private fun fetchKycGroup(cartId: String) {
        executeJob {
            // LOADING is posted before the use-case call; on success the state becomes SUCCESS
            // before the data is set. On error the message falls back to the nested error's
            // message when it is null.
            globalStateData.value = GlobalState(State.LOADING, "")
            val data = kycGroupUseCase.getKycGroup(cartId)
            updateGlobalState(data) { kycData ->
                when(kycData) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        mutableKycData.value = kycData.data
                    }
                    is ResponseResult.Error -> handleError(
                        Exception(
                            kycData.message ?: kycData.error?.message
                        )
                    )
                }
            }
        }
    }

    val kycData : LiveData<KycData> get() = mutableKycData
}
