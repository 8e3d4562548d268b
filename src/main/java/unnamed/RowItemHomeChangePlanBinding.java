/*
 * Binds a plan row layout whose root is a CardView. inflate builds the layout and attaches it to
 * the parent if asked. bind then looks up fourteen child views by id and stores them in public
 * final fields. Binding is all or nothing: the first id not found stops the search, and its
 * resource name goes into a NullPointerException, so a half-filled binding is never returned.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;

public final class RowItemHomeChangePlanBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, typed as CardView.
     */
    private final CardView rootView;
    public final AirtelTextView discountAmount;
    public final View divider;
    public final View dividerSecond;
    public final Group contentGroup;
    public final Group deltaGroup;
    public final AirtelTextView planDeltaLabel;
    public final AirtelTextView planDetailsLabel;
    public final RecyclerView planDeltaRecycler;
    public final RecyclerView planDetailsRecycler;
    public final AirtelTextView planLabel;
    public final AirtelTextView rentalAmount;
    public final AirtelButton selectPlanButton;
    public final AirtelTextView totalDiscount;
    public final AirtelTextView totalRental;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private RowItemHomeChangePlanBinding(CardView rootView, AirtelTextView discountAmount, View divider, View dividerSecond, Group contentGroup,
                                         Group deltaGroup, AirtelTextView planDeltaLabel, AirtelTextView planDetailsLabel, RecyclerView planDeltaRecycler, RecyclerView planDetailsRecycler, AirtelTextView planLabel,
                                         AirtelTextView rentalAmount, AirtelButton selectPlanButton, AirtelTextView totalDiscount, AirtelTextView totalRental) {
        this.rootView = rootView;
        this.discountAmount = discountAmount;
        this.divider = divider;
        this.dividerSecond = dividerSecond;
        this.contentGroup = contentGroup;
        this.deltaGroup = deltaGroup;
        this.planDeltaLabel = planDeltaLabel;
        this.planDetailsLabel = planDetailsLabel;
        this.planDeltaRecycler = planDeltaRecycler;
        this.planDetailsRecycler = planDetailsRecycler;
        this.planLabel = planLabel;
        this.rentalAmount = rentalAmount;
        this.selectPlanButton = selectPlanButton;
        this.totalDiscount = totalDiscount;
        this.totalRental = totalRental;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static RowItemHomeChangePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so layout params still come from the parent while the
        // view stays detached. Adding it by hand afterwards means both cases end in the same bind
        // call. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds4.row_item_home_change_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached.
        return RowItemHomeChangePlanBinding.bind(root);
    }

    public static RowItemHomeChangePlanBinding bind(View rootView) {
        // Holds the id being looked up at each step, so after a break it names exactly the view
        // that was missing.
        int id;
        // A labelled block: any break skips the return and lands on the exception code below it.
        missingId:
        {
            id = ViewIds3.discountAmountTv;
            // A view found under this id but of another class fails with ClassCastException here,
            // not with the missing-view exception.
            AirtelTextView discountAmount = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (discountAmount == null) {
                break missingId;
            }

            // div and div1 end up in the divider and dividerSecond fields respectively.
            id = ViewIds3.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = ViewIds3.div1;
            View div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) {
                break missingId;
            }

            id = ViewIds3.grpContent;
            Group grpContent = (Group) ViewBindings.findChildViewById(rootView, id);
            if (grpContent == null) {
                break missingId;
            }

            id = ViewIds3.grpDelta;
            Group grpDelta = (Group) ViewBindings.findChildViewById(rootView, id);
            if (grpDelta == null) {
                break missingId;
            }

            id = ViewIds3.labelPlanDelta;
            AirtelTextView labelPlanDelta = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPlanDelta == null) {
                break missingId;
            }

            id = ViewIds3.labelPlanDetails;
            AirtelTextView labelPlanDetails = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPlanDetails == null) {
                break missingId;
            }

            id = ViewIds3.planDeltaRv;
            RecyclerView planDeltaRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (planDeltaRecycler == null) {
                break missingId;
            }

            id = ViewIds3.planDetailsRv;
            RecyclerView planDetailsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (planDetailsRecycler == null) {
                break missingId;
            }

            id = ViewIds3.planLabelTv;
            AirtelTextView planLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (planLabelTv == null) {
                break missingId;
            }

            id = ViewIds3.rentalAmountTv;
            AirtelTextView rentalAmountTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (rentalAmountTv == null) {
                break missingId;
            }

            id = ViewIds3.selectPlanBt;
            AirtelButton selectPlanBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
            if (selectPlanBt == null) {
                break missingId;
            }

            id = ViewIds3.totalDiscountTv;
            AirtelTextView totalDiscountTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalDiscountTv == null) {
                break missingId;
            }

            id = ViewIds3.totalRentalTv;
            AirtelTextView totalRentalTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalRentalTv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a CardView.
            return new RowItemHomeChangePlanBinding((CardView) rootView, discountAmount, div, div1,
                    grpContent, grpDelta, labelPlanDelta, labelPlanDetails, planDeltaRecycler,
                    planDetailsRecycler, planLabelTv, rentalAmountTv, selectPlanBt, totalDiscountTv,
                    totalRentalTv);
        }
        // Turns the numeric id back into its resource name in package:type/entry form, for example
        // the name of totalRentalTv when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
