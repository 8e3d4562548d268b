/*
 * Makes SimswapEKYCFragment injectable by declaring a subcomponent for it and mapping the
 * fragment's class to that subcomponent's factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapEKYCFragment.SimswapEKYCFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapEKYCFragment {
  private SimswapActivityModule_ProvideSimswapEKYCFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapEKYCFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapEKYCFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapEKYCFragmentSubcomponent extends AndroidInjector<SimswapEKYCFragment> {
    /**
     * Dagger implements this factory; its create method takes the fragment instance and returns
     * the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapEKYCFragment> {}
  }
}
