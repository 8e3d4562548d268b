/*
 * Dagger Android injector subcomponent for CustomerCOCP instances, with its factory interface.
 */
package unnamed;

import com.zalmevex.cocp.view.customer.CustomerCOCP;

import dagger.android.AndroidInjector;

public interface CustomerCOCPSubcomponent extends AndroidInjector < CustomerCOCP > {
    interface Builder extends AndroidInjector.Factory < CustomerCOCP > {}

}
