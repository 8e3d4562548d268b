/*
 * inflate inflates fragment_home_plan without attaching it, adds it to the parent only when asked,
 * then passes it to bind. bind looks up each required view by id, in a fixed order, and binds the
 * existing-plan card's own nested layout. The first id that is not found ends the chain, and its
 * resource name goes into a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.eactivation.R;

/**
 * View binding for fragment_home_plan (HomePlanFragment): the number field, its check button, the
 * existing-plan card and the list of new plans.
 */
public final class HomePlanBinding implements ViewBinding {

    /**
     * bind casts the root to NestedScrollView, so a root of any other type throws
     * ClassCastException.
     */
    private final NestedScrollView rootView;
    public final Button checkPlansBt;
    public final EditText etMobileNo;
    /**
     * Holds a nested binding, not a view.
     */
    public final LayoutExistingHomePlanBinding existingPlanView;
    public final Group grpHomePlans;
    public final RecyclerView rvHomePlans;

    private HomePlanBinding(NestedScrollView rootView, Button checkPlansBt, EditText etMobileNo,
                            LayoutExistingHomePlanBinding existingPlanView, Group grpHomePlans, RecyclerView rvHomePlans) {
        this.rootView = rootView;
        this.checkPlansBt = checkPlansBt;
        this.etMobileNo = etMobileNo;
        this.existingPlanView = existingPlanView;
        this.grpHomePlans = grpHomePlans;
        this.rvHomePlans = rvHomePlans;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static HomePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes the returned root
        // the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomePlanBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it names the view that was missing:
        // for example, a missing etMobileNo puts etMobileNo in the message.
        int id = R.id.checkPlansBt;
        Button checkPlansBt = ViewBindings.findChildViewById(rootView, id);
        if (checkPlansBt != null) {
            id = R.id.etMobileNo;
            EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo != null) {
                id = R.id.existingPlanView;
                View existingPlanView = ViewBindings.findChildViewById(rootView, id);
                if (existingPlanView != null) {
                    // The nested bind can throw for its own missing views.
                    LayoutExistingHomePlanBinding existingPlanBinding = LayoutExistingHomePlanBinding.bind(existingPlanView);
                    id = R.id.grpHomePlans;
                    Group grpHomePlans = ViewBindings.findChildViewById(rootView, id);
                    if (grpHomePlans != null) {
                        id = R.id.rvHomePlans;
                        RecyclerView rvHomePlans = ViewBindings.findChildViewById(rootView, id);
                        if (rvHomePlans != null) {
                            return new HomePlanBinding((NestedScrollView) rootView, checkPlansBt, etMobileNo,
                                    existingPlanBinding, grpHomePlans, rvHomePlans);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
