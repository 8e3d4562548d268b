package unnamed

import androidx.lifecycle.ViewModel
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * This is the base class for the View Model Class. It runs jobs in its own coroutine scope, posts the errors of failed jobs
 * and checks api results for an expired session.
 * [globalStateLiveData] holds the latest [GlobalState] of its [androidx.lifecycle.ViewModel] for all who are listening to it.
 */
abstract class BaseViewModel4 : ViewModel(), CoroutineScope {

    protected val globalStateLiveData by lazy { SingleLiveEvent2<GlobalState>() }
    val globalState: SingleLiveEvent2<GlobalState> get() = globalStateLiveData

    /**
     * The Job is made once at construction, so every job shares this one context.
     */
    private val scope = Dispatchers.Main.plus(Job())
    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * Passes [apiResult] to [response], except an error with the session expired code,
     * which posts [State.SESSION_EXPIRED] instead.
     * */
    fun <T> handleApiResult(
        apiResult: ResponseResult<T>,
        response: (response: ResponseResult<T>) -> Unit
    ) {
        when (apiResult) {
            is ResponseResult.Success -> response(apiResult)
            is ResponseResult.Error -> {
                // Only errors with the session expired code are diverted here, and response is
                // then never called. Success always reaches response.
                if (apiResult.code == State.SESSION_EXPIRED.code) {
                    globalStateLiveData.postValue(GlobalState(State.SESSION_EXPIRED))
                } else {
                    response(apiResult)
                }
            }
        }
    }

    /**
     * The same check as [handleApiResult], called on the result itself.
     */
    @JvmName("handleApiResultOf")
    fun <T> ResponseResult<T>.handleApiResult(response: (response: ResponseResult<T>) -> Unit) {
        handleApiResult(this, response)
    }

    override fun onCleared() {
        // Jobs are cancelled before super.onCleared runs.
        cancel("clear view model")
        super.onCleared()
    }

    /**
     * This function posts an error state with the message of the throwable of a failed job.
     * */
    protected fun handleError(throwable: Throwable) {
        // The posted message is null when the throwable has none.
        globalStateLiveData.postValue(GlobalState(State.ERROR, throwable.message))
    }

    /**
     * This model serves as both the scope and the receiver of func; handleError is the handler
     * given for failures.
     */
    fun executeJob(func: suspend CoroutineScope.() -> Unit) = launchOrError(func, ::handleError)
}
