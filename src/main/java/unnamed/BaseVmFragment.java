/*
 * Base fragment that inflates a subclass-chosen layout, then builds the subclass's view model and
 * links two of its streams to the screen: a loading flag that shows or hides a loading indicator
 * through LoadingUtils, and an error value that opens a confirm dialog. onViewCreated fixes the
 * order: view model first, then the subclass's initViews, then the observers.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zalmevex.agilelab.ekyc.remote.WrapperError;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVmFragment<T extends BaseViewModel2> extends Fragment {
    public T viewModel;

    private LoadingDialogFragment loadingDialog;
    /**
     * Emptied through _$_clearFindViewByIdCache, which onDestroyView calls, so views cached for
     * one view instance are not served after it is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public abstract void initViews(View view, Bundle bundle);

    protected abstract T createViewModel();

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public abstract int getFragLayoutId();

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.g(layoutInflater, "inflater");
        // attachToRoot stays false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getFragLayoutId(), viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.g(view, "view");
        super.onViewCreated(view, bundle);
        // Set before initViews so subclasses can use getViewModel there.
        setViewModel(createViewModel());
        this.loadingDialog = new LoadingDialogFragment();
        initViews(view, bundle);
        // Observers are tied to the view lifecycle owner, so they stop at onDestroyView and are
        // registered again by the next onViewCreated.
        observeViewModel();
    }

    private final void observeViewModel() {
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                BaseVmFragment.onLoadingChanged(BaseVmFragment.this, (Boolean) obj);
            }
        });
        getViewModel().getError().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                BaseVmFragment.onError(BaseVmFragment.this, (WrapperError) obj);
            }
        });
    }

    private static final void onLoadingChanged(BaseVmFragment baseVmFragment, Boolean isLoading) {
        Intrinsics.g(baseVmFragment, "this$0");
        Intrinsics.f(isLoading, "it");
        if (isLoading.booleanValue()) {
            // Mask 3 sets both default bits: title becomes "Loading...", message null, and
            // showLoadingDialog passes that null message on.
            showLoadingWithDefaults(baseVmFragment, null, null, 3, null);
        } else {
            baseVmFragment.hideLoading();
        }
    }

    private static final void onError(BaseVmFragment baseVmFragment, WrapperError wrapperError) {
        Intrinsics.g(baseVmFragment, "this$0");
        // Status code 404 with message "Not found" gives the text "404 : Not found ", trailing
        // space included; the final callback does nothing but return Unit.
        AppExtensionsKt.showConfirmDialog(baseVmFragment, null, wrapperError.getStatusCode() + " : " + wrapperError.getMessageError() + " ", false, null, null, positive -> kotlin.Unit.INSTANCE);
    }

    /**
     * This is the default-argument bridge. Bit 1 of defaultMask replaces title, bit 2 replaces
     * message, and a non-null marker always throws.
     */
    public static void showLoadingWithDefaults(BaseVmFragment baseVmFragment, String title, String message, int defaultMask, Object marker) {
        if (marker == null) {
            if ((defaultMask & 1) != 0) {
                title = "Loading...";
            }
            if ((defaultMask & 2) != 0) {
                message = null;
            }
            baseVmFragment.showLoadingDialog(title, message);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
    }

    public final T getViewModel() {
        T model = this.viewModel;
        if (model != null) {
            return model;
        }
        // Reached only when the field was never set; null is returned if Intrinsics.w comes back
        // normally.
        Intrinsics.w("viewModel");
        return null;
    }

    public final void setViewModel(T model) {
        Intrinsics.g(model, "<set-?>");
        this.viewModel = model;
    }

    public void hideLoading() {
        LoadingUtils.Companion.hideLoading(this);
    }

    public void showLoadingDialog(String title, String message) {
        // Only message is passed on here; an override that wants the title has to read title itself.
        LoadingUtils.Companion.showLoading(this, message);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
