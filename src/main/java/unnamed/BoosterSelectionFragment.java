/*
 * Lets the user pick boosters for the bill plan passed in the fragment arguments, then hands the
 * choice back to a navigator. onCreate reads the connection and plan type from the user session,
 * and the plan and any earlier selection from the arguments. onViewCreated then sends one booster
 * request whose product class depends on the connection type. The reply arrives in
 * onRequestSuccess and goes to the new-flow or legacy handler. populateBoosters marks mandatory or
 * freebie boosters as selected before showBoosters builds or refreshes the list adapter. Next
 * returns the adapter's selection in a Bundle; Back, the dialog listener and a failed request pass
 * null arguments.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.plan.beans.MyplanBoosterResponse;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.utils.widgets.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * onRequestSuccess and onRequestFailure are called on this fragment because requestBoosters
 * registers it with PlanRequestService; the Next and Back buttons route here through onClick.
 */
public class BoosterSelectionFragment extends Fragment implements View.OnClickListener, ChildPlanFragmentListener2 {

    /**
     * Prefix for every log line written by this fragment.
     */
    private final String TAG = "NewBoosterFrag";
    private RequestResultListener navigator;
    private View rootView;
    /**
     * Passed to each logger call.
     */
    private boolean logEnabled = true;
    private RecyclerView boostersRecycler;
    private BoosterButterflyAdapter boosterAdapter;
    /**
     * Booster-to-flag map. onCreate seeds it from the "selectedboosters" argument,
     * populateBoosters adds preselected boosters, the adapter receives it, and Next replaces it
     * with the adapter's own selection.
     */
    private Map<MyPlanBoosterBean, Boolean> selectedBoosters;
    /**
     * Loaded from the "selectedpacks" argument when the adapter is first built, and only if it is
     * still null or empty at that point.
     */
    private Map<MyPlanFreebieBean, Integer> selectedFreebies;
    private String connectionType;
    private String planType;
    private boolean isAdvanceRetail;
    private MyPlanBean selectedBillPlan;
    /**
     * Pressing any dialog button returns to the navigator with null view and null arguments, the
     * same call that Back makes.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
        }
    };

    /**
     * Android fragments need a public no-argument constructor so the framework can re-create them;
     * all input comes through the arguments Bundle instead.
     */
    public BoosterSelectionFragment() {
    }

    //Driver Method- Populates and displays all boosters attached to the selected bill plan
    private void showBoosters(List<MyPlanBoosterBean> boostersList) {
        // The first call creates the adapter with the current selections. Later calls keep that
        // adapter and swap its data, so the RecyclerView and layout manager are set up only once.
        try {
            if (boostersRecycler.getAdapter() == null) {
                if (selectedFreebies == null || selectedFreebies.size() == 0) {
                    selectedFreebies = (Map<MyPlanFreebieBean, Integer>) getArguments().getSerializable("selectedpacks");
                }
                // selectedBoosters already holds the preselected entries here, because
                // populateBoosters fills it before calling this method.
                boosterAdapter = new BoosterButterflyAdapter(getActivity(), boostersList, selectedBoosters, selectedFreebies, connectionType, planType, isAdvanceRetail);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                boostersRecycler.setLayoutManager(layoutManager);
                boostersRecycler.setAdapter(boosterAdapter);
            } else {
                ((BoosterButterflyAdapter) boostersRecycler.getAdapter()).updateBoosters(boostersList);
                ((BoosterButterflyAdapter) boostersRecycler.getAdapter()).deselect();
            }
        } catch (Exception e) {
            // Any failure here, such as a selectedpacks argument that is not a Map, is only
            // logged; the list stays as it was.
            AppLogger3.logError("eCaf", TAG + " >> getAllBoosters >> Exception: " + e, logEnabled, e);
        }
    }

    /**
     * Used when MyApplication is not in the new flow. If UiUtils.isNull is true it shows "Invalid
     * Response From Server."; if ResponseChecker fails it shows the error description in an alert;
     * a success whose list is null or empty shows "No Boosters found."; only a non-empty list
     * reaches populateBoosters.
     */
    private void handleLegacyBoostersResponse(MyplanBoosterResponse boosterResponse) {
        if (!UiUtils.isNull(boosterResponse)) {
            if (ResponseChecker.isSuccess(boosterResponse)) {
                if (boosterResponse != null && (boosterResponse.getSuccessResponse() != null && boosterResponse.getSuccessResponse().size() != 0)) {
                    populateBoosters(boosterResponse.getSuccessResponse());
                } else {
                    DialogUtils6.showMessage(
                            getActivity(),
                            "No Boosters found.");
                }
            } else {
                String errorDescription = boosterResponse.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(
                        getActivity(),
                        errorDescription,
                        null);
            }
        } else {
            DialogUtils6.showMessage(getActivity(), "Invalid Response From Server.");
        }
    }

    //Helper method for error handling on response from server
    private void handleBoostersResponse(MyplanBoosterResponse boosterResponse) {
        try {

            // For example, a failed status check shows "Invalid Response from server (APP_01 )",
            // built by showDialog.
            if (!UiUtils.hasValidStatus(boosterResponse)) {
                showDialog("APP_01", "Invalid Response from server");
                return;
            }

            // Either "Success" or "200" counts as success, compared without case. Any other code
            // is shown to the user together with its message.
            if (boosterResponse.getStatus().getCode().equalsIgnoreCase("Success") || boosterResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                try {
                    // The booster list is nested two levels down, as result.result. A failure
                    // while rendering it is logged by the inner catch and shows no dialog.
                    populateBoosters(boosterResponse.getResult().getResult());
                } catch (Exception e) {
                    DebugLog.logError("eCaf", TAG + " >> onSuccess >> Exception: " + e, logEnabled, e);
                }
            } else {
                showDialog(boosterResponse.getStatus().getCode(), boosterResponse.getStatus().getMessage());
            }

        } catch (Exception e) {
            // Catches anything thrown outside the inner try, for example a status whose code is
            // null.
            AppLogger3.logError("eCaf", TAG + " >> handleBoostersResponse >> Exception: " + e, logEnabled, e);
        }
    }

    private void requestBoosters(String planCode, String productClass, String channelId, String custClass, String custType) throws JSONException {
        // The progress dialog goes up before the request. onRequestFailure and the exception path
        // of onRequestSuccess dismiss it.
        ProgressDialogUtils.showProgressDialog(getActivity());
        PlanRequestService planRequestService = new PlanRequestService(getActivity());
        // RequestConfig.BOOSTERS is echoed back in the callbacks, which is how onRequestSuccess
        // picks its booster branch.
        planRequestService.requestBooster(
                RequestConfig.BOOSTERS,
                this,
                planCode,
                productClass,
                channelId,
                custClass,
                custType,
                getActivity());
    }

    private void requestBoostersForPlan() throws JSONException {
        // Product class: advance-retail plans send "Advance Retail" for both retail and COIP
        // connections, otherwise "retail" or "COIP". Channel id is always empty. Any other
        // connection type sends no request and shows no progress dialog.
        if (ConnectionTypeUtils.isRetail(connectionType)) {
            if (isAdvanceRetail) {
                requestBoosters(selectedBillPlan.getPlanCode(), "Advance Retail", "", selectedBillPlan.getCustClass(), selectedBillPlan.getCustType());
            } else
                requestBoosters(selectedBillPlan.getPlanCode(), "retail", "", selectedBillPlan.getCustClass(), selectedBillPlan.getCustType());
        } else if (ConnectionTypeUtils.isCoip(connectionType)) {
            if (isAdvanceRetail) {
                requestBoosters(selectedBillPlan.getPlanCode(), "Advance Retail", "", selectedBillPlan.getCustClass(), selectedBillPlan.getCustType());
            } else
                requestBoosters(selectedBillPlan.getPlanCode(), "COIP", "", selectedBillPlan.getCustClass(), selectedBillPlan.getCustType());
        }
    }

    private boolean isPreselectedBooster(MyPlanBoosterBean boosterBean) {
        // A booster counts as preselected if its mandatory flag is "Y" and the connection type has
        // mandatory boosters, or if its freebie flag is "Z" and the connection type has freebie
        // boosters. Case is ignored, and a null flag gives false.
        if (ConnectionTypeUtils.hasMandatoryBoosters(connectionType) && "Y".equalsIgnoreCase(boosterBean.getMandatoryFlag())) {
            return true;
        } else {
            return ConnectionTypeUtils.hasFreebieBoosters(connectionType) && "Z".equalsIgnoreCase(boosterBean.getBoosterFreebieFlag());
        }
    }

    private void setListeners() {
        findViewInRoot(ViewIds9.btn_next).setOnClickListener(this);
        findViewInRoot(ViewIds9.btn_back).setOnClickListener(this);
    }

    private void showDialog(String code, String message) {
        // Four placeholders take message, " (", code and ")", with a literal space before the last
        // one; message "Plan not found" and code "E12" give "Plan not found (E12 )".
        String messageText = String.format(
                "%s%s%s %s", message, " (", code, ")");
        DialogUtils6.showMessage(getActivity(), messageText);
    }

    // Render the view for boosters
    private void populateBoosters(List<MyPlanBoosterBean> boosters) {
        // The main booster layout becomes visible only once a successful response has a list to
        // render.
        findViewInRoot(ViewIds9.rl_boosters_main).setVisibility(View.VISIBLE);
        // selectedBoosters is null when the arguments carried no "selectedboosters" entry.
        if (selectedBoosters == null) {
            selectedBoosters = new HashMap<>();
        }

        // Only true entries are added and nothing is removed, so earlier selections survive. For
        // example, with mandatory boosters enabled and boosters A (flag "Y") and B (flag "N"),
        // only A is added.
        for (MyPlanBoosterBean booster : boosters) {
            if (isPreselectedBooster(booster)) {
                selectedBoosters.put(booster, true);//Mark Preselected packs
            }
        }
        showBoosters(boosters);
    }

    // Click listener on Next or Back
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (ViewIds9.btn_next == id) {
                // boosterAdapter exists only after a successful response. Before that this line
                // throws, the catch logs it and no navigation happens. The cast below also
                // requires the adapter's map to be a HashMap.
                selectedBoosters = boosterAdapter.getSelectedBoosters();
                Bundle args = new Bundle();
                args.putSerializable("selectedboosters", (HashMap<MyPlanBoosterBean, Boolean>) selectedBoosters);
                navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, view, args);
            } else if (ViewIds9.btn_back == id) {
                navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, view, null);
            }
        } catch (Exception e) {
            AppLogger3.logError("eCaf", TAG + " >> onClick >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionType = UserSession.getInstance().getConnectionType();
        planType = UserSession.getInstance().getPlanType();
        // getArguments() must be set before the fragment is created, because both reads
        // dereference it directly.
        selectedBillPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
        selectedBoosters = (HashMap<MyPlanBoosterBean, Boolean>) getArguments().getSerializable("selectedboosters");
        // isAdvanceRetail changes the screen title in onViewCreated and the product class sent in
        // the booster request.
        isAdvanceRetail = AppUtils3.isJk10Plan();
        AppLogger3.logInfo("eCaf", TAG + " >> onCreate >>"
                + "\nConnectionType: " + connectionType
                + ",\nPlanType: " + planType, logEnabled);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // navigator is cleared on detach, which is why onRequestFailure checks it for null before
        // use.
        navigator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // References and listeners must be in place before the request, since the response
            // handlers use boostersRecycler.
            getReferences();
            setListeners();

            if (isAdvanceRetail) {
                CustomTextView tv_pick_booster = (CustomTextView) getView().findViewById(ViewIds9.tv_pick_booster);
                tv_pick_booster.setText("Booster Info");
            }
            // Needs selectedBillPlan from the arguments. A null plan or a JSONException is caught
            // below and only logged.
            requestBoostersForPlan();
        } catch (Exception e) {
            AppLogger3.logError("eCaf", TAG + " >> onViewCreated >> Exception: " + e, logEnabled, e);
        }
    }

    private View findViewInRoot(int id) {
        return rootView.findViewById(id);
    }

    // Initialize the View's instance variables
    private void getReferences() {
        boostersRecycler = (RecyclerView) findViewInRoot(ViewIds9.rv_boosters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutIds12.fragment_new_my_plan_boosters_butterfly, container, false);
        return rootView;
    }

    // getting the reference of fragmentListener in childs
    public void setListener(RequestResultListener navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onRequestSuccess(RequestConfig requestConfig, Object response) {
        // Only the BOOSTERS request is handled; other configs are ignored.
        switch (requestConfig) {
            case BOOSTERS:
                try {
                    // Both branches cast to MyplanBoosterResponse. A different response type
                    // throws ClassCastException and falls into the catch below.
                    if (MyApplication.getInstance().isNewFlow()) {
                        MyplanBoosterResponse boosterResponse = (MyplanBoosterResponse) response;
                        handleBoostersResponse(boosterResponse);
                    } else {
                        MyplanBoosterResponse boosterResponse = (MyplanBoosterResponse) response;
                        handleLegacyBoostersResponse(boosterResponse);
                    }
                    break;
                } catch (Exception e) {
                    // This catch also covers exceptions from the legacy handler, which has no try
                    // of its own. It closes the progress dialog and shows a generic retry message.
                    ProgressDialogUtils.dismissProgressDialog(getActivity());
                    DialogUtils6.showMessage(getActivity(), "We are unable to serve your request. Please try again.");
                }

        }

    }

    @Override
    public void onRequestFailure(RequestConfig requestConfig, String errorCode, String errorMessage) {
        // On any failure the progress dialog is closed and control returns to the navigator with
        // null view and null arguments, unless the fragment is already detached.
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        if (navigator != null) {
            navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
        }
    }
}
