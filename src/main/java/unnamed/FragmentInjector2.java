/*
 * Dagger Android injector for BillingFragment, with its matching injector factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FragmentInjector2 extends AndroidInjector<BillingFragment> {
    interface Factory extends AndroidInjector.Factory<BillingFragment> {
    }
}
