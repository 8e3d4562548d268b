package unnamed;

import androidx.paging.f;

import com.cyvobex.cart.data.models.InboxData;

public final class InboxPagingSource extends f<Integer, InboxData.Content> {

    private final InboxViewModel viewModel;

    public InboxPagingSource(InboxViewModel viewModel) {
        Intrinsics.g(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public void n(f.f_2<Integer> params, f.a<Integer, InboxData.Content> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
        InboxViewModel inboxViewModel = viewModel;
        Integer num = params.a;
        Intrinsics.f(num, "params.key");
        // The key and params.b are forwarded unchanged. The key must not be null, or intValue()
        // throws.
        inboxViewModel.loadNextPage(num.intValue(), params.b, callback);
    }

    @Override
    public void o(f.f_2<Integer> params, f.a<Integer, InboxData.Content> callback) {
        // Only checks its arguments; nothing is requested from the view model here.
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
    }

    @Override
    public void p(f.e<Integer> params, f.c<Integer, InboxData.Content> callback) {
        Intrinsics.g(params, "params");
        Intrinsics.g(callback, "callback");
        // Initial loading is left entirely to the view model.
        viewModel.loadInitialList(params.a, callback);
    }
}
