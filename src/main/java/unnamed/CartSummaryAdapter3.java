/*
 * RecyclerView adapter that shows each cart sub-item as a summary row whose layout and view holder
 * depend on the item's service. getItemViewType maps an item to one of the view types 1 to 6, or
 * to the unassigned default 0. onCreateViewHolder turns that type into an inflated layout and
 * holder, and onBindViewHolder hands the item and the shared Gson to the holder's bind. The list
 * is kept by reference, so changes the caller makes to it show up only after the adapter is
 * notified. Rows of the XSAFE type also get an edit-service click that runs the supplied callback.
 */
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

    /**
     * The view type numbers are fixed here: homes 1, postpaid 2, broadband 3, DTH 4, soft bundle
     * 5, XSAFE 6. getItemViewType returns them and onCreateViewHolder compares against them, so
     * they must stay distinct from each other and from the default 0.
     */
    public CartSummaryAdapter3(ArrayList<CartSubItem> cartItems, Gson gson, Function0<kotlin.Unit> editServiceClick) {
        super();
        Intrinsics.checkNotNullParameter(cartItems, "cartItems");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(editServiceClick, "editServiceClick");
        this.cartItems = cartItems;
        this.gson = gson;
        this.editServiceClick = editServiceClick;
        this.homesViewType = 1;
        this.postpaidViewType = 2;
        this.broadbandViewType = 3;
        this.dthViewType = 4;
        this.softBundleViewType = 5;
        this.xsafeViewType = 6;
    }

    /**
     * Each branch inflates with attachToRoot false so the RecyclerView attaches the row itself;
     * the holder class then decides how the item is drawn.
     */
    @Override
    public BaseCartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseCartViewHolder cartItemViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == this.homesViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_homes, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new ServiceItemViewHolder(itemView);
        } else if (viewType == this.softBundleViewType) {
            // Soft bundle rows reuse the homes row layout and differ only in the holder class that
            // binds it.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_homes, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new SoftBundleViewHolder(itemView);
        } else if (viewType == this.postpaidViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_postpaid, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new PostpaidItemViewHolder(itemView);
        } else if (viewType == this.broadbandViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_broadband, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new BroadbandViewHolder(itemView);
        } else if (viewType == this.xsafeViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_xsafe, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new XsafeViewHolder(itemView);
        } else if (viewType == this.dthViewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_dth, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new DthViewHolder(itemView);
        } else {
            // Any other type, including the default 0 returned for unmatched services, gets the
            // default product layout.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_summary_default_product, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…  false\n                )");
            cartItemViewHolder = new DefaultViewHolder(itemView);
        }
        return cartItemViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseCartViewHolder cartItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(cartItemViewHolder, "holder");
        Gson gson = this.gson;
        // The position comes from the RecyclerView and lies between 0 and getItemCount() - 1, so
        // get does not fail as long as the list has not changed since the last notification.
        Object item = this.cartItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "cartItems[position]");
        cartItemViewHolder.bind(gson, (CartSubItem) item);
        // The listener is set again on every bind, replacing the one left from the row's previous
        // item; it does not look at which item is shown and only runs the shared callback.
        if (cartItemViewHolder instanceof XsafeViewHolder) {
            ((AppCompatTextView) cartItemViewHolder.itemView.findViewById(ViewIds3.editServiceTV)).setOnClickListener(clicked -> onEditServiceClick(this, clicked));
        }
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean isHome;
        boolean isPostpaid;
        CartSubItem cartSubItem = this.cartItems.get(position);
        // An XSAFE add-on whose add-to-bill product type equals the XSAFE service type is given
        // type 6 before any service name is checked.
        if (this.cartItems.get(position).isXsafeAddon() && this.cartItems.get(position).getAddToBillProductType() != null && Intrinsics.areEqual(this.cartItems.get(position).getAddToBillProductType(), ServiceType.XSAFE.getServiceType())) {
            return this.xsafeViewType;
        }
        String serviceName = this.cartItems.get(position).getServiceName();
        // Upper-casing with Locale.ROOT keeps the comparison independent of the device language; a
        // null name stays null and is compared as it is.
        String upperServiceName = serviceName != null ? serviceName.toUpperCase(Locale.ROOT) : null;
        ServiceType serviceType = ServiceType.HOME;
        String homeServiceType = serviceType.getServiceType();
        Locale locale = Locale.ROOT;
        String upperHomeServiceType = homeServiceType.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperHomeServiceType, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        isHome = Intrinsics.areEqual(upperServiceName, upperHomeServiceType);
        // Three spellings count as homes: the upper-cased HOME service type, the HOME display name
        // exactly as it stands (not upper-cased), and the literal HOMES. Example: a service name
        // of homes becomes HOMES and matches the third.
        if (isHome || Intrinsics.areEqual(upperServiceName, serviceType.getDisplayName()) || Intrinsics.areEqual(upperServiceName, "HOMES")) {
            // The sub-service name must equal the soft bundle sub-type exactly, case included
            // (ignoreCase is false), to give type 5; otherwise the row is a plain homes row, type
            // 1.
            return StringsKt.equals(cartSubItem.getSubServiceName(), ServiceSubType.SOFT_BUNDLE.getServiceSubType(), false) ? this.softBundleViewType : this.homesViewType;
        }
        // Postpaid is compared with the service type string as it stands, so it matches only if
        // that string is already upper case.
        isPostpaid = Intrinsics.areEqual(upperServiceName, ServiceType.POSTPAID.getServiceType());
        if (isPostpaid) {
            return this.postpaidViewType;
        }
        String broadbandServiceType = ServiceType.BROADBAND.getServiceType();
        // Broadband matches either its raw service type or its upper-cased display name; both
        // paths reach the type 3 return at the end of the method.
        if (!Intrinsics.areEqual(upperServiceName, broadbandServiceType)) {
            String upperBroadbandName = ServiceType.BROADBAND.getDisplayName().toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperBroadbandName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (!Intrinsics.areEqual(upperServiceName, upperBroadbandName)) {
                String upperXsafeServiceType = ServiceType.XSAFE.getServiceType().toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperXsafeServiceType, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Remaining names are checked in order against the upper-cased XSAFE type and then
                // the raw DTH type; anything else gets defaultViewType. Example: a name of MOBILE
                // matches neither and yields 0, which onCreateViewHolder sends to the default
                // layout.
                return Intrinsics.areEqual(upperServiceName, upperXsafeServiceType) ? this.xsafeViewType : Intrinsics.areEqual(upperServiceName, ServiceType.DTH.getServiceType()) ? this.dthViewType : this.defaultViewType;
            }
        }
        return this.broadbandViewType;
    }

    /**
     * Static target of the edit-service listener; it receives the adapter explicitly and ignores
     * the clicked view.
     */
    private static void onEditServiceClick(CartSummaryAdapter3 adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.editServiceClick.invoke();
    }
}
