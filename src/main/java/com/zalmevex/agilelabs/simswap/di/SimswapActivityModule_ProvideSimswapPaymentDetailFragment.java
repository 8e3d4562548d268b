/*
 * Supplies an injector for SimswapPaymentDetailFragment through its own subcomponent, and enters
 * that subcomponent's factory in the injector-factory map under
 * SimswapPaymentDetailFragment.class.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapPaymentDetailFragment.SimswapPaymentDetailFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapPaymentDetailFragment {
  private SimswapActivityModule_ProvideSimswapPaymentDetailFragment() {}

  /**
   * The map's value type is the wildcard AndroidInjector.Factory<?>, which lets factories for
   * different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(SimswapPaymentDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapPaymentDetailFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own and relies on the parent's bindings.
   */
  @Subcomponent
  public interface SimswapPaymentDetailFragmentSubcomponent extends AndroidInjector<SimswapPaymentDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapPaymentDetailFragment> {}
  }
}
