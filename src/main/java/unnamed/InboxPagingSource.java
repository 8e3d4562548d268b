/*
 * Paged inbox source that hands each load request and its callback to InboxViewModel, which
 * delivers the content; only the initial page and the pages after it are loaded.
 */
package unnamed;

import androidx.paging.PageKeyedDataSource;

import com.cyvobex.cart.data.models.InboxData;

public final class InboxPagingSource extends PageKeyedDataSource<Integer, InboxData.Content> {

    /**
     * Receives every load request; results reach the paging library only when the view model
     * invokes the callback it was given.
     */
    private final InboxViewModel viewModel;

    public InboxPagingSource(InboxViewModel viewModel) {
        Intrinsics.g(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, InboxData.Content> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
        InboxViewModel inboxViewModel = viewModel;
        Integer num = params.key;
        Intrinsics.f(num, "params.key");
        // The key and params.requestedLoadSize are forwarded unchanged. The key must not be null, or intValue()
        // throws.
        inboxViewModel.loadNextPage(num.intValue(), params.requestedLoadSize, callback);
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, InboxData.Content> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, InboxData.Content> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
        // Only the requested size is forwarded; the initial page keys are whatever the view model
        // passes to the callback.
        viewModel.loadInitialList(params.requestedLoadSize, callback);
    }
}
