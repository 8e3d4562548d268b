package com.zalmevex.agilelabs.simswap.viewmodel

import androidx.lifecycle.ViewModel
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val globalStateLiveData by lazy {
        SingleLiveEvent<GlobalState>()
    }
    private val jsjob = Job()
    /**
     * Every coroutine started from this scope runs on the main thread and is a child of jsjob, so
     * onCleared cancels them all.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + jsjob

    fun getGlobalStateData() = globalStateLiveData

    protected fun <T : BaseResponse> handleBaseResponse(
        data: T,
        block: (baseResponse: T) -> Unit
    ) {
        // Only status 200 reaches the block; any other status goes to handleError with the
        // response's message.
        if (data.status == 200) {
            block(data)
        } else handleError(Exception(data.message))
    }

    fun handleError(
        throwable: Throwable,
        title: String = "",
        requestId: String = "default"
    ) {
        // A blank title leaves the state's message as it is.
        val state = State.ERROR.apply {
            if (title.isNotBlank()) {
                message = title
            }
        }
        // postValue lets this be called from any thread.
        globalStateLiveData.postValue(
            GlobalState(
                state,
                throwable.message ?: "Something went wrong. Please try again.", requestId = requestId
            )
        )
    }

    protected fun handleErrorProgress(
        throwable: Throwable,
        title: String = "",
        requestId: String
    ) {
        val state = State.ERROR.apply {
            if (title.isNotBlank()) {
                message = title
            }
        }
        globalStateLiveData.postValue(
            GlobalState(
                state,
                throwable.message ?: "Something went wrong. Please try again.", requestId = requestId
            )
        )
    }

    protected fun handleErrorRetry(
        throwable: Throwable,
        title: String = "",
        retryFlag: Int = -1
    ) {
        // retryFlag is always written, so the default -1 overwrites any earlier flag.
        val state = State.ERROR_RETRY.apply {
            this.retryFlag = retryFlag
            if (title.isNotBlank()) {
                message = title
            }
        }
        globalStateLiveData.postValue(
            GlobalState(
                state,
                throwable.message ?: "Something went wrong. Please try again."
            )
        )
    }

    override fun onCleared() {
        jsjob.cancel(CancellationException("ViewModel is cleared"))
        super.onCleared()
    }

    /**
     * Updates the global state based on the provided ResponseResult.
     *
     * @param apiResult The ResponseResult containing the result of an API call.
     * @param resultHandler A lambda function to handle the ResponseResult if it's not a session-expired error.
     * @param T The type of data in the ResponseResult.
     */
    fun <T> updateGlobalState(
        apiResult: ResponseResult<T>,
        resultHandler: (ResponseResult<T>) -> Unit
    ) {
        // A session-expired error stops here: resultHandler, and so any onError, is never called
        // for it.
        if (apiResult is ResponseResult.Error && apiResult.code == State.SESSION_EXPIRED.code) {
            globalStateLiveData.postValue(GlobalState(State.SESSION_EXPIRED))
            return
        }
        resultHandler(apiResult)
    }

    private fun isLoading(): Boolean {
        // True only when the current value equals a LOADING state with an empty message.
        return getGlobalStateData().value == GlobalState(State.LOADING, "")
    }

    fun executeJob(
        func: suspend CoroutineScope.() -> Unit
    ): Job = launchOrError(func) { throwable, message ->
        handleError(throwable, message ?: "")
    }

    /**
        this is a generic function which is responsible for calling API call and giving back the state of that api call i.e at what stage the api call is..
        whether api call is in progress(loading) or whether it is ERROR or SUCCESS case ...
     **/
    fun <T> startBackgroundJob(
        apiCall: suspend () -> ResponseResult<T>,
        onSuccess: (T) -> Unit,
        onError: (ResponseResult.Error) -> Unit = {},
        requestId: String = "default"
    ) = executeJob {
        // Assigning value directly needs the main thread, which the Main dispatcher in
        // coroutineContext provides.
        if (!isLoading()) getGlobalStateData().value = GlobalState(State.LOADING, "", requestId = requestId)
        val result = apiCall.invoke()
        updateGlobalState(result) {
            when (it) {
                is ResponseResult.Success -> {
                    onSuccess.invoke(it.data)
                }
                is ResponseResult.Error -> {
                    onError(it)
                    // If both messages are null, handleError falls back to the generic text.
                    handleError(Exception(it.message ?: it.error?.message), requestId = requestId)
                }
            }
        }
    }
}
