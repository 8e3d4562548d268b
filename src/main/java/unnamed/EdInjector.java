/*
 * Dagger Android injector for InjectedComponent, with a nested factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface EdInjector extends AndroidInjector<InjectedComponent> {
    interface EdInjectorFactory extends AndroidInjector.Factory<InjectedComponent>{}
}
