/*
 * Registers a Dagger subcomponent that injects the members of SimswapActivity, and binds its
 * factory into the injector-factory map under the SimswapActivity class key.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.SimswapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapActivity.SimswapActivitySubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapActivity {
  private SimswapActivityModule_ProvideSimswapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so the subcomponent sees only the bindings of its parent component.
   */
  @Subcomponent
  public interface SimswapActivitySubcomponent extends AndroidInjector<SimswapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapActivity> {}
  }
}
