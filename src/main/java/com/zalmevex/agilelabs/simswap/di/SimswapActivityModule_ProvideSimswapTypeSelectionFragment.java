/*
 * Registers SimswapTypeSelectionFragment for injection by nesting a subcomponent that injects it
 * and mapping the fragment's class to that subcomponent's factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapTypeSelectionFragment.SimswapTypeSelectionFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapTypeSelectionFragment {
  private SimswapActivityModule_ProvideSimswapTypeSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapTypeSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapTypeSelectionFragmentSubcomponent.Factory builder);

  /**
   * An AndroidInjector for this one fragment type; each call to the factory's create builds a new
   * subcomponent for the instance passed in.
   */
  @Subcomponent
  public interface SimswapTypeSelectionFragmentSubcomponent extends AndroidInjector<SimswapTypeSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapTypeSelectionFragment> {}
  }
}
