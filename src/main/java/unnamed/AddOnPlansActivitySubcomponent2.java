/*
 * Dagger Android injector for AddOnPlansActivityV2, with a nested factory that builds the injector
 * instances.
 */
package unnamed;

import com.cyvobex.cart.view.catalog.AddOnPlansActivityV2;

import dagger.android.AndroidInjector;

public interface AddOnPlansActivitySubcomponent2 extends AndroidInjector<AddOnPlansActivityV2> {
    interface Factory extends AndroidInjector.Factory<AddOnPlansActivityV2>{
    }
}
