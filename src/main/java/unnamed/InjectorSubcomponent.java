/*
 * Dagger Android injector for OcrKycFragment, with a nested factory that creates it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorSubcomponent extends AndroidInjector<OcrKycFragment> {

    interface Factory extends AndroidInjector.Factory<OcrKycFragment> {
    }
}
