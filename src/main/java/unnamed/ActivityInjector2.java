package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for DKYCCocpFragment, built through the nested factory.
 */
public interface ActivityInjector2 extends dagger.android.AndroidInjector<DKYCCocpFragment> {
    interface ActivityInjectorFactory extends AndroidInjector.Factory<DKYCCocpFragment> {
    }
}
