/*
 * Dagger Android injector type for OttPlansFragment, with its factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector<OttPlansFragment> {
    interface Builder extends AndroidInjector.Factory<OttPlansFragment> {}
}
