/*
 * Lists cart items in a RecyclerView, one row per item. Names matching the home service type or
 * display name, or "Homes", get a simple row, and every other name gets a cart-summary row. Each
 * row hosts a nested RecyclerView whose adapter is built over that item's sub-items and passed
 * onItemClicked. Prepaid rows replace the nested list with a zero price. Other cart-summary rows
 * show the upgrade button only when showUpgradeButton is true, and its clicks go to
 * upgradeClickListener when one is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.CartItem;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;
import com.google.gson.Gson;

import java.util.List;

import kotlin.text.StringsKt;

public final class CartSummaryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CartItem> cartItems;
    private final Gson gson;
    private final boolean showUpgradeButton;
    private final Function1<String, Unit> onItemClicked;
    /**
     * viewTypeSimple and viewTypeCart are the two codes that getItemViewType returns and that
     * onCreateViewHolder and onBindViewHolder compare against. They must stay distinct, and
     * nothing in this class reassigns them after construction.
     */
    private int viewTypeSimple = 1;
    private int viewTypeCart = 2;

    /**
     * Invoked on upgrade plan button click
     */
    private ResultProvider<Unit> upgradeClickListener;

    public CartSummaryAdapter2(Context context, List<CartItem> cartItems, Gson gson,
                               boolean showUpgradeButton, Function1<? super String, Unit> onItemClicked) {
        this.context = context;
        this.cartItems = cartItems;
        this.gson = gson;
        this.showUpgradeButton = showUpgradeButton;
        this.onItemClicked = (Function1<String, Unit>) onItemClicked;
    }

    /**
     * The Kotlin callers' form that leaves showUpgradeButton out: no upgrade button.
     */
    public CartSummaryAdapter2(Context context, List<CartItem> cartItems, Gson gson,
                               Function1<? super String, Unit> onItemClicked) {
        this(context, cartItems, gson, false, onItemClicked);
    }

    // Uses false for showUpgradeButton when bit 8 of defaults is set
    public CartSummaryAdapter2(Context context, List list, Gson gson, boolean showUpgradeButton,
                               Function1 onItemClicked, int defaults, DefaultConstructorMarker marker) {
        // Only the bit with value 8 of defaults is tested. For example, defaults of 8 or 9 forces
        // false, while 0 passes the given showUpgradeButton through.
        this(context, list, gson, (defaults & 8) != 0 ? false : showUpgradeButton, onItemClicked);
    }

    @Override
    public int getItemViewType(int position) {
        // Every comparison ignores case. For example, "homes" matches the literal "Homes" and
        // takes the simple layout, while "Postpaid" matches none of the three and takes the
        // cart-summary layout.
        return ((!StringsKt.equals(cartItems.get(position).getProductName(), ServiceType.HOME.getServiceType(), true)) &&
                (!StringsKt.equals(cartItems.get(position).getProductName(), ServiceType.HOME.getDisplayName(), true)) &&
                (!StringsKt.equals(cartItems.get(position).getProductName(), "Homes", true)))
                ? viewTypeCart : viewTypeSimple;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeSimple) {
            // Passing parent with attachToRoot false gives the inflated root layout parameters
            // from the RecyclerView without adding it, since RecyclerView attaches row views
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds4.row_item_simple_recycler,
                    parent,
                    false
            );
            Intrinsics.f(view, "from(parent.context).inf\u2026lse\n                    )");
            viewHolder = new SimpleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds4.row_item_cart_summary,
                    parent,
                    false
            );
            Intrinsics.f(view, "from(parent.context).inf\u2026lse\n                    )");
            CartSummaryViewHolder cartSummaryHolder = new CartSummaryViewHolder(view);
            viewHolder = cartSummaryHolder;
            // The listener is attached once, when the holder is created, so a recycled holder
            // never piles up listeners. The cart item is resolved from the holder's position at
            // click time.
            cartSummaryHolder.itemView.setOnClickListener((v) -> onCartViewClick(this, cartSummaryHolder, v));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        if (holder.getItemViewType() == viewTypeSimple) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            RecyclerView recyclerView = holder.itemView.findViewById(ViewIds3.baseRv);

            // A new sub-item adapter over this item's sub-items is built on every bind, so a
            // recycled row never keeps the previous item's list.
            CartSubItemsAdapter adapter = new CartSubItemsAdapter
                    (
                            cartItems.get(position).getCartSubItems(),
                            context,
                            gson,
                            onItemClicked
                    );

            recyclerView.setAdapter(adapter);
        } else {

            CartSummaryViewHolder cartSummaryViewHolder = (CartSummaryViewHolder) holder;


            AirtelTextView textView = holder.itemView.findViewById(ViewIds3.lobTypeTv);

            ServiceType.Companion companion = ServiceType.Companion;

            // The upper-cased name is looked up with displayNameByType, and when that returns null
            // the raw product name is shown. For example, "dth" is looked up as "DTH", and if null
            // comes back the row shows "dth".
            String displayName = cartItems.get(position).getProductName().toUpperCase();

            String productName = companion.displayNameByType(displayName);

            if (productName == null) {
                productName = cartItems.get(position).getProductName();
            }
            textView.setText(productName);


            /*
             * For prepaid, hide the cart summary list and show only INR 0
             */

            if (StringsKt.equals(cartItems.get(position).getProductName(), ServiceType.PREPAID.getServiceType(), true)) {
                // Both branches set the visibility of the sub-item list, the prepaid layout and
                // the upgrade button explicitly, because a recycled holder keeps whatever the last
                // bound row set. Prepaid rows hide the upgrade button even when showUpgradeButton
                // is true.
                RecyclerView cartSummaryRv = holder.itemView.findViewById(ViewIds3.cartSummaryRv);
                Intrinsics.f(cartSummaryRv, "holder.itemView.cartSummaryRv");
                AndroidExtsKt.gone(cartSummaryRv);

                LinearLayout llPrepaid = holder.itemView.findViewById(ViewIds3.llPrepaid);
                Intrinsics.f(llPrepaid, "holder.itemView.llPrepaid");
                AndroidExtsKt.visible(llPrepaid);

                AirtelTextView textViewAirtelTextView = holder.itemView.findViewById(ViewIds3.prepaidPriceTv);
                textViewAirtelTextView.setText(UtilExtsKt.toPreINR("0"));

                AirtelButton airtelButton = holder.itemView.findViewById(ViewIds3.upgradePlanBt);
                Intrinsics.f(airtelButton, "holder.itemView.upgradePlanBt");
                AndroidExtsKt.gone(airtelButton);

            } else {
                RecyclerView cartSummaryRv = holder.itemView.findViewById(ViewIds3.cartSummaryRv);
                Intrinsics.f(cartSummaryRv, "holder.itemView.cartSummaryRv");
                AndroidExtsKt.visible(cartSummaryRv);

                LinearLayout llPrepaid = holder.itemView.findViewById(ViewIds3.llPrepaid);
                Intrinsics.f(llPrepaid, "holder.itemView.llPrepaid");
                AndroidExtsKt.gone(llPrepaid);

                RecyclerView rv = holder.itemView.findViewById(ViewIds3.cartSummaryRv);
                rv.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer one. API 21 and later call the View method directly, and older
                // releases go through ViewCompat.
                if (Build.VERSION.SDK_INT >= 21)
                    rv.setNestedScrollingEnabled(false);
                else
                    ViewCompat.setNestedScrollingEnabled(rv, false);


                //for postpaid, UPDATING THE ADAPTER
                if (StringsKt.equals(cartItems.get(position).getProductName(), "Postpaid", true)
                        || Intrinsics.c(cartItems.get(position).getProductName(), "Broadband")
                        || StringsKt.equals(cartItems.get(position).getProductName(), "TELEMEDIA", true)
                        || StringsKt.equals(cartItems.get(position).getProductName(), ServiceType.DTH.getServiceType(), true)) {

                    // Postpaid, TELEMEDIA and the DTH service type are matched ignoring case, and
                    // Broadband through Intrinsics.c. These get CartSubItemAdapter2, which takes
                    // no Gson, and every other product gets CartSubItemsAdapter.
                    rv.setAdapter(new CartSubItemAdapter2
                            (
                                    cartItems.get(position).getCartSubItems(),
                                    context,
                                    onItemClicked
                            )
                    );
                } else {
                    rv.setAdapter(new CartSubItemsAdapter(cartItems.get(position).getCartSubItems(), context, gson,
                            onItemClicked));
                }

                if (showUpgradeButton) {
                    // The click listener is reassigned on each bind and only calls onUpgradeClick.
                    AirtelButton airtelButton = holder.itemView.findViewById(ViewIds3.upgradePlanBt);
                    Intrinsics.f(airtelButton, "holder.itemView.upgradePlanBt");
                    AndroidExtsKt.visible(airtelButton);

                    ((AirtelButton) holder.itemView.findViewById(ViewIds3.upgradePlanBt)).setOnClickListener((v) -> onUpgradeClick(this, v));
                } else {
                    AirtelButton airtelButton = holder.itemView.findViewById(ViewIds3.upgradePlanBt);
                    Intrinsics.f(airtelButton, "holder.itemView.upgradePlanBt");
                    AndroidExtsKt.gone(airtelButton);
                }

            }
        }
    }

    /**
     * Reads upgradeClickListener at click time, so a listener set after the row was bound is still
     * used. When the field is null, the click does nothing.
     */
    private static final void onUpgradeClick(CartSummaryAdapter2 adapter, View view) {
        Intrinsics.g(adapter, "this$0");
        ResultProvider<Unit> upgradeClickListener = adapter.upgradeClickListener;
        if (upgradeClickListener != null) {
            upgradeClickListener.invoke();
        }
    }

    private static final void onCartViewClick(CartSummaryAdapter2 adapter,
                                              CartSummaryViewHolder viewHolder, View it) {
        Intrinsics.g(adapter, "this$0");
        Intrinsics.g(viewHolder, "$this_apply");

        // getAdapterPosition is read when the click happens, so the lookup follows the row even
        // after earlier items move.
        CartItem cartItem = adapter.cartItems.get(viewHolder.getAdapterPosition());

    }

    /**
     * Neither holder caches child views, so onBindViewHolder looks each one up by id on every
     * bind.
     */
    public final class CartSummaryViewHolder extends RecyclerView.ViewHolder {
        public CartSummaryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
        }
    }

    public final class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor at each call, so changes to that
        // list appear only after a matching notify call on this adapter.
        return cartItems.size();
    }


}
