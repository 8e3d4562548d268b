/*
 * Reshapes fetched cart data for display by turning every sub-item of every cart item into its own
 * CartItem. That CartItem's list holds a copy of the sub-item, made only when it has tasks,
 * followed by the sub-item's children, each given a display name. Alternate phone number, cart id
 * and source are carried over unchanged into a new FetchCartData.
 */
package com.cyvobex.tasklist.presentation.models;

import com.cyvobex.tasklist.data.models.FetchCartData;
import com.cyvobex.tasklist.data.models.FetchCartData.CartItem;
import com.cyvobex.tasklist.data.models.FetchCartData.CartItem.CartSubItem;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataMapperKt {
    public static final FetchCartData mapToView(FetchCartData fetchCartData) {
        Intrinsics.checkNotNullParameter(fetchCartData, "<this>");
        // Gets one entry per input sub-item, not per input item, so an item with three sub-items
        // yields three CartItems.
        List cartItems = new ArrayList();

        for(CartItem it : fetchCartData.getCartItems()){
            for(CartSubItem cartSubItem : it.getCartSubItems()){
                List cartSubItems = new ArrayList();

                // Sub-items with null or empty tasks get no copy, so their list may hold only
                // children or be empty; the copy passes null for its last two constructor
                // arguments.
                if(cartSubItem.getTasks() != null && !cartSubItem.getTasks().isEmpty()){
                    cartSubItems.add(new CartSubItem (
                            cartSubItem.getCartSubItemId(),
                            cartSubItem.getItemPrice(),
                            cartSubItem.getServiceName(),
                            cartSubItem.getSubServiceName(),
                            cartSubItem.getPlanName(),
                            cartSubItem.getPlanId(),
                            cartSubItem.getPlanDescription(),
                            cartSubItem.getPlanDetails(),
                            cartSubItem.getTask(),
                            cartSubItem.getTasks(),
                            cartSubItem.getCartSubItemAttributes(),
                            null,
                            null
                    ));
                }

                String prefix = "";

                // Only home-service sub-items prefix their children's names, e.g. a home sub-item
                // gives each child serviceName + "|" + its mapped name; other services leave the
                // prefix empty.
                if(Intrinsics.areEqual(cartSubItem.getServiceName(), ServiceType.HOME.getServiceType())) {
                    prefix = cartSubItem.getServiceName() + "|";
                }

                List<CartSubItem> childCartSubItems = cartSubItem.getChildCartSubItems();

                if(childCartSubItems != null){
                    for(CartSubItem childCartSubItem : childCartSubItems){
                        // Sets the name on the original child object and adds that same object, so
                        // the input data is changed too.
                        childCartSubItem.setDisplayName(prefix + UtilExtsKt.getLobMapping(childCartSubItem.getServiceName()));
                        cartSubItems.add(childCartSubItem);
                    }
                }

                // The new CartItem takes its price and id from the sub-item, not from the
                // enclosing input item.
                cartItems.add(new CartItem(cartSubItem.getItemPrice(), cartSubItem.getCartSubItemId(), cartSubItems, cartSubItem.getServiceName()));
            }
        }

        return new FetchCartData(fetchCartData.getAlternatePhoneNo(), fetchCartData.getCartId(), fetchCartData.getSource(), cartItems);

    }
}
