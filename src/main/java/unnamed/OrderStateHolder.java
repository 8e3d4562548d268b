package unnamed;

import com.android.postpaid_jk.homes.model.HomesOrderDetails;
import com.android.postpaid_jk.homes.model.SubOrderList;

import java.util.List;

/**
 * The homes order being worked through (HomesWebActivity): its details, the sub-order now in
 * hand, and whether only that one sub-order is to be done. The sub-orders are taken in list
 * order; in single-order mode there is no next one.
 */
public final class OrderStateHolder {

    public static final OrderStateHolder INSTANCE = new OrderStateHolder();

    private HomesOrderDetails orderDetails;
    private SubOrderList selectedSubOrder;
    private boolean singleOrderMode;

    private OrderStateHolder() {
    }

    public HomesOrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(HomesOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public SubOrderList getSelectedSubOrder() {
        return selectedSubOrder;
    }

    public void setSelectedSubOrder(SubOrderList selectedSubOrder) {
        this.selectedSubOrder = selectedSubOrder;
    }

    public void setSingleOrderMode(boolean singleOrderMode) {
        this.singleOrderMode = singleOrderMode;
    }

    /**
     * The sub-order after the selected one (the first when none is selected yet), or null when
     * there is none, no order is loaded, or only one sub-order is to be done.
     */
    public SubOrderList getNextSubOrder() {
        if (singleOrderMode || orderDetails == null) {
            return null;
        }
        List<SubOrderList> subOrders = orderDetails.getSubOrderList();
        if (subOrders == null || subOrders.isEmpty()) {
            return null;
        }
        int next = selectedSubOrder == null ? 0 : subOrders.indexOf(selectedSubOrder) + 1;
        return next < subOrders.size() ? subOrders.get(next) : null;
    }

    public boolean hasNextOrder() {
        return getNextSubOrder() != null;
    }

    /** True once no order is held any more. */
    public boolean isProcessed() {
        return orderDetails == null;
    }
}
