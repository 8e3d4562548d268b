/*
 * Bottom-sheet dialog that reports an existing home-service order and offers three actions.
 * showBottomSheet must be called first: it inflates the layout, stores it as the content view,
 * expands to full height, wires the close, new-cart and inbox controls, and shows the sheet.
 * getView calls throwUninitialized if it is read before that. Every action dismisses the dialog
 * first. The new-cart and inbox actions then send a view event with the order's name and number to
 * the shared CartViewModel.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvobex.cart.domain.model.HomesExistingOrder;
import com.cyvobex.cart.domain.model.PendingOrder;
import com.cyvobex.cart.viewmodel.ViewEvent;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.ServiceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExistingOrderDialog extends BaseBottomSheetDialog {

    private final HomesExistingOrder homesExistingOrder;
    private final CartViewModel cartViewModel;
    public View view;

    public ExistingOrderDialog(Context context, HomesExistingOrder homesExistingOrder, CartViewModel cartViewModel) {
        // default-argument constructor of the base dialog
        super(context, 0, 2, null);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(homesExistingOrder, "homesExistingOrder");
        NullChecks.checkParameter(cartViewModel, "cartViewModel");
        this.homesExistingOrder = homesExistingOrder;
        this.cartViewModel = cartViewModel;
    }

    /**
     * Looks its views up in the content set by showBottomSheet, so it must run after
     * setContentView, since lookups before that find nothing.
     */
    private final void setupViews() {
        ((ImageView) findViewById(CartViewIds.closeIv)).setOnClickListener(v -> onCloseClicked(this, v));
        ((AirtelTextView) findViewById(CartViewIds.titleTv)).setText("Existing " + ServiceType.HOME.getDisplayName() + " order found");
        ((AirtelTextView) findViewById(CartViewIds.newTv)).setText("Cancel Order and Proceed with New Cart");
        ((AirtelTextView) findViewById(CartViewIds.newTv)).setOnClickListener(v -> onNewCartClicked(this, v));
        ((AirtelTextView) findViewById(CartViewIds.existingTv)).setText("Go to Inbox");
        ((AirtelTextView) findViewById(CartViewIds.existingTv)).setOnClickListener(v -> onInboxClicked(this, v));
    }

    private static final void onCloseClicked(ExistingOrderDialog existingOrderDialog, View view) {
        NullChecks.checkParameter(existingOrderDialog, "this$0");
        existingOrderDialog.dismiss();
    }

    /**
     * Only a non-empty pending-order list produces a cancellation event; with null or no pending
     * orders the dialog just closes. The event carries each pending order's homes order id in list
     * order, so orders A then B give the ids of A and B in that order.
     */
    private static final void onNewCartClicked(ExistingOrderDialog existingOrderDialog, View view) {
        NullChecks.checkParameter(existingOrderDialog, "this$0");
        existingOrderDialog.dismiss();
        Collection pendingOrders = existingOrderDialog.homesExistingOrder.getPendingOrders();
        if (!(pendingOrders == null || pendingOrders.isEmpty())) {
            CartViewModel cartViewModel = existingOrderDialog.cartViewModel;
            List<PendingOrder> orderList = existingOrderDialog.homesExistingOrder.getPendingOrders();
            // Sized to the order count because exactly one id is added per order.
            ArrayList homesOrderIds = new ArrayList(orderList.size());
            for (PendingOrder pendingOrder : orderList) {
                homesOrderIds.add(pendingOrder.getHomesOrderId());
            }
            cartViewModel.handleViewEvent(new ViewEvent.HomesCancellationEvent(homesOrderIds, "Want to proceed with new homes", existingOrderDialog.homesExistingOrder.getName(), existingOrderDialog.homesExistingOrder.getNumber()));
        }
    }

    /**
     * Closes first, then asks the view model to open the inbox for this order's name and number.
     */
    private static final void onInboxClicked(ExistingOrderDialog existingOrderDialog, View view) {
        NullChecks.checkParameter(existingOrderDialog, "this$0");
        existingOrderDialog.dismiss();
        existingOrderDialog.cartViewModel.handleViewEvent(new ViewEvent.GoToInbox(existingOrderDialog.homesExistingOrder.getName(), existingOrderDialog.homesExistingOrder.getNumber()));
    }

    public final void showBottomSheet() {
        View contentView = getLayoutInflater().inflate(CartLayouts.bottom_sheet_existing_new_selector, null);
        NullChecks.checkExpression(contentView, "layoutInflater.inflate(R…sting_new_selector, null)");
        setView(contentView);
        // getView returns the view that setView stored on the line before.
        setContentView(getView());
        expandFullHeight();
        // Listeners are wired after the content is set and before show, so the sheet appears with
        // its controls already active.
        setupViews();
        show();
    }

    public final View getView() {
        View view = this.view;
        if (view != null) {
            return view;
        }
        // Reached only when showBottomSheet has not stored a view yet. The null return runs only
        // if throwUninitialized returns normally.
        NullChecks.throwUninitialized("view");
        return null;
    }

    public final void setView(View view) {
        NullChecks.checkParameter(view, "<set-?>");
        this.view = view;
    }
}
