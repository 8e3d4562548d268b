/*
 * Pages through an agent's SIM swap CAF inbox and exposes the CAFs, a loading flag and error text
 * as LiveData. Construction loads the first page at once, and refresh resets the paging counters
 * before loading again. Each loadPage fills the request from the paging fields and fetches through
 * the use case. A successful response copies the server's page number and page count back into
 * those fields, and isLastPage is derived from them.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class SimSwapViewModel(
    private val simSwapInboxUseCase: InboxUseCase2,
    val cartData: AgentCartData
) : BaseViewModel() {

    private var lastPageFlag = false

    private var totalCount = 0

    private var initialPage = 1

    private var pageSize = 5

    /**
     * loadPage sends whatever this holds and overwrites it only from a successful response, so a
     * caller wanting the next page must advance it before calling.
     */
    var currentPage = initialPage

    val cafList = ObservableLiveData<ArrayList<SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf>>()

    val loading : LiveData<Boolean>
        get() = loadingLiveData
    val loadingLiveData by lazy {
        ObservableLiveData<Boolean>()
    }
    private val errorMessageLiveData by lazy {
        ObservableLiveData<String>()
    }

    val errorMessage: LiveData<String> get() = errorMessageLiveData

    init {
        val simSwapInboxRequest = SimSwapInboxRequest()
        loadPage(simSwapInboxRequest)
    }

    val isLastPage: Boolean
        get() = lastPageFlag

    fun setLastPage(isLastPage: Boolean) {
        lastPageFlag = isLastPage
    }

    fun refresh() {
        resetPaging()

        val simSwapInboxRequest = SimSwapInboxRequest()
        loadPage(simSwapInboxRequest)
    }

    fun loadPage(request: SimSwapInboxRequest) {
        loadingLiveData.value = true
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            request.pageNumber = currentPage
            request.pageSize = pageSize
            // The cart's agent id is sent only when the request carries no other identifier;
            // otherwise agentId is cleared to null.
            request.agentId =
                if (request.hasNoIdentifier()) cartData.agentId else null
            updateGlobalState(simSwapInboxUseCase.fetchInbox(request)) {
                if (it is ResponseResult.Success) {
                    val status = it.data.status
                    val result = it.data.result
                    // Success needs status and result both present, the code exactly "200" and the
                    // message "Success" in any letter case; anything else becomes ERROR with the
                    // body's error message.
                    if(status != null && result != null && status.code == "200" && status.message.equals("Success",true)){
                        val cafs = result?.cafs
                        cafs?.let { list ->
                            cafList.postValue(list)
                            totalCount = result.totalNoOfPages ?: 0
                            // Example: pageNumber 3 with totalNoOfPages 3 marks the last page; if
                            // both are null they become 0 and 0, which also counts as the last
                            // page.
                            currentPage = result.pageNumber ?: 0
                            setLastPage(currentPage == totalCount)
                        }
                        // This runs even when cafs is null, and in that case cafList keeps its
                        // previous value.
                        if (cafs.isNullOrEmpty()) errorMessageLiveData.postValue("No CAF's found for this agent")
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        loadingLiveData.value = false

                    }else{
                        loadingLiveData.value = false
                        globalStateData.value = GlobalState(
                            State.ERROR,
                            it.data.error?.errorMessage
                        )
                    }
                } else if (it is ResponseResult.Error) {
                    loadingLiveData.value = false
                    // Transport failures use ERROR_RETRY rather than ERROR, with fixed fallback
                    // text when the error carries no message.
                    val errorBody = it.error?.message ?: "Something went wrong"
                    globalStateData.value = GlobalState(
                        State.ERROR_RETRY,
                        errorBody
                    )
                }
            }
        }
    }

    fun resetPaging() {
        initialPage = 1
        pageSize = 5
        lastPageFlag = false
        totalCount = 0
        currentPage = 1
    }
    fun clearCafList(){
        // Empties the held list in place rather than assigning a new value.
        cafList.value?.clear()
    }

}
