package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;

/**
 * The base of the fragments that build their view through a view binding: the subclass makes the
 * binding (before calling super.onCreateView) and hands it out through getBinding; the view is the
 * binding's root. The rest (afterViewCreated, the global-state observers, the view model factory)
 * is BaseMvvmFragment's.
 */
public abstract class BaseViewFragment extends BaseMvvmFragment {

    public abstract ViewBinding getBinding();

    /** The layout comes from the binding, so no layout id is inflated. */
    @Override
    public int getFragLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }
}
