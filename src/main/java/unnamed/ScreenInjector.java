/*
 * Dagger Android injector for ConnectionDetailsFragment, with a nested factory interface that
 * creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector<ConnectionDetailsFragment> {
   public interface InjectorFactory extends AndroidInjector.Factory<ConnectionDetailsFragment> {
   }
}
