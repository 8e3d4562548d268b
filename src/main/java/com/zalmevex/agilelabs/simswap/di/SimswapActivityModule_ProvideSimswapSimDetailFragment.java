/*
 * Declares how SimswapSimDetailFragment is injected: a subcomponent for the fragment, and a
 * binding of its factory into the AndroidInjector factory map keyed by the fragment's class.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapSimDetailFragment.SimswapSimDetailFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapSimDetailFragment {
  private SimswapActivityModule_ProvideSimswapSimDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapSimDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapSimDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapSimDetailFragmentSubcomponent extends AndroidInjector<SimswapSimDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapSimDetailFragment> {}
  }
}
