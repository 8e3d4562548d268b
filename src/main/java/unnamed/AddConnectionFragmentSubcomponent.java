/*
 * Dagger Android injector for AddConnectionFragment, with a nested factory interface that creates
 * it.
 */
package unnamed;

import com.cyvobex.cart.view.addconnection.AddConnectionFragment;

import dagger.android.AndroidInjector;

public interface AddConnectionFragmentSubcomponent extends AndroidInjector<AddConnectionFragment> {

    interface Factory extends AndroidInjector.Factory<AddConnectionFragment> {}
}
