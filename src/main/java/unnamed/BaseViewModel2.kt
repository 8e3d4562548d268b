package unnamed

import androidx.lifecycle.ViewModel
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base of the view models whose screens follow one global state (loading, success, error,
 * session expired). A call's result is unwrapped here: its data goes to the caller's handler and
 * any error becomes the error state, so the screen shows it.
 */
abstract class BaseViewModel2 : ViewModel(), CoroutineScope {

    private val globalStateLiveData: SingleLiveEvent<GlobalState> by lazy(GlobalStateLiveDataFactory)

    /** The state the screen observes; view models set LOADING and SUCCESS on it themselves. */
    val globalStateData: SingleLiveEvent<GlobalState>
        get() = globalStateLiveData

    private val viewModelJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    /**
     * Shows the error state with the throwable's message; a title, when given, heads it.
     */
    fun handleError(throwable: Throwable, title: String? = null, requestId: String = "default") {
        globalStateLiveData.postValue(
            GlobalState(
                state = State.ERROR,
                message = throwable.message ?: "Something went wrong. Please try again.",
                title = title.orEmpty(),
                requestId = requestId
            )
        )
    }

    /**
     * Hands the data of a successful result to [onSuccess]. A 401 ends the session; any other
     * error is shown as the error state.
     */
    fun <T> updateGlobalState(result: ResponseResult<T>, onSuccess: (T) -> Unit) {
        when (result) {
            is ResponseResult.Success -> onSuccess(result.data)
            is ResponseResult.Error ->
                if (result.code == State.SESSION_EXPIRED.code) {
                    globalStateLiveData.postValue(GlobalState(State.SESSION_EXPIRED))
                } else {
                    handleError(Exception(result.message ?: "Something went wrong. Please try again."))
                }
        }
    }

    /**
     * Runs [func] on the main thread in this view model's scope; a failure becomes the error state.
     */
    fun executeJob(func: suspend CoroutineScope.() -> Unit): Job =
        launchOrError(func) { throwable, message ->
            handleError(throwable, message)
        }

    /**
     * Shows the loading state, makes the call and hands its data to [onSuccess] as
     * [updateGlobalState] does.
     */
    fun <T> executeApiCall(apiCall: suspend () -> ResponseResult<T>, onSuccess: (T) -> Unit): Job =
        executeJob {
            globalStateLiveData.value = GlobalState(State.LOADING, "")
            updateGlobalState(apiCall(), onSuccess)
        }

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /** True while a call of this view model is on its way. */
    val loading: ObservableLiveData<Boolean> by lazy { ObservableLiveData(false) }

    /** The error of the last failed call that gave no handler of its own (BaseVmFragment shows it). */
    val error: ObservableLiveData<com.zalmevex.agilelab.ekyc.remote.WrapperError> by lazy { ObservableLiveData() }

    /**
     * Hands the data of a successful [result] to [function]; a failed (or missing) result goes to
     * [loadingState] with its error (by default to [error]).
     */
    fun <T> handleResult(
        result: ApiResult<T>?,
        loadingState: (com.zalmevex.agilelab.ekyc.remote.WrapperError?) -> Unit = { if (it != null) error.postValue(it) },
        function: (T?) -> Unit
    ) {
        when (result) {
            is ApiResult.Success -> function(result.data)
            else -> loadingState(result?.error)
        }
    }
}
