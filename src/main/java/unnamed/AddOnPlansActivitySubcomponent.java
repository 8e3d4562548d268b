/*
 * Dagger Android injector subcomponent for AddOnPlansActivity, with a factory that builds one per
 * activity instance.
 */
package unnamed;

import com.cyvobex.cart.view.catalog.AddOnPlansActivity;

import dagger.android.AndroidInjector;

public interface AddOnPlansActivitySubcomponent extends AndroidInjector<AddOnPlansActivity> {

     interface Factory extends AndroidInjector.Factory<AddOnPlansActivity>{

     }

}
