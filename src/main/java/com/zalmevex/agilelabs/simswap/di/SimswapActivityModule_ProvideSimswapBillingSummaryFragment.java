/*
 * Declares a subcomponent that injects SimswapBillingSummaryFragment and adds its factory to the
 * class-keyed map of AndroidInjector factories, where a lookup by
 * SimswapBillingSummaryFragment.class finds it.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapBillingSummaryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapBillingSummaryFragment.SimswapBillingSummaryFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapBillingSummaryFragment {
  /**
   * Private: the module is used only through its abstract declarations and is never instantiated.
   */
  private SimswapActivityModule_ProvideSimswapBillingSummaryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapBillingSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapBillingSummaryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapBillingSummaryFragmentSubcomponent extends AndroidInjector<SimswapBillingSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapBillingSummaryFragment> {}
  }
}
