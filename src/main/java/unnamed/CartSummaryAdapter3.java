package unnamed;


import kotlin.jvm.functions.Function0;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Shows cart sub-items with one row layout per service type. getItemViewType maps each item to an
 * id from 1 to 6, or to 0 for anything else.
 */
public final class CartSummaryAdapter3 extends RecyclerView.Adapter<BaseCartViewHolder> {
    private final ArrayList<CartSubItem> cartItems;
    private final Gson gson;
    private final int homesViewType;
    private final Function0<kotlin.Unit> editServiceClick;
    private final int broadbandViewType;
    // Never assigned, so unmatched service types use view type 0
    private int defaultViewType;
    private final int dthViewType;
    private final int postpaidViewType;
    private final int softBundleViewType;
    private final int xsafeViewType;

    public CartSummaryAdapter3(ArrayList<CartSubItem> cartItems, Gson gson, Function0<kotlin.Unit> function0) {
        super();
        Intrinsics.checkNotNullParameter(cartItems, "cartItems");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(function0, "editServiceClick");
        this.cartItems = cartItems;
        this.gson = gson;
        this.editServiceClick = function0;
        this.homesViewType = 1;
        this.postpaidViewType = 2;
        this.broadbandViewType = 3;
        this.dthViewType = 4;
        this.softBundleViewType = 5;
        this.xsafeViewType = 6;
    }

    @Override
    public BaseCartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseCartViewHolder cartItemViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == this.homesViewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_homes, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new ServiceItemViewHolder(inflate);
        } else if (i == this.softBundleViewType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_homes, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new SoftBundleViewHolder(inflate2);
        } else if (i == this.postpaidViewType) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_postpaid, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new PostpaidItemViewHolder(inflate3);
        } else if (i == this.broadbandViewType) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_broadband, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new BroadbandViewHolder(inflate4);
        } else if (i == this.xsafeViewType) {
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_xsafe, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate5, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new XsafeViewHolder(inflate5);
        } else if (i == this.dthViewType) {
            View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_dth, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate6, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new DthViewHolder(inflate6);
        } else {
            View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_default_product, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate7, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new DefaultViewHolder(inflate7);
        }
        return cartItemViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCartViewHolder cartItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(cartItemViewHolder, "holder");
        Gson gson = this.gson;
        Object obj = this.cartItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "cartItems[position]");
        cartItemViewHolder.bind(gson, (CartSubItem) obj);
        // Only xsafe rows get the edit click. The listener is set again on each bind and replaces
        // the one left on a recycled view.
        if (cartItemViewHolder instanceof XsafeViewHolder) {
            ((AppCompatTextView) cartItemViewHolder.itemView.findViewById(ViewIds3.editServiceTV)).setOnClickListener(v1 -> onEditServiceClick(this, v1));
        }
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public int getItemViewType(int i) {
        boolean isHome;
        boolean isPostpaid;
        CartSubItem cartSubItem = this.cartItems.get(i);
        // The xsafe add-on check runs first, so a matching bill product type decides the row
        // before the service name is looked at.
        if (this.cartItems.get(i).isXsafeAddon() && this.cartItems.get(i).getAddToBillProductType() != null && Intrinsics.areEqual(this.cartItems.get(i).getAddToBillProductType(), ServiceType.XSAFE.getServiceType())) {
            return this.xsafeViewType;
        }
        String serviceName = this.cartItems.get(i).getServiceName();
        // Names are upper-cased with Locale.ROOT so the device locale has no effect. A null name
        // matches nothing and ends at the default type.
        String uppercase = serviceName != null ? serviceName.toUpperCase(Locale.ROOT) : null;
        ServiceType serviceType = ServiceType.HOME;
        String serviceType2 = serviceType.getServiceType();
        Locale locale = Locale.ROOT;
        String upperCase = serviceType2.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        isHome = Intrinsics.areEqual(uppercase, upperCase);
        // Homes matches the upper-cased service type, the display name as returned, or "HOMES".
        // The display name is not upper-cased, so it matches only if it is already in capitals. A
        // sub-service name that passes the soft bundle check picks the soft bundle row.
        if (isHome || Intrinsics.areEqual(uppercase, serviceType.getDisplayName()) || Intrinsics.areEqual(uppercase, "HOMES")) {
            return StringsKt.equals(cartSubItem.getSubServiceName(), ServiceSubType.SOFT_BUNDLE.getServiceSubType(), false) ? this.softBundleViewType : this.homesViewType;
        }
        // Postpaid and DTH are compared with their service type as returned, without upper-casing.
        isPostpaid = Intrinsics.areEqual(uppercase, ServiceType.POSTPAID.getServiceType());
        if (isPostpaid) {
            return this.postpaidViewType;
        }
        // Broadband matches either its service type or its upper-cased display name.
        String serviceType3 = ServiceType.BROADBAND.getServiceType();
        if (!Intrinsics.areEqual(uppercase, serviceType3)) {
            String upperCase3 = ServiceType.BROADBAND.getDisplayName().toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (!Intrinsics.areEqual(uppercase, upperCase3)) {
                String upperCase4 = ServiceType.XSAFE.getServiceType().toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase4, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                return Intrinsics.areEqual(uppercase, upperCase4) ? this.xsafeViewType : Intrinsics.areEqual(uppercase, ServiceType.DTH.getServiceType()) ? this.dthViewType : this.defaultViewType;
            }
        }
        return this.broadbandViewType;
    }

    /**
     * Called from the xsafe edit button; it runs the editServiceClick callback.
     */
    private static void onEditServiceClick(CartSummaryAdapter3 adapter, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.editServiceClick.invoke();
    }
}
