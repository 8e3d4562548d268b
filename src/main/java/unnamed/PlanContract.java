package unnamed;

import android.app.Activity;

import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.homes.model.HomesOrderDetails;

/**
 * The homes plan screen (HomesWebActivity) and its presenter (MyPlanPresenter): the presenter
 * fetches the order and the chosen plan, the view routes the sub-orders and opens the plan.
 */
public interface PlanContract {

    void fetchOrder(String orderId);

    void selectPlan(String planId, String planName);

    interface PlanView {

        Activity getActivity();

        void onOrderLoaded(HomesOrderDetails details);

        /** The plan with its freebies and boosters, or null when none could be fetched. */
        void navigateToPlan(SelectedMyPlanBean bean);

        void showError(String message);
    }
}
