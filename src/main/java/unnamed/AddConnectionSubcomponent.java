/*
 * Dagger Android subcomponent that injects AddConnectionFragmentV2; its nested Factory builds the
 * injector for a given fragment instance.
 */
package unnamed;

import com.cyvobex.cart.view.addconnection.AddConnectionFragmentV2;

import dagger.android.AndroidInjector;

public interface AddConnectionSubcomponent extends AndroidInjector<AddConnectionFragmentV2> {
    interface Factory extends AndroidInjector.Factory<AddConnectionFragmentV2> {

    }
}
