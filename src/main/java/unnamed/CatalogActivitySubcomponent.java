/*
 * Dagger Android injector for CatalogActivity, with a nested factory type that creates it.
 */
package unnamed;

import com.cyvobex.cart.view.change_upgrade_plan.CatalogActivity;

import dagger.android.AndroidInjector;

public interface CatalogActivitySubcomponent extends AndroidInjector<CatalogActivity> {
    interface Factory extends AndroidInjector.Factory<CatalogActivity> {
    }
}
