/*
 * Gives typed access to the views of the existing-plan card. inflate creates the layout and hands
 * its root to bind, which looks up each required child by id and builds the binding only when all
 * eight are found. A missing child stops the lookups with a NullPointerException that names the
 * first id that failed. So a layout change that drops or renames one of these views fails at bind
 * time rather than later, at first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.eactivation.R;

/**
 * View binding for layout_existing_home_plan: the existing-plan card of the home plan screen.
 */
public final class LayoutExistingHomePlanBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it as the ConstraintLayout that bind
     * casts it to.
     */
    private final ConstraintLayout rootView;
    public final Button btnChangePlan;
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    public final Group grpContent;
    public final RecyclerView rvExistingPlanDetails;
    public final RecyclerView rvServices;
    public final TextView tvBundlePrice;
    public final TextView tvCurrentPlan;
    public final TextView tvDiscount;
    public final TextView tvPlanDetailsTitle;

    /**
     * Private, so instances come only from bind, after every view has been checked to be non-null.
     */
    private LayoutExistingHomePlanBinding(ConstraintLayout rootView, Button btnChangePlan, Group grpContent,
                                          RecyclerView rvExistingPlanDetails, RecyclerView rvServices, TextView tvBundlePrice,
                                          TextView tvCurrentPlan, TextView tvDiscount, TextView tvPlanDetailsTitle) {
        this.rootView = rootView;
        this.btnChangePlan = btnChangePlan;
        this.grpContent = grpContent;
        this.rvExistingPlanDetails = rvExistingPlanDetails;
        this.rvServices = rvServices;
        this.tvBundlePrice = tvBundlePrice;
        this.tvCurrentPlan = tvCurrentPlan;
        this.tvDiscount = tvDiscount;
        this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated against the parent but not attached, so the parent's layout params
     * apply. It is then added by hand when attachToParent is true, which requires a non-null
     * parent.
     */
    public static LayoutExistingHomePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_existing_home_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutExistingHomePlanBinding bind(View rootView) {
        // id always holds the id being checked, so a null lookup leaves it naming that view for
        // the message below. For example, if grpContent is absent, the nesting stops at the second
        // check and id is R.id.grpContent.
        int id = R.id.btnChangePlan;
        Button btnChangePlan = ViewBindings.findChildViewById(rootView, id);
        if (btnChangePlan != null) {
            id = R.id.grpContent;
            Group grpContent = ViewBindings.findChildViewById(rootView, id);
            if (grpContent != null) {
                id = R.id.rvExistingPlanDetails;
                RecyclerView rvExistingPlanDetails = ViewBindings.findChildViewById(rootView, id);
                if (rvExistingPlanDetails != null) {
                    id = R.id.rvServices;
                    RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
                    if (rvServices != null) {
                        id = R.id.tvBundlePrice;
                        TextView tvBundlePrice = ViewBindings.findChildViewById(rootView, id);
                        if (tvBundlePrice != null) {
                            id = R.id.tvCurrentPlan;
                            TextView tvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
                            if (tvCurrentPlan != null) {
                                id = R.id.tvDiscount;
                                TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
                                if (tvDiscount != null) {
                                    id = R.id.tvPlanDetailsTitle;
                                    TextView tvPlanDetailsTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPlanDetailsTitle != null) {
                                        // The cast expects the layout's root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        return new LayoutExistingHomePlanBinding((ConstraintLayout) rootView, btnChangePlan,
                                                grpContent, rvExistingPlanDetails, rvServices, tvBundlePrice, tvCurrentPlan,
                                                tvDiscount, tvPlanDetailsTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the
        // exception shows which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
