/*
 * Dagger Android injector for ReservedNumberDetailFragment, with a nested factory type that builds
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ComponentInjector extends AndroidInjector<ReservedNumberDetailFragment>
{
    interface InjectorFactory extends
            AndroidInjector.Factory<ReservedNumberDetailFragment> {
    }
}
