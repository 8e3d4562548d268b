/*
 * Supplies VerifyMsisdnViewModel instances that share one repository. Any other requested class
 * throws IllegalArgumentException. The two-argument create passes its arguments to
 * FactoryDefaults.create along with this factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {
    private final VerifyMsisdnRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself gives a new
        // VerifyMsisdnViewModel. A fresh instance is built on each call.
        if (modelClass.isAssignableFrom(VerifyMsisdnViewModel.class)) {
            return (T) new VerifyMsisdnViewModel(this.repository);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }

    public ViewModelFactory3(VerifyMsisdnRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    public ViewModel create(Class cls, ContextElements contextElements) {
        return FactoryDefaults.create(this, cls, contextElements);
    }
}
