/*
 * Adds an injector for SimswapDKYCCustomerAndPosDeclarationFragment. A subcomponent does members
 * injection of that fragment, and a map entry keyed by the fragment's class points to the
 * subcomponent's factory.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.fragment.SimswapDKYCCustomerAndPosDeclarationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimswapActivityModule_ProvideSimswapDKYCCustomerAndPosDeclarationFragment.SimswapDKYCCustomerAndPosDeclarationFragmentSubcomponent.class)
public abstract class SimswapActivityModule_ProvideSimswapDKYCCustomerAndPosDeclarationFragment {
  private SimswapActivityModule_ProvideSimswapDKYCCustomerAndPosDeclarationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimswapDKYCCustomerAndPosDeclarationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimswapDKYCCustomerAndPosDeclarationFragmentSubcomponent.Factory builder);

  /**
   * Names no modules of its own, so anything injected into the fragment must come from the parent
   * component's bindings, including the ViewModel map.
   */
  @Subcomponent
  public interface SimswapDKYCCustomerAndPosDeclarationFragmentSubcomponent extends AndroidInjector<SimswapDKYCCustomerAndPosDeclarationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimswapDKYCCustomerAndPosDeclarationFragment> {}
  }
}
