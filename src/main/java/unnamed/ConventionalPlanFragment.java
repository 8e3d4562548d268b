/*
 * Lists conventional bill plans in a RecyclerView and passes the tapped one to whichever host
 * listeners are set. onCreateView builds the list over the shared plans field, restores an earlier
 * choice from the arguments and starts the plan request; the web service callbacks refill that
 * list, toggle the empty view and reselect the earlier plan by name. A listener has to be set
 * before the view is created, because requestPlans reads parentListener then to pick the
 * connection type and session. A tap wraps the plan in a SelectedMyPlanBean and reports it to each
 * listener present.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafPlans.beans.BillPlanResponse;
import com.zalmevex.agilelab.eCafPlans.network.IWebServiceListener;
import com.zalmevex.agilelab.eCafPlans.network.OrionPlansNetworkController;
import com.zalmevex.agilelab.eCafPlans.network.RequestConfig;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plan screen of the "conventional" plan type: lists the conventional bill plans and hands the
 * chosen one to its host as a selected plan (bundle key "selectedplan", reported as the
 * MY_PLAN_FRAGMENT step, as the hosts read it). Hosts set one of the listeners: the eCAF plan
 * listener (setListener) or the postpaid module's (setPlanListener / setParentListener).
 */
public class ConventionalPlanFragment extends Fragment implements IWebServiceListener,
        ConvPlanAdapter.OnPlanSelectedListener {

    private static final String TAG = "ConventionalPlanFrag";
    private final boolean debug = true;

    private ChildPlanFragmentListener listener;
    /**
     * setPlanListener and setParentListener both write here, so the last call wins. The object
     * must also be a ModuleInteractionListener, or the cast in requestPlans throws and no plans
     * are requested.
     */
    private PlanChildInteractionListener parentListener;

    private RecyclerView planList;
    private View noPlansView;
    private ConvPlanAdapter adapter;
    /**
     * The adapter is built over this same list, which is cleared and refilled in place on each
     * successful load.
     */
    private final List<MyPlanBean> plans = new ArrayList<>();
    private SelectedMyPlanBean selectedPlan;

    public void setListener(ChildPlanFragmentListener listener) {
        this.listener = listener;
    }

    public void setPlanListener(PlanChildInteractionListener listener) {
        this.parentListener = listener;
    }

    public void setParentListener(PlanChildInteractionListener listener) {
        this.parentListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conventional_plan, container, false);
        planList = view.findViewById(R.id.rv_conventional_plans);
        noPlansView = view.findViewById(R.id.tv_no_conventional_plans);
        planList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConvPlanAdapter(getActivity(), plans);
        adapter.setListener(this);
        planList.setAdapter(adapter);
        Bundle args = getArguments();
        // A missing key or a value of another type leaves selectedPlan unchanged, since instanceof
        // is false for both.
        if (args != null && args.getSerializable("selectedplan") instanceof SelectedMyPlanBean) {
            selectedPlan = (SelectedMyPlanBean) args.getSerializable("selectedplan");
        }
        requestPlans();
        return view;
    }

    private void requestPlans() {
        try {
            ProgressDialogUtils.showProgressDialog(getActivity());
            String connectionType = TransactionBean.getInstance().getConnectionType();
            if (parentListener != null) {
                // the Butterfly plan screen: the Butterfly CAF's connection type, at the URL its session holds
                connectionType = com.android.postpaid_jk.beans.TransactionBean.getInstance().getConnectionType();
                SessionConfig.getInstance().configure((ModuleInteractionListener) parentListener, UserSession.getInstance().getToken(), connectionType, "conventional");
            }
            new OrionPlansNetworkController(getActivity()).executeRecomPlansRequest(
                    RequestConfig.CONVENTIONAL_PLANS, this, connectionType, "conventional", "");
        } catch (Exception e) {
            // Any exception before the request is sent, such as a failed cast, closes the progress
            // dialog and is reported; no plans are loaded and no message is shown.
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            ExceptionReporter.reportError("eCaf", TAG + " >> requestPlans >> Exception: " + e, debug, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object serviceResponse) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        // The progress dialog is closed first so it does not stay up when the answer arrives after
        // the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        // Any other response type or a missing result counts as no plans, which shows the empty
        // view.
        BillPlanResponse response = serviceResponse instanceof BillPlanResponse ? (BillPlanResponse) serviceResponse : null;
        List<MyPlanBean> result = response != null && response.getResult() != null
                ? response.getResult().getPlanBeanList() : null;
        plans.clear();
        if (result != null) {
            plans.addAll(result);
        }
        adapter.resetAll(plans);
        noPlansView.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
        // The first plan whose name equals the earlier choice is selected: if that name is at
        // index 2, selectPosition(2) runs and the loop stops.
        if (selectedPlan != null && selectedPlan.getBillPlan() != null) {
            for (int i = 0; i < plans.size(); i++) {
                MyPlanBean plan = plans.get(i);
                if (plan.getPlanName() != null && plan.getPlanName().equals(selectedPlan.getBillPlan().getPlanName())) {
                    adapter.selectPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object serviceResponse, String errorCode, String errorMessage) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        if (!isAdded()) {
            return;
        }
        // Plans from an earlier load stay on screen; the empty view shows only if the list holds
        // none.
        noPlansView.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
        // Without a message the generic text is shown with the error code filled in.
        DialogUtils.showMessageDialog(getActivity(), errorMessage != null ? errorMessage
                : getString(R.string.plans_generic_err_msg, errorCode));
    }

    @Override
    public void onPlanSelected(MyPlanBean planBean) {
        selectedPlan = new SelectedMyPlanBean(planBean, null, null);
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedplan", selectedPlan);
            listener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null, bundle);
        }
        // Both listeners may be set, and then each is notified with its own bundle.
        if (parentListener != null) {
            // The postpaid module's hosts read their own plan beans: the same fields, copied over.
            Gson gson = new Gson();
            // Gson copies the plan by serializing it and reading the JSON back as the postpaid
            // type, so only fields whose names match carry over.
            com.android.postpaid_jk.beans.MyPlanBean plan = gson.fromJson(gson.toJson(planBean),
                    com.android.postpaid_jk.beans.MyPlanBean.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedplan", new com.android.postpaid_jk.beans.SelectedMyPlanBean(plan, null, null));
            parentListener.onChildPlanFragmentInteraction(
                    com.android.postpaid_jk.plan.other.constants.PlanFragments.MY_PLAN_FRAGMENT, null, bundle);
        }
    }
}
