/*
 * Dagger Android injector for SimplifiedKycFragment, with a nested Factory interface that creates
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface SimplifiedKycFragmentInjector extends AndroidInjector<SimplifiedKycFragment> {

    public interface Factory extends AndroidInjector.Factory<SimplifiedKycFragment> {
    }
}
