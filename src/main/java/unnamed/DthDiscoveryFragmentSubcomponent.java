/*
 * Dagger Android subcomponent that injects members into a DthDiscoveryFragment and is created
 * through its nested Factory.
 */
package unnamed;

import com.cyvobex.cart.view.addconnection.DthDiscoveryFragment;

import dagger.android.AndroidInjector;

public interface DthDiscoveryFragmentSubcomponent extends AndroidInjector<DthDiscoveryFragment> {
  interface Factory extends AndroidInjector.Factory<DthDiscoveryFragment> {}
}
