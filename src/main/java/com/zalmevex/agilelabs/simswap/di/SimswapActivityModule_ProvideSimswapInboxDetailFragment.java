/*
 * Declares the subcomponent that injects SimswapInboxDetailFragment and binds its factory into the
 * class-keyed injector map, so the fragment can be injected by class.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapInboxDetailFragment.SimswapInboxDetailFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapInboxDetailFragment {
  /**
   * Not instantiable; Dagger reads only the annotations and the abstract binding method.
   */
  private SimswapActivityModule_ProvideSimswapInboxDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapInboxDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapInboxDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapInboxDetailFragmentSubcomponent extends AndroidInjector<SimswapInboxDetailFragment> {
    /**
     * create receives the fragment instance to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapInboxDetailFragment> {}
  }
}
