/*
 * Static member-injection helpers that assign the cart data and the Gson instance directly to
 * PlanFragment fields, and pass the reverification data through its setPosInfo setter.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.google.gson.Gson;

public final class CartFragmentMembersInjector implements Injector<PlanFragment> {
    public static void injectCartCommonData(PlanFragment instance, CartCommonData cartCommonData) {
        instance.cartCommonData = cartCommonData;
    }

    public static void injectGson(PlanFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectReverificationData(PlanFragment instance, ReverificationData reverificationData) {
        instance.setPosInfo(reverificationData);
    }
}
