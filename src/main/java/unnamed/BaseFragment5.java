/*
 * Base fragment that receives its members from Dagger on attach, exposes them through getters, and
 * keeps a per-view cache of looked-up child views that is emptied when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cyvobex.utility.AppRouter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment5 extends BaseViewFragment implements HasAndroidInjector {
    /**
     * Maps a view id to the View found for it; filled only by _$_findCachedViewById and valid only
     * for the current view hierarchy.
     */
    public Map<Integer, View> _$_findViewCache;
    public DispatchingAndroidInjector<Object> androidInjector;
    public AppRouter appRouter;

    @Override
    public void onAttach(Context context) {
        Intrinsics.g(context, "context");
        // Injection runs before super.onAttach, so any member it sets is already in place during
        // the superclass's attach step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public BaseFragment5() {
        this._$_findViewCache = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // On a cache miss, the id is looked up under getView() and only a non-null result is
        // stored. An id absent from the layout is therefore searched again on every call, and a
        // call made while there is no view returns null without touching the cache.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                View found = root.findViewById(id);
                if (found == null) {
                    return null;
                }
                map.put(Integer.valueOf(id), found);
                return found;
            }
            view = null;
        }
        return view;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // Reached only when androidInjector was never set; null is returned only if Intrinsics.w returns.
        Intrinsics.w("androidInjector");
        return null;
    }

    public final AppRouter getAppRouter() {
        AppRouter appRouter = this.appRouter;
        if (appRouter != null) {
            return appRouter;
        }
        Intrinsics.w("appRouter");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a later view hierarchy never gets stale View
        // objects from the old one.
        _$_clearFindViewByIdCache();
    }

    public final void setAndroidInjector(DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        Intrinsics.g(dispatchingAndroidInjector, "<set-?>");
        this.androidInjector = dispatchingAndroidInjector;
    }

    public final void setAppRouter(AppRouter appRouter) {
        Intrinsics.g(appRouter, "<set-?>");
        this.appRouter = appRouter;
    }


}
