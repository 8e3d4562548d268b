/*
 * Declares a Dagger injector for DthFilterFragment, with a nested factory interface that creates
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ActivityInjector3
extends AndroidInjector<DthFilterFragment> {

    public interface ActivityInjectorFactory
    extends AndroidInjector.Factory<DthFilterFragment> {
    }

}
