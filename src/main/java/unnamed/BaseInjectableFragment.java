/*
 * Base fragment whose dependencies are filled in by Dagger's Android support injection when it
 * attaches to a context. The injected router and injector are read through getters that throw if
 * injection has not set them yet. Views looked up by id are cached per fragment, and the cache is
 * emptied when the view is destroyed so a recreated view hierarchy is searched afresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;
import com.cyvobex.utility.AppRouter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseInjectableFragment extends BaseMvvmFragment implements HasAndroidInjector {
    public AppRouter appRouter;
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Cache from view id to the view found under the current root view; it holds entries only for
     * ids that were actually found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // This call throws, so the null return below is never reached; reading the getter before
        // onAttach has run therefore fails instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        return null;
    }

    public final AppRouter getAppRouter() {
        AppRouter appRouter = this.appRouter;
        if (appRouter != null) {
            return appRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appRouter");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy just torn down; without clearing, a later
        // lookup after the view is recreated would return a stale view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // On a cache miss the id is searched under the current root view. A missing root or an
        // unknown id returns null without storing anything, so a later call tries the lookup
        // again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            view = found;
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Throws if context is null, before any injection takes place.
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so appRouter and androidInjector are set before
        // the base class and any subclass code that runs during attach can use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }
}
