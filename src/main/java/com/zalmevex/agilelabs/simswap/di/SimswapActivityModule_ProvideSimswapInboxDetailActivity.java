/*
 * Registers the injector for SimswapInboxDetailActivity, the second activity listed in
 * SimswapActivityModule. It declares a subcomponent for the activity and a map entry from the
 * activity's class to the subcomponent's factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapInboxDetailActivity.SimswapInboxDetailActivitySubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapInboxDetailActivity {
  private SimswapActivityModule_ProvideSimswapInboxDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapInboxDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapInboxDetailActivitySubcomponent.Factory builder);

  /**
   * Extends AndroidInjector<SimswapInboxDetailActivity>, so its inject method fills the activity's
   * injected members.
   */
  @Subcomponent
  public interface SimswapInboxDetailActivitySubcomponent extends AndroidInjector<SimswapInboxDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapInboxDetailActivity> {}
  }
}
