/*
 * Gives SimswapRetryPaymentInstrumentFragment its own injector. The nested subcomponent injects
 * the fragment, and its factory is bound into the class-keyed factory map.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapRetryPaymentInstrumentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapRetryPaymentInstrumentFragment.SimswapRetryPaymentInstrumentFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapRetryPaymentInstrumentFragment {
  private SimswapActivityModule_ProvideSimswapRetryPaymentInstrumentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapRetryPaymentInstrumentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapRetryPaymentInstrumentFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so it inherits its parent's bindings, such as the ViewModel map from
   * SimswapActivityModule.
   */
  @Subcomponent
  public interface SimswapRetryPaymentInstrumentFragmentSubcomponent extends AndroidInjector<SimswapRetryPaymentInstrumentFragment> {
    /**
     * Its create method takes the fragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapRetryPaymentInstrumentFragment> {}
  }
}
