/*
 * Dagger Android injector for UpsFragment, with a nested factory interface for creating it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorComponent extends AndroidInjector<UpsFragment> {

    interface Factory extends AndroidInjector.Factory<UpsFragment> {
    }
}
