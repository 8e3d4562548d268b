package unnamed;

import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity;

public final class BaseActivityMembersInjector implements jj4<BaseActivity> {

    /**
     * Assigns the field directly, so it must run before the activity reads viewModelFactory.
     */
    public static void injectViewModelFactory(BaseActivity instance, androidx.lifecycle.t.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
