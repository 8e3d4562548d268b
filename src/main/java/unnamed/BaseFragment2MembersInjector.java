/*
 * Static setters that place an AppRouter and a ViewModelFactory into a BaseFragment2's fields;
 * each call writes one field and does nothing else.
 */
package unnamed;

import com.cyvobex.utility.AppRouter;
import com.cyvobex.utility.di.ViewModelFactory;

public final class BaseFragment2MembersInjector implements GenericMarker<BaseFragment2> {
    public static void injectAppRouter(BaseFragment2 baseFragment, AppRouter appRouter) {
        baseFragment.appRouter = appRouter;
    }

    public static void injectViewModelFactory(BaseFragment2 baseFragment, ViewModelFactory viewModelFactory) {
        baseFragment.viewModelFactory = viewModelFactory;
    }
}
