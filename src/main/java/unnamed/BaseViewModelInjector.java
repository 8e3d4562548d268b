/*
 * Assigns a ViewModelProvider.Factory straight into a BaseMvvmFragment's viewModelFactory field
 * through a static method that keeps no state of its own.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;

public final class BaseViewModelInjector implements GenericMarker<BaseMvvmFragment>  {

    public static void injectViewModelFactory(BaseMvvmFragment baseMvvmFragment, ViewModelProvider.Factory viewModelFactory) {
        baseMvvmFragment.viewModelFactory = viewModelFactory;
    }

}
