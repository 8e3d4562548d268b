/*
 * Binds the views of an inbox order row whose root is a CardView into final fields, so callers
 * reach them without repeated lookups. inflate builds the row from its layout and hands the root
 * to bind. bind looks up every required child by ID and builds the binding only when all of them
 * are found. A missing child ends binding with an exception that names the resource, rather than
 * leaving a null field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout_inbox_order_item_end_kyc layout.
 */
public final class InboxOrderItemEndKycBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as CardView rather than
     * plain View.
     */
    private final CardView rootView;

    public final MaterialButton btnProceed;

    public final TextView cafNumber;

    public final View divider1;

    public final Group groupRepush;

    public final TextView tvAllocationNumberNumber;

    public final TextView tvCreatedDate;

    public final TextView tvCustomerName;

    public final TextView tvKycMode;

    public final TextView tvPlanDetails;

    public final TextView tvRejectReason;

    public final TextView tvRejectReasonTitle;

    public final TextView tvStatus;

    private InboxOrderItemEndKycBinding(CardView rootView, MaterialButton btnProceed,
                                        TextView cafNumber, View divider1,
                                        Group groupRepush, TextView tvAllocationNumberNumber,
                                        TextView tvCreatedDate, TextView tvCustomerName,
                                        TextView tvKycMode, TextView tvPlanDetails,
                                        TextView tvRejectReason, TextView tvRejectReasonTitle,
                                        TextView tvStatus) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.cafNumber = cafNumber;
        this.divider1 = divider1;
        this.groupRepush = groupRepush;
        this.tvAllocationNumberNumber = tvAllocationNumberNumber;
        this.tvCreatedDate = tvCreatedDate;
        this.tvCustomerName = tvCustomerName;
        this.tvKycMode = tvKycMode;
        this.tvPlanDetails = tvPlanDetails;
        this.tvRejectReason = tvRejectReason;
        this.tvRejectReasonTitle = tvRejectReasonTitle;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the card passed to the constructor, which is the same view that inflate created or
     * that bind was given.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static InboxOrderItemEndKycBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so inflate returns the row itself rather than the parent;
        // attaching happens in the next step.
        View root = inflater.inflate(LayoutIds3.layout_inbox_order_item_end_kyc, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InboxOrderItemEndKycBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after a break it names the first view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block; reaching the code after it can only
        // mean a view is missing, because success returns from inside the block.
        missingId: {
            id = ResourceIds3.btnProceed;
            // Lookups run in a fixed order; if several views are missing, only the first one in
            // this order is reported.
            MaterialButton btnProceed = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = ResourceIds3.cafNumber;
            TextView cafNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cafNumber == null) {
                break missingId;
            }

            id = ResourceIds3.divider1;
            // divider1 is kept as a plain View with no cast, so a view of any type with that ID
            // satisfies the lookup.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds3.group_repush;
            Group groupRepush = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupRepush == null) {
                break missingId;
            }

            id = ResourceIds3.tvAllocationNumberNumber;
            TextView tvAllocationNumberNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllocationNumberNumber == null) {
                break missingId;
            }

            id = ResourceIds3.tvCreatedDate;
            TextView tvCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = ResourceIds3.tvCustomerName;
            TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = ResourceIds3.tvKycMode;
            TextView tvKycMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKycMode == null) {
                break missingId;
            }

            id = ResourceIds3.tvPlanDetails;
            TextView tvPlanDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDetails == null) {
                break missingId;
            }

            id = ResourceIds3.tvRejectReason;
            TextView tvRejectReason = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRejectReason == null) {
                break missingId;
            }

            id = ResourceIds3.tvRejectReasonTitle;
            TextView tvRejectReasonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRejectReasonTitle == null) {
                break missingId;
            }

            id = ResourceIds3.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to CardView, so a layout with another root type throws
            // ClassCastException here even when every child exists.
            return new InboxOrderItemEndKycBinding((CardView) rootView, btnProceed, cafNumber, divider1,
                    groupRepush, tvAllocationNumberNumber, tvCreatedDate, tvCustomerName, tvKycMode,
                    tvPlanDetails, tvRejectReason, tvRejectReasonTitle, tvStatus);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as a NullPointerException whose message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
