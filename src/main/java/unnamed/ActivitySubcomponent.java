/*
 * Dagger Android injector contract that supplies dependencies to a BusinessAccountFragment, with a
 * nested factory type.
 */
package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link BusinessAccountFragment}.
 */
public interface ActivitySubcomponent extends AndroidInjector<BusinessAccountFragment> {

    interface Builder extends AndroidInjector.Factory<BusinessAccountFragment> {

    }
}
