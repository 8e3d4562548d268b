/*
 * Member-injection helper that assigns a Dagger DispatchingAndroidInjector to the androidInjector
 * field of a DiActivity.
 */
package unnamed;

import com.cyvobex.cart.view.DiActivity;

import dagger.android.DispatchingAndroidInjector;

public final class DiActivityInjector implements GenericMarker<DiActivity> {
    public static void injectDispatchingInjector(DiActivity diActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        diActivity.androidInjector = dispatchingAndroidInjector;
    }
}
