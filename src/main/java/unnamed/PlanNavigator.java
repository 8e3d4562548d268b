package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

/**
 * Host of the MyPlan child screens (recommended plans, freebies, boosters): told which child had
 * an interaction, with the view that was used (if any) and the child's data.
 */
public interface PlanNavigator {

    void onChildFragmentInteraction(PlanFragments fragment, View view, Bundle arguments);
}
