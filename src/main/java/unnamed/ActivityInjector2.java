package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for DkycCocpFragment, built through the nested factory.
 */
public interface ActivityInjector2 extends dagger.android.AndroidInjector<DkycCocpFragment> {
    interface ActivityInjectorFactory extends AndroidInjector.Factory<DkycCocpFragment> {
    }
}
