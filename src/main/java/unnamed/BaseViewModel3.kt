package unnamed

import androidx.lifecycle.ViewModel
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base ViewModel providing common functionality for handling [GlobalState] and executing coroutine jobs
 *
 * Usage: Extend this base view model inside your view model. Call [executeJob]; its func
 * will be executed on the main thread.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    // Live data to store global state values
    private val globalStateLiveData: SingleLiveEvent<GlobalState> by lazy(
        GlobalStateLiveDataFactory
    )

    protected fun <T : BaseResponse> handleBaseResponse(data: T, block: (T) -> Unit) {
        // Only status 200 counts as success; any other status becomes an error carrying
        // data.message.
        if (data.status == 200)
            block(data)
        else
            handleError(Exception(data.message))
    }

    // Parent job of the coroutines launched by this ViewModel
    private val viewModelJob = Job()

    // Coroutine context to launch coroutines on the main thread, bound to [viewModelJob]
    // so they are cancelled together with it
    private val coroutineScopeContext = Dispatchers.Main + viewModelJob

    /**
     * Without a title the state's own message stays as it is; requestId falls back to "default".
     */
    fun handleError(
        throwable: Throwable,
        title: String = "",
        requestId: String = "default"
    ) {
        val state = State.ERROR
        if (title.isNotBlank())
            state.message = title
        // postValue allows calls from any thread; observers get the value later on the main
        // thread.
        globalStateLiveData.postValue(
            GlobalState(
                state = state,
                message = throwable.message ?: "Something went wrong. Please try again.",
                requestId = requestId
            )
        )
    }

    protected fun handleErrorProgress(
        throwable: Throwable,
        title: String = "",
        requestId: String
    ) {
        val state = State.ERROR
        if (title.isNotBlank())
            state.message = title
        globalStateLiveData.postValue(
            GlobalState(
                state = state,
                message = throwable.message ?: "Something went wrong. Please try again.",
                requestId = requestId
            )
        )
    }

    protected fun handleErrorRetry(
        throwable: Throwable,
        title: String = "",
        retryFlag: Int = -1
    ) {
        val state = State.ERROR_RETRY
        state.retryFlag = retryFlag
        if(title.isNotBlank())
            state.message = title
        globalStateLiveData.postValue(
            GlobalState(
                state = state,
                message = throwable.message ?: "Something went wrong. Please try again."
            )
        )
    }

    override fun onCleared() {
        // Cancels every coroutine launched through this scope, since they are all children of
        // viewModelJob.
        viewModelJob.cancel(CancellationException("ViewModel is cleared"))
        super.onCleared()
    }

    /**
     * Update the global state live event data wrapper exposed to the UI.
     */
    fun <T> updateGlobalState(
        apiResult: ResponseResult<T>,
        resultHandler: (ResponseResult<T>) -> Unit
    ) {
        // A session-expired error never reaches resultHandler, so onError in startBackgroundJob is
        // not called for it.
        if (apiResult is ResponseResult.Error && apiResult.code == State.SESSION_EXPIRED.code)
            globalStateLiveData.postValue(
                GlobalState(state = State.SESSION_EXPIRED)
            )
        else
            resultHandler.invoke(apiResult)
    }

    /**
     * Check if the global state currently shows loading
     */
    private fun isLoading() =
        globalStateLiveData.value == GlobalState(state = State.LOADING, message = "")

    /**
     * Exposes [coroutineScopeContext] as the context of this scope for
     * launching coroutines on to main thread
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    /**
     * Launches a coroutine in this scope and reports its failures through [handleError].
     * @param func the block of code to run in the coroutine
     */
    fun executeJob(func: suspend CoroutineScope.() -> Unit) =
        launchOrError(func) { throwable, title ->
            handleError(throwable, title ?: "")
        }

    /**
     * Exposes the live data object for global state
     */
    val globalStateData: SingleLiveEvent<GlobalState>
        get() = globalStateLiveData

    fun <T> startBackgroundJob(
        apiCall: suspend () -> ResponseResult<T>,
        onSuccess: (T) -> Unit,
        onError: (ResponseResult.Error) -> Unit = IgnoreErrorHandler,
        requestId: String = "default"
    ) = executeJob {
        // Skips re-emitting loading when the current value already equals a LOADING state with an
        // empty message and the remaining defaults, so back-to-back jobs don't push it twice.
        if (!isLoading())
            // Set directly rather than posted: this block runs on Dispatchers.Main, so loading
            // shows before apiCall suspends.
            globalStateData.value = GlobalState(
                state = State.LOADING,
                message = "",
                requestId = requestId
            )
        // Runs on the main dispatcher unless apiCall switches context itself.
        val response = apiCall()
        updateGlobalState(response) { uiResponse ->
            when (uiResponse) {
                is ResponseResult.Success -> onSuccess(uiResponse.data)

                is ResponseResult.Error -> {
                    // The error is reported to the global state first, then handed to onError,
                    // which ignores it by default.
                    handleError(
                        throwable = Exception(uiResponse.message ?: uiResponse.error?.message),
                        requestId = requestId
                    )
                    onError(uiResponse)
                }
            }
        }
    }
}
