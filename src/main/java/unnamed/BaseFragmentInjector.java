package unnamed;

import com.cyvobex.utility.AppRouter;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the fields of BaseFragment5 (and so of every BaseFragment) by assigning them directly.
 */
public final class BaseFragmentInjector implements GenericMarker<BaseFragment5> {

    public static void injectAppRouter(BaseFragment5 baseFragment, AppRouter appRouter) {
        baseFragment.appRouter = appRouter;
    }

    public static void injectAndroidInjector(BaseFragment5 baseFragment, DispatchingAndroidInjector<Object> androidInjector) {
        baseFragment.androidInjector = androidInjector;
    }
}
