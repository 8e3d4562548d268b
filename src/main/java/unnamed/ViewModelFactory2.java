/*
 * Builds one of three view models, chosen by the requested class. Each one is constructed with the
 * single repository object given to this factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.reverification.ui.base.BaseViewModel;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {

    private final Object repo;

    /**
     * Creates a new instance of the given `Class`.
     * <p>
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        BaseViewModel viewModel;
        // isAssignableFrom matches when the requested class is the model class or one of its
        // supertypes, so asking for a shared base type picks the first branch. The repo cast
        // throws ClassCastException if the repository isn't the type the chosen model needs.
        if (modelClass.isAssignableFrom(InboxViewModel2.class)) {
            viewModel = new InboxViewModel2((InboxRepository2) repo);
        } else if (modelClass.isAssignableFrom(EndUserKycViewModel.class)) {
            viewModel = new EndUserKycViewModel((EndUserKycRepo) repo);
        } else if (modelClass.isAssignableFrom(COCPVerifyMsisdnDetailsViewModel.class)) {
            viewModel = new COCPVerifyMsisdnDetailsViewModel((COCPVerifyMsisdnRepo) repo);
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
        return (T) viewModel;
    }

    public ViewModelFactory2(Object repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * The creation extras are ignored.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
