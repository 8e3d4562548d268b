/*
 * Static helpers that write an injected Dagger DispatchingAndroidInjector and an AppRouter
 * straight into the matching fields of a BaseInjectableFragment.
 */
package unnamed;

import com.cyvobex.utility.AppRouter;

import dagger.android.DispatchingAndroidInjector;

public final class ActivityMembersInjector implements GenericMarker<BaseInjectableFragment> {
  public static void injectAndroidInjector(
      BaseInjectableFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAppRouter(BaseInjectableFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
