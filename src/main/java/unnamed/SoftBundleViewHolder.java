/*
 * Specialises CartSummaryViewHolder for soft bundle items. The header is always the SOFT_BUNDLE
 * display name, and the nested list shows the item's child sub-items through a
 * SoftBundleSummaryAdapter.
 */
package unnamed;

import android.view.View;

import com.cyvobex.cart.view.order.adapter.SoftBundleSummaryAdapter;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.utility.ServiceSubType;
import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SoftBundleViewHolder extends CartSummaryViewHolder {

    public SoftBundleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public String getHeaderText(CartSubItem item) {
        // Throws if a Kotlin caller's non-null contract is broken by a null item.
        Intrinsics.checkNotNullParameter(item, "item");
        return ServiceSubType.SOFT_BUNDLE.getDisplayName();
    }

    @Override
    public SoftBundleSummaryAdapter createItemAdapter(Gson gson, CartSubItem item) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(item, "item");
        List<CartSubItem> items = item.getChildCartSubItems();
        // Throws NullPointerException when the item has no child list, so a soft bundle item must
        // carry one.
        Intrinsics.checkNotNull(items);
        return new SoftBundleSummaryAdapter(gson, items);
    }
}
