/*
 * Declares the Dagger Android injector for CartActivity and the factory that creates it.
 */
package unnamed;

import com.cyvobex.cart.view.CartActivity;

import dagger.android.AndroidInjector;

public interface CartActivityInjector extends AndroidInjector<CartActivity> {
    interface Factory extends AndroidInjector.Factory<CartActivity> {
    }
}
