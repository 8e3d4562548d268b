/*
 * Dagger Android injector for AccountDetailFragment, with a nested factory type that builds it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface AndroidInjectorComponent
        extends AndroidInjector<AccountDetailFragment> {
    interface AndroidInjectorFactory
            extends AndroidInjector.Factory<AccountDetailFragment> {}
}
