/*
 * Writes the view model factory straight into MnpFragment2's field, so that field must be visible
 * from this package.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets MnpFragment2's injected view model factory.
 */
public final class MnpFragment2Injector {
    private MnpFragment2Injector() {
    }

    public static void injectViewModelFactory(MnpFragment2 instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
