/*
 * Dagger injector for BulkUploadFragment, with a nested factory interface that creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ComponentInjector2 extends AndroidInjector<BulkUploadFragment> {
    public interface ComponentInjectorFactory extends AndroidInjector.Factory<BulkUploadFragment>{}
}
