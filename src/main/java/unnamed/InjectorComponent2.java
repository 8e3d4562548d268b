/*
 * Dagger Android injector for KycFormFragment2, with a nested factory interface that creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorComponent2 extends AndroidInjector<KycFormFragment2> {

    interface Builder extends AndroidInjector.Factory<KycFormFragment2> {
    }
}
