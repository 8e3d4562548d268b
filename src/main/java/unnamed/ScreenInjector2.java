/*
 * Injector contract for ThanksFeedbackFragment with a nested factory interface that creates it, in
 * the dagger.android style.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ScreenInjector2 extends AndroidInjector<ThanksFeedbackFragment> {
    interface ScreenInjectorFactory extends AndroidInjector.Factory<ThanksFeedbackFragment> {}
}
