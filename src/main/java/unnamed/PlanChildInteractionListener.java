/*
 * Callback through which a child plan fragment reports an interaction, passing the fragment, the
 * view and a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.android.postpaid_jk.plan.other.constants.PlanFragments;

public interface PlanChildInteractionListener {

    void onChildPlanFragmentInteraction(PlanFragments planFragment, View view, Bundle bundle);

}
