/*
 * Base fragment for MVVM screens. It inflates the subclass layout and runs afterViewCreated. It
 * then observes each GlobalState live data the subclass returns, turning states into progress
 * display, error dialogs or a session-expired dialog. View models come from viewModelFactory,
 * which must be set before getViewModel runs. An id-to-view cache holds looked-up views and is
 * emptied in onDestroyView. The isFragAlreadyExist flag starts true and reads false after onCreate
 * until setFragAlreadyExist changes it.
 */
package com.cyvobex.cart_common.presentation.basemvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.GlobalState;
import com.cyvobex.utility.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import unnamed.BaseViewModel;
import unnamed.DialogExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import unnamed.ProgressExtsKt;

public abstract class BaseMvvmFragment extends Fragment {
    /**
     * Must be assigned, by injection or setViewModelFactory, before getViewModel or
     * getViewModelFactory is called.
     */
    public ViewModelProvider.Factory viewModelFactory;
    // Views already looked up by id, cleared when the view is destroyed
    public Map<Integer, View> _$_findViewCache;
    /**
     * Starts true, is cleared in onCreate, and is set again only through setFragAlreadyExist.
     */
    private boolean isFragAlreadyExist = true;

    public BaseMvvmFragment() {
        _$_findViewCache = new LinkedHashMap<>();
    }

    public abstract void afterViewCreated(View root, Bundle savedInstanceState);

    public abstract int getFragLayoutId();

    public abstract ArrayList<ObservableLiveData<GlobalState>> getGlobalStateLiveDatum();

    /**
     * Resolves the caller's view model class through viewModelFactory, which must be set first or
     * this throws.
     */
    protected final <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this fragment, so calls with the same class return the same instance while the
        // fragment lives.
        T t = ViewModelProviders.of(this, getViewModelFactory()).get(modelClass);
        Intrinsics.checkNotNullExpressionValue(t, "of(this, viewModelFactory).get(T::class.java)");
        return (T) t;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // This call throws when the factory is unset, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Default ERROR handling hides progress and shows the state's message in a dialog whose click
     * callback does nothing. Subclasses may override it.
     */
    protected void handleError(GlobalState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ProgressExtsKt.dismissProgress(this);
        DialogExtensionsKt.showDialog(this, null, state.getMessage(), false, null, null, clicked -> Unit.INSTANCE);
    }

    /**
     * Default ERROR_RETRY handling does nothing past the null check, so progress shown for LOADING
     * stays visible unless a subclass overrides this.
     */
    protected void handleErrorRetry(GlobalState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    protected final boolean isFragAlreadyExist() {
        return this.isFragAlreadyExist;
    }

    private static final void onGlobalStateChanged(BaseMvvmFragment baseMvvmFragment, GlobalState globalState) {
        Intrinsics.checkNotNullParameter(baseMvvmFragment, "this$0");
        // Any State value not listed falls to default and hides progress. SESSION_EXPIRED shows
        // its dialog without hiding progress.
        switch (globalState.getState()) {
            case SESSION_EXPIRED:
                DialogExtensionsKt.showDialog(baseMvvmFragment, null, "Session expired. Please login again.", false, null, null, clicked -> Unit.INSTANCE);
                return;
            case ERROR:
                Intrinsics.checkNotNullExpressionValue(globalState, "it");
                baseMvvmFragment.handleError(globalState);
                return;
            case ERROR_RETRY:
                Intrinsics.checkNotNullExpressionValue(globalState, "it");
                baseMvvmFragment.handleErrorRetry(globalState);
                return;
            case LOADING:
                ProgressExtsKt.showProgress(baseMvvmFragment);
                return;
            default:
                ProgressExtsKt.dismissProgress(baseMvvmFragment);
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, so a freshly created instance reports false here.
        isFragAlreadyExist = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        return inflater.inflate(getFragLayoutId(), parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would hand stale views to
        // lookups after the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(root, "root");
        super.onViewCreated(root, savedInstanceState);
        // Subclass setup runs before any observer is attached, so it is in place when the first
        // state arrives.
        afterViewCreated(root, savedInstanceState);
        ArrayList<ObservableLiveData<GlobalState>> globalStateLiveDatum = getGlobalStateLiveDatum();
        // A null list means no global state is observed.
        if (globalStateLiveDatum != null) {
            for (ObservableLiveData<GlobalState> observableLiveData : globalStateLiveDatum) {
                // Bound to the view lifecycle, so these observers are removed when the view is
                // destroyed, and a recreated view attaches a fresh set.
                observableLiveData.observe(getViewLifecycleOwner(),
                        globalState -> onGlobalStateChanged(this, globalState));
            }
        }
    }

    protected final void setFragAlreadyExist(boolean isFragAlreadyExist) {
        this.isFragAlreadyExist = isFragAlreadyExist;
    }

    public final void setViewModelFactory(ViewModelProvider.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, "<set-?>");
        this.viewModelFactory = factory;
    }

    /**
     * Shows the same no-op dialog as handleError but leaves progress as it is.
     */
    public final void showDialogBox(String message) {
        DialogExtensionsKt.showDialog(this, null, message, false, null, null, clicked -> Unit.INSTANCE);
    }

    /** The activity the fragment is attached to, or null once detached. */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Null messages are skipped.
     */
    public final void showToastData(String message) {
        if (message != null) {
            AndroidExtsKt.showToast(getContext(), message);
        }
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns a cached view, else looks up the id under the current root and caches it. Returns
     * null without caching when there is no root or no match, so a later call tries again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }
}
