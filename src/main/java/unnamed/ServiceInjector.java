/*
 * Dagger Android injector for ReverificationFragment, with its matching injector factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector<ReverificationFragment> {
    interface Factory extends AndroidInjector.Factory<ReverificationFragment> {
    }
}
