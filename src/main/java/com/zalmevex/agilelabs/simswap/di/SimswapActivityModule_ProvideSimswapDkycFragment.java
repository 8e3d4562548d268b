/*
 * Provides the SimswapDkycFragment injector as a subcomponent plus a class-keyed map entry for its
 * factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapDkycFragment.SimswapDkycFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapDkycFragment {
  private SimswapActivityModule_ProvideSimswapDkycFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapDkycFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapDkycFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapDkycFragmentSubcomponent extends AndroidInjector<SimswapDkycFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapDkycFragment> {}
  }
}
