/*
 * Sets the fragment's androidInjector field directly to the given dispatching injector, as a
 * member-injection step that runs after construction.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingInjectorBinder implements GenericMarker<InjectableFragment> {
    public static void injectAndroidInjector(InjectableFragment instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.androidInjector = dispatchingAndroidInjector;
    }
}
