package unnamed;

import com.android.postpaid_jk.plan.network.RequestConfig;

/**
 * Told the outcome of a MyPlan request (recommended plans, freebies, boosters) that
 * PlanRequestService sent, tagged with the request's RequestConfig.
 */
public interface ChildPlanFragmentListener2 {

    void onRequestSuccess(RequestConfig requestConfig, Object response);

    void onRequestFailure(RequestConfig requestConfig, String errorCode, String errorMessage);
}
