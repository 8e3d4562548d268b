/*
 * Wires SimswapPaymentInstrumentFragment into injection: a subcomponent that injects it, and a map
 * binding from its class to that subcomponent's factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentInstrumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapPaymentInstrumentFragment.SimswapPaymentInstrumentFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapPaymentInstrumentFragment {
  private SimswapActivityModule_ProvideSimswapPaymentInstrumentFragment() {}

  /**
   * This class key differs from the one used for SimswapRetryPaymentInstrumentFragment, so the two
   * fragments get separate injectors despite their similar names.
   */
  @Binds
  @IntoMap
  @ClassKey(SimswapPaymentInstrumentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapPaymentInstrumentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapPaymentInstrumentFragmentSubcomponent extends AndroidInjector<SimswapPaymentInstrumentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapPaymentInstrumentFragment> {}
  }
}
