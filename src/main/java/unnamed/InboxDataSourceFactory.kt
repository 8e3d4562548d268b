package unnamed

import androidx.paging.DataSource
import com.cyvobex.cart.data.models.InboxData

/**
 * Makes the inbox's paged data sources (InboxPagingSource: page 0 first, then the key the view
 * model hands back); invalidate drops the current source so the list reloads from page 0 with the
 * view model's current search and filters.
 */
class InboxDataSourceFactory(private val viewModel: InboxViewModel) :
    DataSource.Factory<Int, InboxData.Content>() {

    private var dataSource: InboxPagingSource? = null

    override fun create(): DataSource<Int, InboxData.Content> =
        InboxPagingSource(viewModel).also { dataSource = it }

    fun invalidate() {
        dataSource?.invalidate()
    }
}
