/*
 * Declares a Dagger Android members injector and its factory for OttChooserFragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface SubcomponentInjector extends AndroidInjector<OttChooserFragment> {
    interface SubcomponentInjectorFactory extends AndroidInjector.Factory<OttChooserFragment>{}
}
