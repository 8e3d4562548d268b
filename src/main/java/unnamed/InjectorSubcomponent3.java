/*
 * Dagger Android injector for CustomerFragment, with a nested Factory interface that creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorSubcomponent3
extends AndroidInjector<CustomerFragment> {
    public static interface Factory
    extends AndroidInjector.Factory<CustomerFragment> {
    }
}
