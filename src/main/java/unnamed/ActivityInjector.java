/*
 * Dagger Android injector type for CompanyPremisesFragment, with its factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector<CompanyPremisesFragment> {
    interface Builder extends AndroidInjector.Factory<CompanyPremisesFragment> {}
}
