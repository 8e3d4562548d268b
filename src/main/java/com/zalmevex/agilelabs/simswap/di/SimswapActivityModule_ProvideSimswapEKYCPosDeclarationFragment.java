/*
 * Sets up injection for SimswapEKYCPosDeclarationFragment by declaring its subcomponent and
 * placing that subcomponent's factory in the AndroidInjector factory map under the fragment's
 * class.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCPosDeclarationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapEKYCPosDeclarationFragment.SimswapEKYCPosDeclarationFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapEKYCPosDeclarationFragment {
  private SimswapActivityModule_ProvideSimswapEKYCPosDeclarationFragment() {}

  /**
   * If two modules put the same class key into this map, the Dagger build fails, so this fragment
   * may be registered only here.
   */
  @Binds
  @IntoMap
  @ClassKey(SimswapEKYCPosDeclarationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapEKYCPosDeclarationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimswapEKYCPosDeclarationFragmentSubcomponent extends AndroidInjector<SimswapEKYCPosDeclarationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapEKYCPosDeclarationFragment> {}
  }
}
