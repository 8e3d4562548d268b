/*
 * Binds a list of cart sub-items into RecyclerView rows inflated from layout_inbox_lob_subitem,
 * one CartItemViewHolder2 per row. onCreateViewHolder inflates a row and wires the resend and
 * status clicks once per holder. onBindViewHolder fills the type line, price, description, status
 * and the optional number, CAF, order id and failure-reason fields for one position, and stores
 * that position on the holder. The click handlers look the sub-item back up in the shared
 * cartSubItems list and pass its values to the two callbacks given at construction. The CAF and
 * order id views copy their text to the clipboard and show a toast.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.InboxData;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class CartSubItemAdapter extends RecyclerView.Adapter<CartItemViewHolder2> {

    /**
     * Backing list read by position both when binding and when handling clicks; getItemCount
     * reports its size, so it must hold an entry for every position the RecyclerView binds.
     */
    private final List<InboxData.Content.CartItem.CartSubItem> cartSubItems;
    private final Context context;
    /**
     * Called by onResendClicked with the sub-item's CAF number first and its phone number second.
     */
    private final Function2<String, String, Unit> resendClickHandler;
    private final Resources resources;
    /**
     * Called by onStatusClicked with the order id of a sub-item whose lob is postpaid.
     */
    private final Function1<String, Unit> statusClickedListener;

    public CartSubItemAdapter(
            Context context,
            Resources resources,
            List<InboxData.Content.CartItem.CartSubItem> cartSubItems,
            Function2<? super String, ? super String, Unit> resendClickHandler,
            Function1<? super String, Unit> statusClickedListener) {
        Intrinsics.g(context, "_context");
        Intrinsics.g(resources, "resources");
        Intrinsics.g(cartSubItems, "cartSubItems");
        Intrinsics.g(resendClickHandler, "resendClickHandler");
        Intrinsics.g(statusClickedListener, "statusClickedListener");
        this.context = context;
        this.resources = resources;
        this.cartSubItems = cartSubItems;
        this.resendClickHandler = (Function2<String, String, Unit>) resendClickHandler;
        this.statusClickedListener = (Function1<String, Unit>) statusClickedListener;
    }

    private static final void copyCafNumber(
            CartSubItemAdapter adapter, InboxData.Content.CartItem.CartSubItem subItem, View v) {
        Intrinsics.g(adapter, "");
        Intrinsics.g(subItem, "");
        // Copies the CAF number of the sub-item captured when the row was bound, then shows a
        // toast such as "CAF123 copied to clipboard.".
        AndroidExtsKt.copyToClipboard(adapter.context, subItem.getCafNumber());
        AndroidExtsKt.showToast(adapter.context, subItem.getCafNumber() + " copied to clipboard.");
    }

    private static final void copyOrderId(
            CartSubItemAdapter adapter, InboxData.Content.CartItem.CartSubItem subItem, View v) {
        Intrinsics.g(adapter, "");
        Intrinsics.g(subItem, "");
        AndroidExtsKt.copyToClipboard(adapter.context, subItem.getOrderId());
        AndroidExtsKt.showToast(adapter.context, subItem.getOrderId() + " copied to clipboard.");
    }

    private static final void onResendClicked(
            CartSubItemAdapter adapter, CartItemViewHolder2 holder, View view) {
        Intrinsics.g(adapter, "");
        Intrinsics.g(holder, "$holder");
        // The handler fires only when the CAF number is non-null; the phone number is passed as
        // stored, even when it is null.
        InboxData.Content.CartItem.CartSubItem subItem =
                        adapter.cartSubItems.get(holder.getPosition());
        if (subItem.getCafNumber() != null) {
            adapter.resendClickHandler.invoke(subItem.getCafNumber(), subItem.getPhoneNumber());
        }
    }

    private static final void onStatusClicked(
            CartSubItemAdapter adapter, CartItemViewHolder2 holder, View view) {
        Intrinsics.g(adapter, "");
        Intrinsics.g(holder, "$holder");
        InboxData.Content.CartItem.CartSubItem subItem =
                        adapter.cartSubItems.get(holder.getPosition());
        String lob = subItem.getLob();
        if (lob == null) {
            return;
        }
        // The lob must match the POSTPAID service type, ignoring letter case; other lobs, a null
        // lob or a null order id leave the click without effect.
        boolean isPostpaid =
                StringsKt.equals(lob, ServiceType.POSTPAID.getServiceType(), true);
        if (isPostpaid) {
            String orderId = subItem.getOrderId();
            if (orderId != null) {
                adapter.statusClickedListener.invoke(orderId);
            }
        }
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder2 holder, int position) {
        Intrinsics.g(holder, "holder");
        // The resend and status listeners are attached once in onCreateViewHolder, but the same
        // holder is rebound to other positions as rows scroll. Storing the position here is what
        // lets those listeners find the current sub-item through holder.getPosition().
        holder.setPosition(position);
        InboxData.Content.CartItem.CartSubItem subItem = this.cartSubItems.get(position);
        // Three-way choice of the type line. The first branch needs all four checks: subLobType
        // "", connectionType "EXISTING", subLob "Modify" and lob "TELEMEDIA"; it writes the
        // connection type, the word Prepaid and the lob mapping. The else-if takes any connection
        // other than "EXISTING", any lob other than "TELEMEDIA", or a non-empty subLobType with a
        // subLob that is neither "Modify" nor empty. The last branch gets the remaining EXISTING
        // TELEMEDIA rows.
        if (Intrinsics.c((subItem).getSubLobType(), "") && Intrinsics.c((subItem).getConnectionType(), "EXISTING") && Intrinsics.c((subItem).getSubLob(), "Modify") && Intrinsics.c((subItem).getLob(), "TELEMEDIA")) {
            TextView typeView = holder.getTypeView();
            String connectionType = (subItem).getConnectionType();
            String lob = (subItem).getLob();
            typeView.setText(connectionType + " Prepaid " + (lob != null ? UtilExtsKt.getLobMapping(lob) : null));
            ViewExtensionsKt2.hideView(holder.getCameraView());
        } else if (!Intrinsics.c((subItem).getSubLobType(), "") && !Intrinsics.c((subItem).getSubLob(), "Modify") && !Intrinsics.c((subItem).getSubLob(), "")
                || !Intrinsics.c((subItem).getConnectionType(), "EXISTING") || !Intrinsics.c((subItem).getLob(), "TELEMEDIA")) {
            String lob = (subItem).getLob();
            // Rows whose mapped lob matches the XSAFE service type get a CAMERA type line and a
            // visible camera view showing the camera name, with the camera type appended in
            // parentheses when present. Every other row hides the camera view.
            if (Intrinsics.c(lob != null ? UtilExtsKt.getLobMapping(lob) : null, ServiceType.XSAFE.getServiceType())) {
                String connectionType = (subItem).getConnectionType();
                holder.getTypeView().setText((connectionType != null ? connectionType : "") + "  " + ((subItem).getLob() != null ? UtilExtsKt.getLobMapping((subItem).getLob()) : null) + " CAMERA");

                String cameraName = null;
                if ((subItem).getCameraName() != null) {
                    cameraName = (subItem).getCameraName();
                } else {
                    cameraName = null;
                }

                if ((subItem).getCameraType() != null) {

                    cameraName += " (" + (subItem).getCameraType() + ")";
                }
                holder.getCameraView().setText(cameraName);
                AndroidExtsKt.visible(holder.getCameraView());
            } else {
                TextView typeView = holder.getTypeView();
                StringBuilder sb = new StringBuilder();
                String connectionType = (subItem).getConnectionType();
                // lobText doubles as the empty fallback: a null connection type prints as "", and
                // a null lob or null mapping leaves the lob part empty. For example, connection
                // "NEW" with no lob yields "NEW  ".
                String lobText = "";
                if (connectionType == null) {
                    connectionType = lobText;
                }
                sb.append(connectionType);
                sb.append("  ");
                String lobValue = (subItem).getLob();
                String lobMapping;
                if (lobValue != null && (lobMapping = UtilExtsKt.getLobMapping(lobValue)) != null) {
                    lobText = lobMapping;
                }
                sb.append(lobText);
                typeView.setText(sb.toString());
                ViewExtensionsKt2.hideView(holder.getCameraView());
            }
        } else {
            TextView typeView = holder.getTypeView();
            String connectionType = (subItem).getConnectionType();
            String lob = (subItem).getLob();
            // Writes the connection type, the word Postpaid and the lob mapping.
            typeView.setText(connectionType + " Postpaid " + (lob != null ? UtilExtsKt.getLobMapping(lob) : null));
            ViewExtensionsKt2.hideView(holder.getCameraView());
        }
        TextView priceView = holder.getPriceView();
        Double price = (subItem).getPrice();
        // A null price is shown as 0.0 formatted by toPreINR rather than left blank.
        priceView.setText(UtilExtsKt.toPreINR(Double.valueOf(price != null ? price.doubleValue() : 0.0d)));
        holder.getTvDescription().setText((subItem).getPlanDescription());
        holder.getStatusView().setText((subItem).getStatus());
        // Holders are recycled, so every optional view is set visible or gone on each bind;
        // skipping either side would leave the previous row's state showing.
        if ((subItem).getSelectedNumber() == null || (subItem).getSelectedNumber().length() == 0) {
            AndroidExtsKt.gone(holder.getSelectedNumberView());
        } else {
            AndroidExtsKt.visible(holder.getSelectedNumberView());
            holder.getSelectedNumberView().setText((subItem).getSelectedNumber());
        }
        // The CAF number hides when it is null or blank, so a whitespace-only value also hides it.
        // The selected number and the order id hide only when they are null or empty.
        if ((subItem).getCafNumber() == null || StringsKt.isBlank((subItem).getCafNumber())) {
            AndroidExtsKt.gone(holder.getCafNumberLabel());
            AndroidExtsKt.gone(holder.getCafNumberView());
        } else {
            holder.getCafNumberView().setText((subItem).getCafNumber());
            ViewExtensionsKt2.showView(holder.getCafNumberView());
            ViewExtensionsKt2.showView(holder.getCafNumberLabel());
            // A new listener is set on each bind, replacing the one from the previous item, and it
            // captures this sub-item for copyCafNumber.
            holder.getCafNumberView().setOnClickListener(view -> {
                copyCafNumber(CartSubItemAdapter.this, subItem, view);
            });
        }
        if ((subItem).getOrderId() == null || (subItem).getOrderId().length() == 0) {
            AndroidExtsKt.gone(holder.getOrderIdLabel());
            AndroidExtsKt.gone(holder.getOrderIdView());
        } else {
            AndroidExtsKt.visible(holder.getOrderIdLabel());
            AndroidExtsKt.visible(holder.getOrderIdView());
            holder.getOrderIdView().setText((subItem).getOrderId());
            holder.getOrderIdView().setOnClickListener(view -> {
                copyOrderId(CartSubItemAdapter.this, subItem, view);
            });
        }
        String status = (subItem).getStatus();
        // The resend button shows only when the status contains "payment" in any letter case and
        // the phone number passes isMobileNumber. For example, status "Payment Pending" with a
        // valid mobile number shows it.
        if (status == null || !StringsKt.contains(status, "payment", true) || !UtilExtsKt.isMobileNumber((subItem).getPhoneNumber())) {
            AndroidExtsKt.gone(holder.getResendButton());
        } else {
            ViewExtensionsKt2.showView(holder.getResendButton());
        }
        if ((subItem).getFailureReason() == null || StringsKt.isBlank((subItem).getFailureReason())) {
            AndroidExtsKt.gone(holder.getFailureReasonLabel());
            AndroidExtsKt.gone(holder.getFailureReasonView());
        } else {
            ViewExtensionsKt2.showView(holder.getFailureReasonLabel());
            holder.getFailureReasonView().setText((subItem).getFailureReason());
            ViewExtensionsKt2.showView(holder.getFailureReasonView());
        }
        if ((subItem).getStatus() == null || StringsKt.isBlank((subItem).getStatus())) {
            AndroidExtsKt.gone(holder.getStatusView());
        } else {
            View statusView = holder.getStatusView();
            int background;
            // Colour rule in check order: a status containing "pending" is yellow; otherwise one
            // containing neither "rejected" nor "fail" is green; anything else is red. Matching
            // ignores case and "pending" is checked first, so "Payment Failed" is red but "Pending
            // after fail" is yellow.
            if (StringsKt.contains((subItem).getStatus(), "pending", true)) {
                holder.getStatusView().setTextColor(resources.getColor(ColorIds.yellow_text_xlabs));
                holder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.ic_status_circle_yellow, 0, 0, 0);
                background = DrawableRes2.bg_status_yellow;
            } else if (!StringsKt.contains((subItem).getStatus(), "rejected", true) && !StringsKt.contains((subItem).getStatus(), "fail", true)) {
                holder.getStatusView().setTextColor(resources.getColor(ColorIds.green_text_xlabs));
                holder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.ic_status_circle_green, 0, 0, 0);
                background = DrawableRes2.ic_status_green;
            } else {
                holder.getStatusView().setTextColor(resources.getColor(ColorIds.red_text_xlabs));
                holder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.ic_status_circle_red, 0, 0, 0);
                background = DrawableRes2.bg_status_red;
            }
            statusView.setBackgroundResource(background);
        }
    }

    @Override
    public CartItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.layout_inbox_lob_subitem, parent, false);
        Intrinsics.f(itemView, "itemView");
        CartItemViewHolder2 holder = new CartItemViewHolder2(itemView);
        // These listeners are attached once per holder rather than capturing a sub-item, so they
        // depend on the position stored in onBindViewHolder.
        holder.getResendButton().setOnClickListener(v -> {
            onResendClicked(this, holder, v);
        });
        holder.getStatusView().setOnClickListener(v -> {
            onStatusClicked(this, holder, v);
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.cartSubItems.size();
    }
}
