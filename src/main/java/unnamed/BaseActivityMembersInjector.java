/*
 * Writes the given ViewModelProvider.Factory straight into a BaseActivity's viewModelFactory field
 * through one static method; the class holds no state.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity;

public final class BaseActivityMembersInjector implements GenericMarker<BaseActivity> {

    public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
