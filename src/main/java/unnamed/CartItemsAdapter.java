/*
 * Binds a list of cart items to inbox rows in a RecyclerView, with each row holding a nested list
 * of the item's sub-items drawn by CartSubItemAdapter. onBindViewHolder picks one of two layouts.
 * Items flagged as an Xsafe add-on show billing-plan details taken from their first
 * existing-connection add-on sub-item, and all other items show a product-type mapping and a plain
 * status. Tapping an order-id text copies its value to the clipboard. A show-more button, wired
 * once per holder in onCreateViewHolder, toggles the nested list. The resend and status handlers
 * are only passed on to each nested adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.cyvobex.cart.data.models.InboxData;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CartItemsAdapter extends RecyclerView.Adapter<LobViewHolder> {

    private final Context context;

    /**
     * Never invoked here; it is handed unchanged to every CartSubItemAdapter created in
     * onBindViewHolder, as is statusHandler.
     */
    private final Function2<String, String, Unit> resendHandler;

    private final Function1<String, Unit> statusHandler;

    /**
     * Kept by reference, so the sub-item removal done in onBindViewHolder changes the caller's own
     * cart item objects.
     */
    private final List<InboxData.Content.CartItem> items;

    private final Resources resources;

    public static final Companion companion = new Companion(null);
    /**
     * Underlined labels shared by all rows, built once in the static block at the end of the
     * class.
     */
    private static final SpannableString VIEW_MORE_TEXT;
    private static final SpannableString VIEW_LESS_TEXT;

    public CartItemsAdapter(Context _context, Resources resources, List<InboxData.Content.CartItem> lobList, Function2<? super String, ? super String, Unit> resendClickHandler, Function1<? super String, Unit> statusClickedListener) {
        Intrinsics.checkNotNullParameter(_context, "_context");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(lobList, "lobList");
        Intrinsics.checkNotNullParameter(resendClickHandler, "resendClickHandler");
        Intrinsics.checkNotNullParameter(statusClickedListener, "statusClickedListener");
        this.context = _context;
        this.resources = resources;
        this.items = lobList;
        // The casts narrow the wildcard function types; a function that accepts a supertype of
        // String also accepts String, so calls made through these fields stay valid.
        this.resendHandler = (Function2<String, String, Unit>) resendClickHandler;
        this.statusHandler = (Function1<String, Unit>) statusClickedListener;
    }

    /**
     * Click action for the order-id text of non-Xsafe rows: copies the item's homes order id and
     * confirms it with a toast.
     */
    private static final void copyHomesOrderId(CartItemsAdapter adapter, InboxData.Content.CartItem cartItem, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(cartItem, "$cartItem");
        AndroidExtsKt.copyToClipboard(adapter.context, cartItem.getHomesOrderId());
        AndroidExtsKt.showToast(adapter.context, cartItem.getHomesOrderId() + " copied to clipboard.");
    }

    /**
     * Reads the first entry of the filtered existing-connection list captured at bind time, the
     * same entry whose id the label shows.
     */
    private static final void copyComOrderItemId(List subItems, CartItemsAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String comOrderItemId = ((InboxData.Content.CartItem.CartSubItem) subItems.get(0)).getComOrderItemId();
        if (comOrderItemId != null) {
            AndroidExtsKt.copyToClipboard(adapter.context, comOrderItemId);
        }
        AndroidExtsKt.showToast(adapter.context, ((InboxData.Content.CartItem.CartSubItem) subItems.get(0)).getComOrderItemId() + " copied to clipboard.");
    }

    /**
     * Same effect as copyHomesOrderId, but attached by the Xsafe branch of onBindViewHolder.
     */
    private static final void copyCartHomesOrderId(CartItemsAdapter adapter, InboxData.Content.CartItem cartItem, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(cartItem, "$cartItem");
        AndroidExtsKt.copyToClipboard(adapter.context, cartItem.getHomesOrderId());
        AndroidExtsKt.showToast(adapter.context, cartItem.getHomesOrderId() + " copied to clipboard.");
    }

    /**
     * Visibility 0 is View.VISIBLE, so a shown sub-item list is hidden along with the divider and
     * the label changes to View More; in any other state both are shown and the label changes to
     * View Less.
     */
    private static final void toggleViewMore(LobViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        boolean isShown = true;
        if (holder.getSubItemsList().getVisibility() != 0) {
            isShown = false;
        }
        if (isShown) {
            holder.getShowMoreLessButton().setText(VIEW_MORE_TEXT);
            ViewExtensionsKt.hide(holder.getSubItemsList());
            ViewExtensionsKt.hide(holder.getVerticalDivider());
            return;
        }
        holder.getShowMoreLessButton().setText(VIEW_LESS_TEXT);
        ViewExtensionsKt.show(holder.getSubItemsList());
        ViewExtensionsKt.show(holder.getVerticalDivider());
    }

    @Override
    public void onBindViewHolder(LobViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InboxData.Content.CartItem cartItem = this.items.get(position);
        // Reset on every bind because a holder is reused for different items.
        holder.getShowMoreLessButton().setText(VIEW_LESS_TEXT);
        // Comparing with Boolean.TRUE treats a null flag like false, which sends the item to the
        // else branch.
        if (Intrinsics.areEqual(cartItem.isXsafeAddOn(), Boolean.TRUE)) {
            Iterable cartSubItems = cartItem.getCartSubItems();
            List existing = null;
            if (cartSubItems != null) {
                ArrayList arrayList = new ArrayList();
                // Keeps sub-items that are themselves Xsafe add-ons with connection type exactly
                // EXISTING (case-sensitive); a null sub-item list leaves existing as null.
                for (Object element : cartSubItems) {
                    InboxData.Content.CartItem.CartSubItem it = (InboxData.Content.CartItem.CartSubItem) element;
                    if (Intrinsics.areEqual(it.isXsafeAddOn(), Boolean.TRUE) && Intrinsics.areEqual(it.getConnectionType(), "EXISTING")) {
                        arrayList.add(element);
                    }
                }
                existing = arrayList;
            }
            List list = existing;
            // The billing details appear only when at least one such sub-item exists, and only the
            // first one is shown.
            if (!(list == null || list.isEmpty())) {
                AndroidExtsKt.visible(holder.getBillingPlanDetailsLabel());
                AndroidExtsKt.visible(holder.getLobComOrderItemIdText());
                AndroidExtsKt.visible(holder.getDefPlanDescText());
                ServiceType.Companion companion2 = ServiceType.Companion;
                String lob = ((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getLob();
                // A null lob on that sub-item throws here instead of showing a blank type.
                Intrinsics.checkNotNull(lob);
                String lobType = companion2.displayNameByType(lob);
                holder.getBillingPlanDetailsLabel().setText(this.context.getString(StringResources2.selected_billing_relationship));
                // The text is the display name, two spaces, a bar, two spaces, then the SI number.
                String defaultPlan = lobType + "  |  " + ((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getSiNumber();
                holder.getDefPlanDescText().setText(defaultPlan);
                CharSequence comOrderItemId = ((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getComOrderItemId();
                boolean hasStatus = true;
                if (comOrderItemId == null || comOrderItemId.length() == 0) {
                    ViewExtensionsKt.hide(holder.getLobComOrderItemIdText());
                } else {
                    AndroidExtsKt.visible(holder.getLobComOrderItemIdText());
                    String orderItemId = " " + this.context.getString(StringResources2.orderItemId) + "  " + ((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getComOrderItemId();
                    holder.getLobComOrderItemIdText().setText(orderItemId);
                    // The listener captures the filtered list, so it still finds this entry after
                    // those sub-items are removed from the cart item at the end of the block.
                    holder.getLobComOrderItemIdText().setOnClickListener((v) -> {
                        CartItemsAdapter.copyComOrderItemId(list, this, v);
                    });
                }
                TextView billingStatusView = holder.getBillingStatusText();
                // A case-insensitive match on pending selects the yellow background; any other
                // value, null included, selects green, and the text colour below follows the same
                // choice.
                int bgDrawableId = StringsKt.equals(((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getStatus(), "pending", true) ? DrawableRes2.bg_status_yellow : DrawableRes2.ic_status_green;
                if (bgDrawableId == DrawableRes2.bg_status_yellow) {
                    holder.getBillingStatusText().setTextColor(resources.getColor(ColorIds.yellow_text_xlabs));
                } else {
                    holder.getBillingStatusText().setTextColor(resources.getColor(ColorIds.green_text_xlabs));
                }
                billingStatusView.setBackgroundResource(bgDrawableId);
                CharSequence status = ((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getStatus();
                // hasStatus was set to true above and becomes false only for a null or empty
                // status, which hides the view.
                if (status == null || status.length() == 0) {
                    hasStatus = false;
                }
                if (!hasStatus) {
                    ViewExtensionsKt.hide(holder.getBillingStatusText());
                } else {
                    holder.getBillingStatusText();
                    holder.getBillingStatusText().setText(((InboxData.Content.CartItem.CartSubItem) existing.get(0)).getStatus());
                    ViewExtensionsKt.show(holder.getBillingStatusText());
                }
                // Removes the displayed existing-connection entries from the item's own sub-item
                // list so the nested adapter does not list them again; a later bind of the same
                // item object then finds none and skips this block.
                cartItem.getCartSubItems().removeAll(existing);
            }
            {
                CharSequence homesOrderId = cartItem.getHomesOrderId();
                if (homesOrderId == null || homesOrderId.length() == 0) {
                    ViewExtensionsKt.hide(holder.getLobOrderIdText());
                } else {
                    AndroidExtsKt.visible(holder.getLobOrderIdText());
                    holder.getLobOrderIdText().setText("OrderId: " + cartItem.getHomesOrderId());
                    holder.getLobOrderIdText().setOnClickListener((v) -> {
                        CartItemsAdapter.copyCartHomesOrderId(this, cartItem, v);
                    });
                }
            }
            // A missing total price is formatted as 0.0.
            TextView rentalAmountView = holder.getRentalAmountText();
            Double totalPrice = cartItem.getTotalPrice();
            rentalAmountView.setText(UtilExtsKt.toPreINR(Double.valueOf(totalPrice == null ? 0.0d : totalPrice.doubleValue())));
            View statusView = holder.getStatusText();
            int bgDrawableId = StringsKt.equals(cartItem.getStatus(), "pending", true) ? DrawableRes2.bg_status_yellow : DrawableRes2.ic_status_green;
            if (bgDrawableId == DrawableRes2.bg_status_yellow) {
                holder.getStatusText().setTextColor(resources.getColor(ColorIds.yellow_text_xlabs));
            } else {
                holder.getStatusText().setTextColor(resources.getColor(ColorIds.green_text_xlabs));
            }
            statusView.setBackgroundResource(bgDrawableId);
            // Xsafe rows always use the XSAFE display name instead of the product-type mapping
            // used in the other branch.
            holder.getLobNameText().setText(ServiceType.XSAFE.getDisplayName());
        } else {
            // Hides the billing-plan views, which a recycled holder may still show from an earlier
            // Xsafe item.
            ViewExtensionsKt.hide(holder.getBillingPlanDetailsLabel());
            ViewExtensionsKt.hide(holder.getLobComOrderItemIdText());
            ViewExtensionsKt.hide(holder.getDefPlanDescText());
            TextView lobNameView = holder.getLobNameText();
            String productType = cartItem.getProductType();
            String lobMapping = productType == null ? null : UtilExtsKt.getLobMapping(productType);
            // A missing product type or an unmapped one gives an empty name.
            lobNameView.setText(lobMapping == null ? "" : lobMapping);
            {
                CharSequence statusText = cartItem.getStatus();
                // A null or empty status hides the status view, but its background and text colour
                // are still set further down.
                if (statusText == null || statusText.length() == 0) {
                    ViewExtensionsKt.hide(holder.getStatusText());
                } else {
                    holder.getStatusText();
                    holder.getStatusText().setText(cartItem.getStatus());
                    ViewExtensionsKt.show(holder.getStatusText());
                }
            }
            CharSequence homesOrderId = cartItem.getHomesOrderId();
            if (homesOrderId == null || homesOrderId.length() == 0) {
                ViewExtensionsKt.hide(holder.getLobOrderIdText());
            } else {
                AndroidExtsKt.visible(holder.getLobOrderIdText());
                holder.getLobOrderIdText().setText("OrderId: " + cartItem.getHomesOrderId());
                holder.getLobOrderIdText().setOnClickListener((v) -> {
                    CartItemsAdapter.copyHomesOrderId(this, cartItem, v);
                });
            }
            TextView rentalAmountView = holder.getRentalAmountText();
            Double totalPrice = cartItem.getTotalPrice();
            rentalAmountView.setText(UtilExtsKt.toPreINR(Double.valueOf(totalPrice == null ? 0.0d : totalPrice.doubleValue())));
            View statusView = holder.getStatusText();
            int bgDrawableId = StringsKt.equals(cartItem.getStatus(), "pending", true) ? DrawableRes2.bg_status_yellow : DrawableRes2.ic_status_green;
            if (bgDrawableId == DrawableRes2.bg_status_yellow) {
                holder.getStatusText().setTextColor(resources.getColor(ColorIds.yellow_text_xlabs));
            } else {
                holder.getStatusText().setTextColor(resources.getColor(ColorIds.green_text_xlabs));
            }
            statusView.setBackgroundResource(bgDrawableId);
        }
        // Orientation 1 means vertical, both for the layout manager and for the divider
        // decoration.
        holder.getSubItemsList().setLayoutManager(new LinearLayoutManager(holder.getSubItemsList().getContext(), 1, false));
        holder.getSubItemsList().addItemDecoration(new DividerItemDecoration(holder.getSubItemsList().getContext(), 1));
        // In the Xsafe branch the nested adapter receives the sub-item list after the
        // existing-connection entries were removed.
        if (cartItem.getCartSubItems() != null) {
            holder.getSubItemsList().setAdapter(new CartSubItemAdapter(this.context, this.resources, cartItem.getCartSubItems(), this.resendHandler, this.statusHandler));
        }
    }

    @Override
    public LobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View lobItem = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.layout_inbox_item_lob, parent, false);
        Intrinsics.checkNotNullExpressionValue(lobItem, "itemView");
        LobViewHolder holder = new LobViewHolder(lobItem);
        // The toggle is wired once per holder rather than on each bind, since it reads only the
        // holder's own views.
        holder.getShowMoreLessButton().setOnClickListener((v) -> {
            CartItemsAdapter.toggleViewMore(holder, v);
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor; this class has no method that adds
        // or removes items.
        return this.items.size();
    }

    // Companion object
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        SpannableString VIEW_MORE_TEXT2 = new SpannableString("View More");
        // The underline covers all nine characters of the label, from 0 up to 9 exclusive.
        VIEW_MORE_TEXT2.setSpan(new UnderlineSpan(), 0, 9, 18);
        VIEW_MORE_TEXT = VIEW_MORE_TEXT2;
        SpannableString VIEW_LESS_TEXT2 = new SpannableString("View Less");
        VIEW_LESS_TEXT2.setSpan(new UnderlineSpan(), 0, 9, 18);
        VIEW_LESS_TEXT = VIEW_LESS_TEXT2;
    }
}
