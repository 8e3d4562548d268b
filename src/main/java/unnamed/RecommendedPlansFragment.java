/*
 * Loads recommended plans for the current connection and plan category, shows them in a two-column
 * grid, and passes the tapped plan on to a listener. onCreate reads the connection type, the plan
 * category and any preselected plan. onViewCreated binds the views, then either fetches "Advance
 * Retail" plans directly for one CAF number value (or a P2P connection when the enabled flag is
 * off) or lets initiateTask2 choose the request parameters. Responses come back through
 * onRequestSuccess, which routes them to the legacy or the newer handler. Both handlers toggle the
 * empty view and fill the grid through setupPlanList. The radio buttons and the retry button
 * refetch through onClick.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BillPlanResponseResult;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.zalmevex.agilelab.eCafCore.other.utils.PLAN_TYPE;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.plan.beans.MyplanResponse;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import java.util.List;

import org.json.JSONException;

/**
 * onRequestSuccess and onRequestFailure come from ChildPlanFragmentListener2, because this
 * fragment is passed to PlanRequestService as the callback. onClick serves the retry button and
 * the three plan-type radio buttons.
 */
public class RecommendedPlansFragment extends Fragment implements ChildPlanFragmentListener2, View.OnClickListener {

    /**
     * Set in onCreateView. findView reads from it, so findView only works after the view has been
     * inflated.
     */
    private View rootView;
    private boolean debugLogging = true;
    /**
     * Starts as the plan from the "selectedbillplan" argument and is replaced on each accepted
     * tap. setupPlanList uses it to re-highlight and scroll after every list load.
     */
    private MyPlanBean selectedPlan;
    private String connectionType;
    private String planType;
    /**
     * Only the legacy path (handleBillPlanResult) assigns billingId and accountId. They are
     * forwarded in the selection Bundle as they stand, and they are null if no legacy response has
     * arrived.
     */
    private String billingId;
    private String accountId;
    /**
     * Assigned through setListener and cleared in onDetach. It is read only when a plan is tapped.
     */
    private RequestResultListener listener;
    private final String logTag = "NewMyRecommFrag";

    private TextView planNameTextView;
    private RecyclerView recyclerView;
    /**
     * Read from the "is_vanity_number" argument. Each plan tap is checked against it together with
     * the current plan type.
     */
    private boolean isVanityNumber;
    private RelativeLayout planDetailsContainer;

    public RecommendedPlansFragment() {
    }

    private void handlePlanResponse(MyplanResponse myplanResponse) {
        // A response that passes the null check and reports success has its list shown. A response
        // that fails either check goes to showErrorDialog.
        if (!UiUtils.isNull(myplanResponse)) {
            if (ResponseChecker.isSuccess(myplanResponse)) {
                // An empty success list shows the no-plans view and returns before the grid is
                // touched.
                if (myplanResponse == null ||
                        (myplanResponse.getSuccessResponse() != null
                                && myplanResponse.getSuccessResponse().size() == 0)) {
                    showNoPlansView(true);
                    return;
                }
                showNoPlansView(false);
                // The plan-type selector row is revealed only for the "myplan" category on a
                // retail connection.
                if ("myplan".equalsIgnoreCase(planType)) {
                    if (PlanTypeUtils.isRetailConnection(this.connectionType))
                        updatePlanSelectionViews();
                }

                setupPlanList(myplanResponse.getSuccessResponse());
            } else {
                showErrorDialog(myplanResponse);

            }
        } else {
            showErrorDialog(myplanResponse);
        }
    }

    /**
     * Error handling for response of eCaf Services
     *
     * @param myplanResponse MyplanResponse
     */
    private void handleLegacyResponse(MyplanResponse myplanResponse) {
        // Responses that fail hasValidStatus get a fixed code. For example, showDialog renders it
        // as "Invalid Response from server (APP_01 )".
        if (!UiUtils.hasValidStatus(myplanResponse)) {
            showDialog("APP_01", "Invalid Response from server");
            return;
        }

        // A status code of "Success" or "200" counts as success, compared without regard to case.
        // Any other code hides the list and shows the server message followed by the code.
        if (!myplanResponse.getStatus().getCode().equalsIgnoreCase("Success") &&
                !myplanResponse.getStatus().getCode().equalsIgnoreCase("200")) {
            showNoPlansView(true);

            showDialog(myplanResponse.getStatus().getCode(),
                    myplanResponse.getStatus().getMessage());
        } else {
            try {
                // An exception raised while the list is built is only logged. The progress dialog
                // was already dismissed in onRequestSuccess.
                handleBillPlanResult(myplanResponse.getResult());
            } catch (Exception exc) {
                DebugLog.logError("eCaf", "NewMyRecommFrag >> onSuccess >> Exception: " + exc, debugLogging, exc);
            }
        }
    }

    /**
     * A null or empty result shows the empty state. Otherwise the billing and account ids are kept
     * for the selection Bundle before the grid is filled.
     */
    private void handleBillPlanResult(BillPlanResponseResult result) {
        if (result.getResult() == null || ((result.getResult() != null
                && result.getResult().size() == 0))) {
            showNoPlansView(true);
            return;
        }

        showNoPlansView(false);

        billingId = result.getBillingId();
        accountId = result.getAccountId();

        // Unlike the newer path, this path shows the selector row only when the feature flag is
        // on.
        if (AppUtils3.isFeatureEnabled()) {
            if ("myplan".equalsIgnoreCase(planType)) {
                if (PlanTypeUtils.isRetailConnection(this.connectionType))
                    updatePlanSelectionViews();
            }
        }

        setupPlanList(result.getResult());

        // The header is shown only when a parent plan name is present. This method never hides it
        // again.
        if (!AppUtils3.isBlank(result.getParentPlanName())) {
            planDetailsContainer.setVisibility(View.VISIBLE);
            planNameTextView.setText(result.getParentPlanName());
        }
    }

    private void fetchPlans(String planChannel, String planCategory, String parentId, String mode, String parentProductType, String childType) throws JSONException {
        // The dialog opened here is dismissed in onRequestSuccess.
        ProgressDialogUtils.showProgressDialog(getActivity());

        // An account id is sent only for a family child plan; otherwise null goes with the
        // request.
        String accountId = TransactionFlowChecks.isFamilyChildPlan()
                ? MyApplication.getInstance().getAccountId() : null;

        // The RECOM_PLANS tag is the one case onRequestSuccess handles. The result arrives
        // asynchronously through this fragment.
        new PlanRequestService(getActivity()).requestRecommendedPlan(RequestConfig.RECOM_PLANS,
                this,
                planChannel,
                planCategory,
                parentId,
                mode,
                getActivity(),
                accountId
        );
    }

    /**
     * Chooses the channel and category by connection type and plan category. Retail with "myplan"
     * sends planCategory when the session is enabled and "retail" otherwise. Retail with a child
     * plan sends ("Retail", "child"). COIP sends "COIP" with "myplan" or "child" plus the
     * parent_id argument. Any other combination sends nothing. For example, the JK radio button
     * calls this with "Advance Retail", which becomes fetchPlans("Advance Retail", "myplan") only
     * when the session is enabled.
     */
    private void initiateTask2(String planCategory) throws JSONException {
        AppLogger3.debug("eCaf", "NewMyRecommFrag >> initiateTask() >> ConnectionType: "
                + connectionType + ", PlanType: " + planType, debugLogging);

        if (PlanTypeUtils.isRetailConnection(connectionType)) {
            if ("myplan".equalsIgnoreCase(planType)) {
                AppLogger3.debug("eCaf", "NewMyRecommFrag >> initiateTask() >> Retail Normal Section", debugLogging);

                if (UserSession.getInstance().isEnabled()) {
                    fetchPlans(planCategory, "myplan", "", "", "", "");
                } else {
                    fetchPlans("retail", "myplan", "", "", "", "");
                }

            } else if (PlanTypeUtils.isChildPlan(planType)) {
                fetchPlans("Retail", "child", "", "", "", "");
            }
        } else if (PlanTypeUtils.isCoipConnection(connectionType)) {
            // parent_id is read only for COIP connections.
            String parentId = getArguments().getString("parent_id");
            if (PlanTypeUtils.isNormalPlan(planType)) {
                AppLogger3.debug("eCaf", "NewMyRecommFrag >> initiateTask() >> COIP Normal Section"
                        + " >> ParentId: " + parentId, debugLogging);

                fetchPlans("COIP", "myplan", parentId, "", "", "");
            } else if (PlanTypeUtils.isChildPlan(planType)) {
                AppLogger3.debug("eCaf", "NewMyRecommFrag >> initiateTask() >> COIP Child Section",
                        debugLogging);

                fetchPlans("COIP", "child", parentId, "", "", "");
            }
        }
    }

    /**
     * The first call creates the adapter, the two-column grid and the tap handler. Later calls
     * swap the data and clear the old highlight, so a position from the previous list does not
     * carry over. Any exception in here is logged and swallowed.
     */
    private void setupPlanList(List<MyPlanBean> list) {
        try {
            if (recyclerView.getAdapter() == null) {
                MyPlansButterflyAdapter myPlansAdapter = new MyPlansButterflyAdapter(getActivity().getApplicationContext(), list);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(myPlansAdapter);

                myPlansAdapter.setOnPlanClickListener(new MyPlansButterflyAdapter.PlanSelectionListener() {
                    @Override
                    public void onPlanSelected(MyPlanBean planBean) {
                        // The plan type checked here is the one last set by onClick or
                        // onViewCreated. A rejected tap leaves selectedPlan unchanged.
                        if (!AppUtils3.isAllowedForPlan(isVanityNumber, AppUtils3.getPlanType())) {
                            DialogUtils6.showMessage(getActivity(), "Chargeable mobile number is not available with  this product ");
                            return;
                        }
                        selectedPlan = planBean;

                        AppLogger3.debug(
                                "eCaf",
                                "NewMyRecommFrag >> onItemClick\nPlanName: " + planBean.getPlanName()
                                        + "\nPrice: " + UiUtils.valueOrDefault(
                                        planBean.getPricePoint(),
                                        planBean.getPricePlan())
                                        + "\nFreebies: " + planBean.getNoOfFreebies(),
                                debugLogging
                        );
                        // "selectedbillplan" is the same key onCreate reads its preselected plan
                        // from.
                        Bundle args = new Bundle();
                        args.putSerializable("selectedbillplan", selectedPlan);
                        args.putString("billedId", billingId);
                        args.putString("accountId", accountId);
                        listener.onChildFragmentInteraction(PlanFragments.MY_PLAN_PLANS_FRAGMENT, null, args);
                    }
                });
            } else {
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).setPlans(list);
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).deselect();
            }

            // The selected plan's position is found with indexOf, which relies on
            // MyPlanBean.equals. For example, if it equals the third of four plans, position 2 is
            // highlighted and scrolled to.
            if (selectedPlan != null) {
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).setSelectedPosition(list.indexOf(selectedPlan));
                recyclerView.scrollToPosition(list.indexOf(selectedPlan));
            }

        } catch (Exception ex) {
            AppLogger3.error("eCaf", "NewMyRecommFrag >> getAllPacks >> Exception: " + ex, debugLogging, ex);
        }
    }

    /**
     * Showing the empty state also hides the header and the selector row. Hiding the empty state
     * restores only the list, so the selector's visibility is left to updatePlanSelectionViews.
     */
    private void showNoPlansView(boolean show) {
        if (show) {
            findView(R.id.rl_no_plans).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.select_plan_tv).setVisibility(View.GONE);
            getView().findViewById(R.id.containerPlansSelection).setVisibility(View.GONE);
            findView(R.id.rv_my_plans).setVisibility(View.GONE);
        } else {
            findView(R.id.rl_no_plans).setVisibility(View.GONE);
            findView(R.id.rv_my_plans).setVisibility(View.VISIBLE);
        }
    }

    private void getReferences() {

        recyclerView = (RecyclerView) findView(R.id.rv_my_plans);
        planNameTextView = (TextView) findView(R.id.tv_plan_name);
        planDetailsContainer = (RelativeLayout) findView(R.id.container_plan_details);
        // Bundle.getBoolean returns false when the key is absent.
        isVanityNumber = getArguments().getBoolean("is_vanity_number");

    }

    private void showDialog(String status, String message) {
        // For example, status "E1" with message "Failed" renders as "Failed (E1 )".
        String popupMessage = String.format("%s%s%s %s",
                message,
                " (",
                status,
                ")"
        );

        DialogUtils6.showMessage(getActivity(), popupMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so findView can reach the views.
        return rootView = inflater.inflate(LayoutIds.fragment_new_my_plan_recommend_butterfly, container, false);
    }

    @Override
    public void onRequestSuccess(RequestConfig successResponseFor, Object response) {
        switch (successResponseFor) {
            case RECOM_PLANS:
                // The dialog is dismissed before handling so it closes even if the handler throws.
                // The catch also covers a response that is not a MyplanResponse.
                ProgressDialogUtils.dismissProgressDialog(getActivity());
                try {
                    if (MyApplication.getInstance().isLegacyFlow()) {
                        handleLegacyResponse((MyplanResponse) response);
                    } else {
                        handlePlanResponse((MyplanResponse) response);
                    }
                } catch (Exception ex) {
                    ProgressDialogUtils.dismissProgressDialog(getActivity());
                    DialogUtils6.showMessage(getActivity(),
                            "We are unable to serve your request. Please try again.");
                }
                break;
        }
    }

    @Override
    public void onRequestFailure(RequestConfig errorResponseFor, String errorCode, String errorMessage) {

    }

    /**
     * The empty state appears only after the user presses the dialog button.
     */
    public void showErrorDialog(BaseESLResponse baseESLResponse) {
        String message = baseESLResponse.getErrorResponse().getDescription();

        UiUtils.showAlertDialog(getActivity(), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showNoPlansView(true);

            }
        });
    }

    /**
     * Returns early in the same cases where onViewCreated fetches "Advance Retail" plans without a
     * selector. Otherwise it wires the three radio buttons and sets their visibility.
     */
    public void updatePlanSelectionViews() {
        if (MyApplication.getInstance().isEnabledFlag()) {
            if (ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber())) {
                if (MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")) {
                    return;
                }
            }
        } else {
            if ((ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber())
                    && MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra"))
                    || TransactionFlowChecks.isP2pConnection()) {
                return;
            }
        }


        // Read from the "eCaf_prefs" preferences. The equalsIgnoreCase calls below assume the
        // value is present.
        String circle = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs",
                Context.MODE_PRIVATE)
                .getString("circle_name");

        getView().findViewById(R.id.normalPlanRadioBtn).setOnClickListener(this);
        getView().findViewById(R.id.jkPlanRadioButton).setOnClickListener(this);
        getView().findViewById(R.id.budgetPostPaid).setOnClickListener(this);

        // With the feature on and circle JK, the JK button is shown and budget is hidden. With the
        // feature on and another circle, budget is shown and JK is hidden. With the feature off,
        // only budget is hidden and the container is left as it was.
        if (AppUtils3.isFeatureEnabled() && circle.equalsIgnoreCase("JK")) {
            getView().findViewById(R.id.jkPlanRadioButton).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.containerPlansSelection).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.select_plan_tv).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.budgetPostPaid).setVisibility(View.GONE);
        } else if (AppUtils3.isFeatureEnabled() && !circle.equalsIgnoreCase("JK")) {
            getView().findViewById(R.id.containerPlansSelection).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.select_plan_tv).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.jkPlanRadioButton).setVisibility(View.GONE);
            getView().findViewById(R.id.budgetPostPaid).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.budgetPostPaid).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        try {
            // Each radio branch sets every checked state explicitly.
            int id = view.getId();
            if (R.id.btn_retry == id) {
                initiateTask2("Retail");
            } else if (R.id.normalPlanRadioBtn == id) {
                initiateTask2("Retail");
                AppUtils3.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
                ((RadioButton) getView().findViewById(R.id.jkPlanRadioButton)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.budgetPostPaid)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.normalPlanRadioBtn)).setChecked(true);
            } else if (R.id.jkPlanRadioButton == id) {
                ((RadioButton) getView().findViewById(R.id.normalPlanRadioBtn)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.budgetPostPaid)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.jkPlanRadioButton)).setChecked(true);
                initiateTask2("Advance Retail");
                AppUtils3.setPlanType(PLAN_TYPE.IS_JK_10);
            } else if (R.id.budgetPostPaid == id) {
                ((RadioButton) getView().findViewById(R.id.normalPlanRadioBtn)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.jkPlanRadioButton)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.budgetPostPaid)).setChecked(true);
                // Budget postpaid calls fetchPlans directly, so it bypasses the connection and
                // category checks in initiateTask2.
                fetchPlans("Retail", "BP", "", "", "", "");
                AppUtils3.setPlanType(PLAN_TYPE.IS_BUDGET_POSTPAID);

            }
        } catch (Exception e) {
            // This catch also receives the JSONException declared by the fetch methods.
            AppLogger3.error("eCaf", "NewMyRecommFrag >> onClick >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session's plan type is used as the connection type, and its plan category as this
        // fragment's plan type.
        connectionType = UserSession.getInstance().getPlanType();
        planType = UserSession.getInstance().getPlanCategory();

        AppLogger3.debug("eCaf", "NewMyRecommFrag >> onCreate >>"
                + "\nConnectionType: " + connectionType
                + ",\nPlanType: " + planType, debugLogging);

        // The plan passed in the arguments is highlighted once the list arrives. The arguments
        // must be set before onCreate runs.
        selectedPlan =
                (MyPlanBean) getArguments().getSerializable("selectedbillplan");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the listener stops plan taps from reaching a host that is no longer attached.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // getReferences must run first because the fetch result uses recyclerView and the
            // detail views.
            getReferences();
            setListeners();

            // With the enabled flag on, only the CAF number is checked. With it off, a P2P
            // connection also qualifies. Either case hides the selector, sets IS_JK_10 and fetches
            // "Advance Retail" plans.
            if (MyApplication.getInstance().isEnabledFlag()) {
                if (ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber())) {
                    if (MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")) {
                        getView().findViewById(R.id.containerPlansSelection).setVisibility(View.GONE);
                        AppUtils3.setPlanType(PLAN_TYPE.IS_JK_10);
                        fetchPlans("Advance Retail", "myplan", "", "", "", "");
                        return;
                    }
                }
            } else {
                if ((ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber())
                        && MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra"))
                        || TransactionFlowChecks.isP2pConnection()) {
                    getView().findViewById(R.id.containerPlansSelection).setVisibility(View.GONE);
                    AppUtils3.setPlanType(PLAN_TYPE.IS_JK_10);
                    fetchPlans("Advance Retail", "myplan", "", "", "", "");
                    return;
                }
            }

            // The plan type is set before the fetch so that plan taps are checked against the
            // normal type.
            AppUtils3.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
            initiateTask2("Retail");
        } catch (Exception e) {
            AppLogger3.error("eCaf", "NewMyRecommFrag >> onViewCreated >> Exception: " + e, debugLogging, e);
        }
    }

    private View findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    private void setListeners() {
        // btn_retry is the only listener set up front. The radio buttons are wired in
        // updatePlanSelectionViews.
        findView(R.id.btn_retry).setOnClickListener(this);
    }


    /**
     * Set the callback that opens the plans screen for a selected plan
     *
     * @param listener RequestResultListener
     */
    public void setListener(RequestResultListener listener) {
        // Must be called before a plan is tapped, because the tap handler calls the listener
        // directly.
        this.listener = listener;
    }
}
