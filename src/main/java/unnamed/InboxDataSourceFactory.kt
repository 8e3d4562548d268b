package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.cyvobex.cart.data.models.InboxData

/**
 * Makes the inbox's paged data sources. Each source asks the view model for its pages (page 0
 * first, then the key the view model hands back); invalidate drops the current source so the list
 * reloads from page 0 with the view model's current search and filters.
 */
class InboxDataSourceFactory(private val viewModel: InboxViewModel) :
    DataSource.Factory<Int, InboxData.Content>() {

    private var dataSource: InboxDataSource? = null

    override fun create(): DataSource<Int, InboxData.Content> =
        InboxDataSource(viewModel).also { dataSource = it }

    fun invalidate() {
        dataSource?.invalidate()
    }

    class InboxDataSource(private val viewModel: InboxViewModel) :
        PageKeyedDataSource<Int, InboxData.Content>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, InboxData.Content>
        ) {
            viewModel.loadInitialList(params.requestedLoadSize, callback)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, InboxData.Content>) {
            // Paging runs forward only: the first page has no previous key.
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, InboxData.Content>) {
            viewModel.loadNextPage(params.key, params.requestedLoadSize, callback)
        }
    }
}
