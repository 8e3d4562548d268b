/*
 * Callback through which a plan child fragment reports a view interaction and its arguments,
 * tagged by a PlanFragments value.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

public interface ChildPlanFragmentListener {
    void onChildPlanFragmentInteraction(PlanFragments planFragment, View view, Bundle arguments);
}
