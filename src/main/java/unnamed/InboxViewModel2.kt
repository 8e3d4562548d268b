/*
 * Keeps paginated inbox search state and publishes results through ResultLiveData fields. Every
 * search goes through hitInboxSearchListApi, which stamps the shared paging fields onto the
 * request, calls the repository in viewModelScope and updates cafList, messages, loading and
 * paging from the reply. reload resets paging before searching again.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.inbox.Caf
import com.zalmevex.reverification.enduserverification.model.inbox.InboxCocpResponse
import com.zalmevex.reverification.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class InboxViewModel2(val repository: InboxRepository2) : BaseViewModel() {
    private var initialPage: Int = 1
    private var pageSize: Int = 5
    var pageNumber: Int = initialPage

    val cafList = ResultLiveData<ArrayList<Caf>>()
    val loading by lazy { ResultLiveData<Boolean>() }
    val messages by lazy { ResultLiveData<String>() }
    var isLastPage: Boolean = false
    private var totalPages: Int = 0

    /**
     * Runs in the constructor, so the first page is requested as soon as the view model exists,
     * with page 1 and size 5.
     */
    init {
        searchInbox(InboxDataRequest())
    }

    private fun hitInboxSearchListApi(requestBody: InboxDataRequest): ResultLiveData<InboxCocpResponse> {
        showLoading()
        loading.value = true
        val inboxResponse = ResultLiveData<InboxCocpResponse>()
        viewModelScope.launch {
            // Paging values are read inside the coroutine, so they are the field values when it
            // runs; retailerNumber is always sent empty.
            requestBody.pageNumber = pageNumber
            requestBody.pageSize = pageSize
            requestBody.agentNumber = ReverificationSession.agentLapuNumber
            requestBody.msisdn = requestBody.msisdn
            requestBody.retailerNumber = ""
            handleResponseData(repository.hitInboxSearchListApi(requestBody), { response ->
                showSuccess()
                // Success needs code "200" and message "SUCCESS", both case-insensitive; a null
                // cafList in an otherwise good reply changes nothing.
                if (response?.status?.code?.equals("200", true) == true &&
                    response.status?.message.equals("SUCCESS", ignoreCase = true)
                ) {
                    response.result?.let { result ->
                        if (result.cafList != null) {
                            val list: ArrayList<Caf> = ArrayList(result.cafList!!.filterNotNull())
                            val totalApplicant = list.size
                            cafList.postValue(list)
                            totalPages = (result.totalNumberOfPages ?: 1)
                            pageNumber = result.pageNumber ?: 0
                            // Paging comes from the server: pageNumber 3 with totalNumberOfPages 3
                            // marks the last page; missing values fall back to 1 page, page 0 and
                            // size 5, which is never last.
                            isLastPage =
                                pageNumber == totalPages
                            pageSize = result.pageSize ?: 5
                        }
                    }
                } else {
                    // A failed reply whose result exists but has a null or empty cafList is shown
                    // as a message, not an error.
                    if (response?.result != null && response.result?.cafList.isNullOrEmpty()) {
                        messages.postValue("No CAF's found for this agent")
                    } else
                        postError(
                            response?.status?.message
                                ?: "Something went wrong, please try again later"
                        )
                }
                // loading is cleared on both paths, only after the reply is handled.
                loading.value = false
            }, { error ->
                postError(error.message)
                loading.value = false
            })
        }
        return inboxResponse
    }

    fun fetchRepushData(
        requestData: RepushRequest
    ): ResultLiveData<RepushResponseData> {
        showLoading()
        val resultLiveData = ResultLiveData<RepushResponseData>()
        viewModelScope.launch {
            handleResponseData(repository.hitRepushAPI(requestData), { data ->
                showSuccess()
                // Only a non-null reply with code "200" and a non-null result is posted; anything
                // else goes to postError with the server message or a default.
                if (data != null && data.status?.code?.equals(
                        "200", ignoreCase = true
                    ) == true && data.result != null
                ) {
                    resultLiveData.postValue(data)
                } else {
                    postError(
                        data?.status?.message ?: "Something went wrong, please try again later"
                    )
                }
            }, { error ->
                postError(error.message)
            })
        }

        return resultLiveData
    }

    /**
     * Restores the construction defaults; cafList keeps its last value.
     */
    fun resetPagination() {
        initialPage = 1
        pageSize = 5
        isLastPage = false
        totalPages = 0
        pageNumber = 1
    }

    fun reload() {
        resetPagination()
        searchInbox(InboxDataRequest())
    }

    fun searchInbox(request: InboxDataRequest) {
        hitInboxSearchListApi(request)
    }
}
