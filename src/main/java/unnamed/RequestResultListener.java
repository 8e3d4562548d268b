package unnamed;

import android.os.Bundle;
import android.view.View;

import com.android.postpaid_jk.plan.other.constants.PlanFragments;

/**
 * Host of the butterfly MyPlan child screens (plans, freebies, boosters, bill plan selection):
 * told which child had an interaction, with the view that was used (if any) and the child's data.
 */
public interface RequestResultListener {

    void onChildFragmentInteraction(PlanFragments fragment, View view, Bundle data);
}
