/*
 * Supplies what CartSummaryViewHolder asks for on a service item: an adapter over its child items
 * and a header built from its service name.
 */
package unnamed;

import android.view.View;

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.utility.ServiceType;
import com.google.gson.Gson;

import java.util.List;

public final class ServiceItemViewHolder extends CartSummaryViewHolder {
    public ServiceItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
    }

    @Override
    public CartSummaryAdapter createItemAdapter(Gson gson, CartSubItem item) {
        Intrinsics.g(gson, "gson");
        Intrinsics.g(item, "item");
        // The child list goes to CartSummaryAdapter together with the caller's Gson.
        List<CartSubItem> childCartSubItems = item.getChildCartSubItems();
        Intrinsics.e(childCartSubItems);
        return new CartSummaryAdapter(gson, childCartSubItems);
    }


    @Override
    public String getHeaderText(CartSubItem item) {
        String displayName;
        Intrinsics.g(item, "item");
        ServiceType.Companion companion = ServiceType.Companion;
        String serviceName = item.getServiceName();
        // A missing service name is treated as HOME. If displayNameByType then yields null, HOME's
        // display name is used instead.
        if (serviceName == null) {
            serviceName = "HOME";
        }
        if ((displayName = companion.displayNameByType(serviceName)) == null) {
            displayName = ServiceType.HOME.getDisplayName();
        }
        return displayName;
    }
}
