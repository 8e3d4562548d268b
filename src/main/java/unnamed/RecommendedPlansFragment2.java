/*
 * Shows recommended plans in a two-column grid, fetched through OrionPlansNetworkController with
 * this fragment as the listener. onCreate reads the retail and plan types from SessionConfig and
 * the previously selected plan from the arguments. onViewCreated starts a "Retail" load, and the
 * radio buttons start later loads, each setting a PLAN_TYPE. A success goes through
 * handlePlanResponse and handleResult to showPlans or to the no-plans layout; a failure shows an
 * alert and the no-plans layout. Tapping an allowed plan forwards it, with the latest billing and
 * account ids, to the navigator, which must be set through setNavigator and is cleared in
 * onDetach.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.other.utils.PLAN_TYPE;
import com.zalmevex.agilelab.eCafPlans.beans.BillPlanResponse;
import com.zalmevex.agilelab.eCafPlans.beans.BillPlanResponseResult;
import com.zalmevex.agilelab.eCafPlans.network.IWebServiceListener;
import com.zalmevex.agilelab.eCafPlans.network.OrionPlansNetworkController;
import com.zalmevex.agilelab.eCafPlans.network.RequestConfig;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

import java.util.List;

import org.json.JSONException;

public class RecommendedPlansFragment2 extends Fragment implements IWebServiceListener, View.OnClickListener {
    /**
     * Prefix for every log message from this fragment.
     */
    private final String tag = "NewMyRecommFrag";
    private PlanNavigator navigator;

    private RecyclerView plansRecycler;
    private RelativeLayout noPlansLayout;
    private TextView planNameText;
    private RelativeLayout planDetailsContainer;

    /**
     * billingId and accountId stay null until handleResult stores them from a non-empty result;
     * they are forwarded on each plan tap.
     */
    private String billingId, accountId, connectionType, userType;
    /**
     * Seeded from the arguments so showPlans can highlight and scroll to it, then replaced by the
     * tapped plan.
     */
    private MyPlanBean selectedPlan;

    private boolean debugEnabled = true;
    /**
     * Passed with the current plan type to AppUtils5.isPlanAllowed on each plan tap.
     */
    private boolean hasChargeableNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userType = SessionConfig.getInstance().getRetailType();
        connectionType = SessionConfig.getInstance().getPlanType();
        // Requires arguments to be set; the plan tap puts its bundle under the same key.
        selectedPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(PlanLayouts.fragment_new_my_plan_recommend, container, false);
        plansRecycler = view.findViewById(PlanViewIds.rv_my_plans);
        noPlansLayout = view.findViewById(PlanViewIds.rl_no_plans);
        planNameText = view.findViewById(PlanViewIds.tv_plan_name);
        planDetailsContainer = view.findViewById(PlanViewIds.container_plan_details);
        // The retry button and all three plan-type radio buttons route to onClick.
        view.findViewById(PlanViewIds.btn_retry).setOnClickListener(this);
        view.findViewById(PlanViewIds.normalPlanRadioBtn).setOnClickListener(this);
        view.findViewById(PlanViewIds.jkPlanRadioButton).setOnClickListener(this);
        view.findViewById(PlanViewIds.budgetPostPaid).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The type is set before the first load to match the default normal-plan radio
            // selection; any failure is logged rather than thrown.
            AppUtils5.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
            loadPlans("Retail");
        } catch (Exception el) {
            AppLogger.error("AndroidUtils", tag + " >> onViewCreated >> Exception: " + el, debugEnabled, el);

        }
    }

    /**
     * The caller's planType is used only for retail user types; coip users always send "coip". If
     * neither user test matches, or no connection-type branch matches, no request starts and no
     * progress dialog appears. Example: a retail user with connectionType "MyPlan" sends
     * ("Retail", "myplan", ""), since the comparison ignores case.
     */
    private void loadPlans(String planType) throws JSONException {
        if (PlanTypeUtils2.isRetailNewP2pMnpCyn(userType)) {
            if ("myplan".equalsIgnoreCase(connectionType)) {

                requestRecommPlans(planType, "myplan", "");
            } else if (PlanTypeUtils2.isFamilyChild(connectionType)) {

                requestRecommPlans(planType, "family", "");
            }
        } else if (PlanTypeUtils2.isCoipNewP2pMnp(userType)) {
            // Copies the parent account id and parent msisdn into FlowManager before the request,
            // each only when present in the arguments.
            if (getArguments() != null) {
                String parentId = getArguments().getString("parent_id");

                if (parentId != null)
                    FlowManager.getInstance().setParentAccountId(parentId);
                String parent_msisdn = getArguments().getString("parent_msisdn");
                if (parent_msisdn != null)
                    FlowManager.getInstance().setMsisdn(parent_msisdn);
            }
            if (PlanTypeUtils2.isMyPlanOrFamilyParent(connectionType)) {

                requestRecommPlans("coip", "myplan", "");
            } else if (PlanTypeUtils2.isFamilyChild(connectionType)) {

                requestRecommPlans("coip", "child", "");
            }
        }
    }


    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();
            // Each radio branch unchecks the other two and checks its own, so exactly one of the
            // three stays checked.
            if (PlanViewIds.btn_retry == viewId) {
                loadPlans("Retail");
            } else if (PlanViewIds.normalPlanRadioBtn == viewId) {
                loadPlans("Retail");
                AppUtils5.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
                ((RadioButton) getView().findViewById(PlanViewIds.jkPlanRadioButton)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.budgetPostPaid)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.normalPlanRadioBtn)).setChecked(true);
            } else if (PlanViewIds.jkPlanRadioButton == viewId) {
                ((RadioButton) getView().findViewById(PlanViewIds.normalPlanRadioBtn)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.budgetPostPaid)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.jkPlanRadioButton)).setChecked(true);

                loadPlans("Advance Retail");
                AppUtils5.setPlanType(PLAN_TYPE.IS_JK_10);
            } else if (PlanViewIds.budgetPostPaid == viewId) {
                ((RadioButton) getView().findViewById(PlanViewIds.normalPlanRadioBtn)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.jkPlanRadioButton)).setChecked(false);
                ((RadioButton) getView().findViewById(PlanViewIds.budgetPostPaid)).setChecked(true);

                // Budget postpaid skips loadPlans and always requests ("Retail", "BP", ""),
                // whatever the user or connection type.
                requestRecommPlans("Retail", "BP", "");
                AppUtils5.setPlanType(PLAN_TYPE.IS_BUDGET_POSTPAID);
            }
        } catch (Exception el) {
            AppLogger.error("AndroidUtils", tag + " >> onClick >> Exception: " + el, debugEnabled, el);
        }
    }


    /**
     * Every shown caller passes an empty mobNum.
     */
    private void requestRecommPlans(String planType, String protocol, String mobNum) throws JSONException {
        // Failure and the success handler dismiss this dialog.
        ProgressDialogUtils2.showProgressDialog(getActivity());
        OrionPlansNetworkController networkController =
                new OrionPlansNetworkController(getActivity());
        networkController
                .executeRecomPlansRequest(RequestConfig.RECOM_PLANS, this, planType, protocol, mobNum);
    }

    private void showDialog(String errorCode, String message) {
        // Code "1205" shows the bare message. Any other code is appended: message "Failed" with
        // code "500" becomes "Failed (500 )", because the format puts a space before the closing
        // parenthesis.
        if (!errorCode.equalsIgnoreCase("1205"))
            message = String.format("%s%s%s %s", message, " (", errorCode, ")");
        DialogUtils2.showAlert(getActivity(), message);

    }


    /**
     * The first call builds the adapter, the two-column grid and the click listener. Later calls
     * replace the list and clear the highlight. Either way, a non-null selectedPlan is then
     * highlighted and scrolled to.
     */
    private void showPlans(final List<MyPlanBean> planBeanList) {
        try {
            if (plansRecycler.getAdapter() == null) {
                final RecommendedPlansAdapter adapter = new RecommendedPlansAdapter(getActivity().getApplicationContext(), planBeanList);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                plansRecycler.setLayoutManager(layoutManager);
                plansRecycler.setAdapter(adapter);
                adapter.setOnPlanClickListener(new RecommendedPlansAdapter.OnPlanClickListener() {
                    @Override
                    public void onPlanClick(MyPlanBean bean) {
                        // A rejected tap returns before selectedPlan changes, so the previous
                        // choice remains.
                        if (!AppUtils5.isPlanAllowed(hasChargeableNumber, AppUtils5.getPlanType())) {
                            DialogUtils2.showAlert(getActivity(), "Chargeable mobile number is not available with  this product ");
                            return;
                        }
                        selectedPlan = bean;
                        AppLogger.debug("AndroidUtils", tag + " >> onItemClick\n" +
                                "PlanName: " + bean.getPlanName() + "\n" +
                                "Price: " + DialogUtils5.formatPriceText(bean.getPricePoint(), bean.getPrice()) + "\n" +
                                "Freebies: " + bean.getNoOfFreebies(), debugEnabled);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("selectedbillplan", selectedPlan);
                        bundle.putString("billedId", billingId);
                        bundle.putString("accountId", accountId);
                        // Requires navigator to have been set through setNavigator and not yet
                        // cleared by onDetach.
                        navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_PLANS_FRAGMENT, null, bundle);
                    }
                });
            } else {
                ((RecommendedPlansAdapter) plansRecycler.getAdapter()).updateList(planBeanList);
                ((RecommendedPlansAdapter) plansRecycler.getAdapter()).deselect();
            }
            if (selectedPlan != null) {
                ((RecommendedPlansAdapter) plansRecycler.getAdapter()).setSelectedPosition(planBeanList.indexOf(selectedPlan));
                plansRecycler.scrollToPosition(planBeanList.indexOf(selectedPlan));
            }

        } catch (Exception e) {
            AppLogger.error("AndroidUtils", tag + " >> getAllPacks >> Exception: " + e, debugEnabled, e);
        }
    }


    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object result) {
        // Only RECOM_PLANS is handled; other request configs are ignored.
        switch (requestConfig) {
            case RECOM_PLANS:
                // Dismissed before parsing so the dialog closes even if handling throws; the catch
                // then shows a generic retry alert.
                ProgressDialogUtils2.dismissProgressDialog(getActivity());
                try {
                    handlePlanResponse((BillPlanResponse) result);
                } catch (Exception e) {
                    ProgressDialogUtils2.dismissProgressDialog(getActivity());
                    DialogUtils2.showAlert(getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object result, String errorCode, String message) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseResponseBean responseBean = (BaseResponseBean) result;
        // A status code in the response body takes precedence over the errorCode and message
        // passed to the callback.
        if (responseBean != null && responseBean != null && responseBean.getStatus() != null && responseBean.getStatus().getCode() != null)
            showDialog(responseBean.getStatus().getCode(), responseBean.getStatus().getMessage());
        else
            showDialog(errorCode, message);
        // After any failure the no-plans layout replaces the grid.
        setNoPlansVisible(true);
    }

    private void handlePlanResponse(BillPlanResponse bean) {
        // There are three outcomes: a result goes to handleResult, a status message goes to a
        // status dialog plus the no-plans layout, and anything else gets a parsing-error alert.
        if (bean != null && bean.getResult() != null) {
            handleResult(bean.getResult());
        } else if (bean.getStatus() != null && bean.getStatus().getMessage() != null) {
            DialogUtils5.showStatusDialog(getActivity(), bean.getStatus().getCode(), bean.getStatus().getMessage());
            setNoPlansVisible(true);
        } else {
            // Here the no-plans layout appears only after the user taps the alert's button.
            DialogUtils2.showAlertWithAction(getActivity(), getString(PlanStrings.parsing_err_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setNoPlansVisible(true);
                }
            });
        }
    }

    private void handleResult(BillPlanResponseResult body) {
        // A null list and an empty list are treated alike, as no plans.
        if (body.getPlanBeanList() == null
                || body.getPlanBeanList() != null && body.getPlanBeanList().size() == 0) {
            setNoPlansVisible(true);
        } else {
            setNoPlansVisible(false);
            // The ids are stored before showPlans so the click listener forwards values from this
            // response.
            billingId = body.getBillingId();
            accountId = body.getAccountId();
            showPlans(body.getPlanBeanList());
            // The parent plan name row appears only for a non-blank name.
            if (!AppUtils5.isBlank(body.getParentPlanName())) {
                planDetailsContainer.setVisibility(View.VISIBLE);

                planNameText.setText(body.getParentPlanName());
            }
        }
    }

    /**
     * Passing true also hides select_plan_tv and containerPlansSelection; passing false shows the
     * grid but leaves those two views as they are.
     */
    private void setNoPlansVisible(boolean visible) {
        if (visible) {
            noPlansLayout.setVisibility(View.VISIBLE);
            plansRecycler.setVisibility(View.GONE);
            // Uses getView(), so it must run while the fragment's view exists.
            getView().findViewById(PlanViewIds.select_plan_tv).setVisibility(View.GONE);
            getView().findViewById(PlanViewIds.containerPlansSelection).setVisibility(View.GONE);

        } else {
            noPlansLayout.setVisibility(View.GONE);
            plansRecycler.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Must be called before the user taps a plan, since the click handler calls the navigator
     * directly.
     */
    public void setNavigator(PlanNavigator navigator) {
        this.navigator = navigator;
    }
}
