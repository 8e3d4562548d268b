/*
 * Serves a paged inbox of cart entries and holds the search text, type and status selections and
 * date range that go with every page request. loadInitialList and loadNextPage fetch pages through
 * the use case and pass the rows and page keys to paging callbacks. Changing the filters or the
 * search query invalidates the data source factory, so the list reloads from page 0 under the new
 * criteria. Other requests resend a payment link, fetch status details for one order, sync one
 * order and build the filter groups. They report back through global state, LiveData or a
 * single-shot event.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.cyvobex.cart.data.models.InboxData
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.launchOrError
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent
import com.cyvobex.utility.State

class InboxViewModel(
    private val inboxUseCase: InboxUseCase,
    val cartData: AgentCartData,
) : BaseViewModel() {
    /**
     * Both lists stay null until the first filter selection, and they are sent unchanged, null
     * included, with every page request.
     */
    private var selectedTypes : ArrayList<String>? = null
    private var selectedStatuses : ArrayList<String>? = null
    /**
     * Can be read from outside but is set only through applyFilters. Together with endDate it
     * bounds the requested date range.
     */
    var startDate : Long? = null
        private set
    var endDate : Long? = null
        private set
    /**
     * Cached after the first non-empty status map, so later filter openings do not fetch again.
     */
    private var filterData: FilterData? = null
    private var searchQuery : String = ""
    private val _loadingState: ObservableLiveData<Boolean> by lazy { ObservableLiveData() }
    val loadingState: LiveData<Boolean> get() = _loadingState
    private val statusDetailsEvent by lazy { SingleLiveEvent<ResponseResult<ArrayList<OrderStatusDetails>>>() }
    val statusDetails get() = statusDetailsEvent
    private val _emptyMessage: ObservableLiveData<String> by lazy { ObservableLiveData() }
    val emptyMessage: LiveData<String> get() = _emptyMessage
    private val _filterLiveData: ObservableLiveData<FilterData?> by lazy { ObservableLiveData() }
    val filterLiveData: LiveData<FilterData?> get() = _filterLiveData
    val contentLiveData: ObservableLiveData<InboxData.Content> by lazy { ObservableLiveData() }
    /**
     * The factory is built with this view model, and invalidating it is how every reload in this
     * class starts.
     */
    private val dataSourceFactory = InboxDataSourceFactory(this)

    /**
     * The first load and each later page ask for 5 items. Placeholders are off, so the list only
     * holds rows that have actually loaded.
     */
    val pagedList = LivePagedListBuilder<Int, InboxData.Content>(
        dataSourceFactory,
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(5)
            .setPageSize(5)
            .build()
    )
        .setBoundaryCallback(object : PagedList.BoundaryCallback<InboxData.Content>() {
            // Runs when a load returns no rows, so an empty search or filter result shows this
            // message.
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                _emptyMessage.value = "No Carts Found"
            }
        })
        .build()

    /**
     * Replaces the earlier selection with fresh copies instead of adding to it, then invalidates
     * so the next load uses the new criteria.
     */
    private fun applyFilters(
        listStatus: List<String>,
        listProducts: List<String>,
        startDate: Long?,
        endDate: Long?
    ) {
        selectedTypes = arrayListOf()
        selectedStatuses = arrayListOf()
        selectedTypes?.addAll(listProducts)
        selectedStatuses?.addAll(listStatus)
        this.startDate = startDate
        this.endDate = endDate
        invalidateDataSource()
    }

    /**
     * If the fetched map is empty, filterData stays null, so the next call fetches again rather
     * than emitting nothing from the cache.
     */
    private fun showFilter() {
        if (filterData == null) {
            startBackgroundJob({
                inboxUseCase.fetchStatusMap()
            }, {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                if (it.isNotEmpty()) {
                    filterData = buildFilterData(it)
                    _filterLiveData.value = filterData
                }
            })
        } else {
            _filterLiveData.value = filterData
        }
    }

    /**
     * Makes one group per map key, with one option per listed value, and then adds a fixed date
     * group last. For example, {"Status": ["Open", "Closed"]} gives the groups [Status, Date
     * Range], where Status has two options and Date Range has Start Date and End Date.
     */
    private fun buildFilterData(map: Map<String, List<String>>): FilterData {
        val filterMap = mutableMapOf<FilterGroup, List<FilterOption>>()
        val groupList = mutableListOf<FilterGroup>()
        for (entry in map) {
            val itemList = mutableListOf<FilterOption>()
            for (item in entry.value) {
                itemList.add(FilterOption(item))
            }
            val group = FilterGroup(entry.key)
            groupList.add(group)
            filterMap[group] = itemList
        }
        val group = FilterGroup("Date Range")
        groupList.add(group)
        val itemList = mutableListOf<FilterOption>()
        itemList.add(FilterOption("Start Date"))
        itemList.add(FilterOption("End Date"))
        filterMap[group] = itemList
        return FilterData(groupList, filterMap)
    }

    /**
     * Sends each view event to its handler. EmptyEvent opens the filter, and event types not
     * listed here are ignored.
     */
    fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.ResendLinkEvent -> {
                resendPaymentLink(viewEvent.cafNumber, viewEvent.phoneNumber)
            }
            is ViewEvent.ErrorEvent -> {
                // Wraps the message in an exception so the usual error path can show it with the
                // given title.
                handleError(RuntimeException(viewEvent.message), viewEvent.title)
            }
            is ViewEvent.FetchStatusDetails -> {
                fetchStatusDetails(viewEvent.orderId)
            }
            is ViewEvent.EmptyEvent -> {
                showFilter()
            }
            is ViewEvent.SelectFilter -> {
                applyFilters(
                    viewEvent.listStatus,
                    viewEvent.listProducts,
                    viewEvent.startDate,
                    viewEvent.endDate
                )
            }
            else -> {

            }
        }
    }


    /**
     * Invalidates after storing the query so the search starts again from the first page instead
     * of adding to the pages already loaded.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
        invalidateDataSource()
    }

    private fun resendPaymentLink(cafNumber: String, phoneNumber : String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = inboxUseCase.resendPaymentLink(cafNumber, phoneNumber)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        // The data from a successful call is wrapped in GenericException and
                        // passed to handleError, so it is shown to the user the same way errors
                        // are.
                        handleError(GenericException(it.data))
                    }
                    is ResponseResult.Error -> handleError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    private fun fetchStatusDetails(orderId: String) {
        // Failures are posted as an Error result, so observers of statusDetails get a result
        // whether the call succeeds or fails.
        launchOrError({
            statusDetailsEvent.postValue(inboxUseCase.fetchOrderStatus(orderId))
        }) { throwable, _ ->
            statusDetailsEvent.postValue(ResponseResult.Error(message = throwable.message))
        }
    }

    fun loadInitialList(pageSize: Int, initialCallback: PageKeyedDataSource.LoadInitialCallback<Int, InboxData.Content>) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // Always asks for page 0 with the current search and filter state.
            val result = inboxUseCase.getPagedInboxList(0, pageSize, searchQuery, startDate, endDate, selectedTypes, selectedStatuses)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        it.data.let { data ->
                            if (data.content != null && data.totalElements != null && data.number != null) {
                                initialCallback.onResult(
                                    data.content,
                                    0,
                                    data.totalElements.toInt(),
                                    null,
                                    data.number.toInt() + 1
                                )
                            }
                        }
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                    }
                    is ResponseResult.Error -> handleError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }

    fun loadNextPage(page:Int, pageSize: Int, callback: PageKeyedDataSource.LoadCallback<Int, InboxData.Content>) {
        executeJob {
            // The loading flag is set before the request and cleared in both the success and the
            // error branch.
            _loadingState.value = true
            val result = inboxUseCase.getPagedInboxList(page, pageSize, searchQuery, startDate, endDate, selectedTypes, selectedStatuses)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        it.data.let { data ->
                            if (data.content != null && data.number != null) {
                                // The next key is the page number the server returned plus one.
                                // For example, page 3 leads to key 4.
                                callback.onResult(data.content, data.number.toInt() + 1)
                            }
                        }
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        _loadingState.value = false
                    }
                    is ResponseResult.Error -> {
                        _loadingState.value = false
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    fun invalidateDataSource() {
        dataSourceFactory.invalidate()
    }

    /**
     * Fetches the latest state of one order and posts the returned content to contentLiveData.
     */
    fun syncInboxOrder(orderId: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = inboxUseCase.syncInboxOrder(orderId)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        contentLiveData.value = it.data
                    }
                    is ResponseResult.Error -> handleError(Exception(it.message ?: it.error?.message))
                }
            }
        }
    }
}
