/*
 * Dagger Android injector for OrderSummaryFragment, with a nested factory interface that creates
 * it.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface OrderSummaryFragmentInjector extends AndroidInjector<OrderSummaryFragment> {

        interface Factory extends AndroidInjector.Factory<OrderSummaryFragment> {
        }
}
