/*
 * Loads the boosters available for a chosen bill plan from a web service, lists them in a
 * RecyclerView and hands the user's choices to a PlanNavigator. onCreate reads the customer and
 * plan type from SessionConfig, and the plan and earlier selections from the arguments.
 * onViewCreated starts the request. The result comes back through onWebServiceSuccess, then
 * handleBoostersResponse, showBoosters and populateBoosters, which build or refresh the adapter.
 * setNavigator must be called before any button tap or alert confirmation, because those calls
 * report back through the navigator, and onDetach clears it.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eCafPlans.beans.BoostersResponse;
import com.zalmevex.agilelab.eCafPlans.beans.BoostersResponseResult;
import com.zalmevex.agilelab.eCafPlans.network.IWebServiceListener;
import com.zalmevex.agilelab.eCafPlans.network.OrionPlansNetworkController;
import com.zalmevex.agilelab.eCafPlans.network.RequestConfig;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BoosterFragment extends Fragment implements View.OnClickListener, IWebServiceListener {
    private final String TAG = "NewBoosterFrag";
    private PlanNavigator navigator;
    private RecyclerView recyclerView;
    private RelativeLayout mainLayout;
    private Button nextButton, backButton;
    private String customerType, serviceType;
    private MyPlanBean billPlan;
    /**
     * Maps each booster to true when it is chosen. It starts from the "selectedboosters" argument,
     * has the default boosters added in showBoosters, and is replaced by the adapter's map on
     * Next.
     */
    private Map<MyPlanBoosterBean, Boolean> selectedBoosters;
    /**
     * Read lazily from the "selectedpacks" argument, and only on the first populate while it is
     * still null or empty.
     */
    private Map<MyPlanFreebieBean, Integer> selectedPacks;
    private BoosterAdapter3 adapter;
    private boolean debugEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerType = SessionConfig.getInstance().getRetailType();
        serviceType = SessionConfig.getInstance().getPlanType();
        // Arguments must be present and "selectedbillplan" must hold a MyPlanBean, because
        // fetchBoosters reads its plan code or construct id.
        billPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
        // May be null; showBoosters then creates an empty map before adding the default boosters.
        selectedBoosters = (HashMap<MyPlanBoosterBean, Boolean>) getArguments().getSerializable("selectedboosters");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds10.fragment_new_my_plan_boosters, container, false);
        recyclerView = view.findViewById(ViewIds.rv_boosters);
        mainLayout = view.findViewById(ViewIds.rl_boosters_main);
        nextButton = view.findViewById(ViewIds.btn_next);
        backButton = view.findViewById(ViewIds.btn_back);
        // Both buttons share onClick, which tells them apart by view id.
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no navigator; the failure callback checks for null
        // before using it.
        navigator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            fetchBoosters();

            // Runs after the request has started. Any exception from here or from fetchBoosters is
            // only logged, with no alert shown.
            getView().findViewById(ViewIds.iv_right_arrow).setBackgroundResource(ResourceDrawables.ic_left_arrow);
        } catch (Exception e) {
            DebugLog.logError("AndroidUtils", "NewBoosterFrag >> onViewCreated >> Exception: " + e, debugEnabled, e);
        }
    }

    private void fetchBoosters() throws JSONException {
        // Retail customers query by plan code with an empty account and class, and coip customers
        // by construct id, parent account and customer class. Any other type sends no request and
        // shows no progress dialog.
        if (ConnectionTypeUtils.isRetail(customerType))
            requestBoosters(billPlan.getPlanCode(), "retail", "", "");
        else if (ConnectionTypeUtils.isCoip(customerType))
            requestBoosters(billPlan.getPlanConstructId(), "coip", billPlan.getParentAccountNumber(), billPlan.getCustClass());
    }

    private void requestBoosters(String planCode, String transactionId, String parentAccountNumber, String custClass) throws JSONException {
        // The progress dialog stays up until onWebServiceSuccess or onWebServiceFailed dismisses
        // it.
        ProgressDialogUtils2.showProgressDialog(BoosterFragment.this.getActivity());
        OrionPlansNetworkController controller = new OrionPlansNetworkController(getActivity());
        // The fragment itself is the listener, so the reply arrives through its
        // IWebServiceListener methods.
        controller.executeBoostersRequest(RequestConfig.BOOSTERS, BoosterFragment.this, planCode, transactionId, parentAccountNumber, custClass);
    }

    private void populateBoosters(List<MyPlanBoosterBean> boosters) {
        try {
            // The first response builds the adapter. A later response reuses it, swaps in the new
            // list and calls deselect.
            if (recyclerView.getAdapter() == null) {
                if (selectedPacks == null || selectedPacks.size() == 0)
                    selectedPacks = (Map<MyPlanFreebieBean, Integer>) BoosterFragment.this.getArguments().getSerializable("selectedpacks");

                // The adapter receives the same selectedBoosters map that showBoosters has just
                // filled with the defaults.
                adapter = new BoosterAdapter3(BoosterFragment.this.getActivity(), boosters, selectedBoosters, selectedPacks, customerType, serviceType);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                ((BoosterAdapter3) recyclerView.getAdapter()).setBoosters(boosters);
                ((BoosterAdapter3) recyclerView.getAdapter()).deselect();

            }
        } catch (Exception e) {
            DebugLog.logError("AndroidUtils", "NewBoosterFrag >> getAllBoosters >> Exception: " + e, debugEnabled, e);
        }
    }

    private boolean isDefaultSelected(MyPlanBoosterBean boosterBean) {
        // A mandatory flag of "Y" or "y" counts only for types with mandatory boosters, and a
        // freebie flag of "Z" or "z" only for types with freebie boosters.
        if (ConnectionTypeUtils.hasMandatoryBoosters(customerType) && "Y".equalsIgnoreCase(boosterBean.getMandatoryFlag()))
            return true;
        else if (ConnectionTypeUtils.hasFreebieBoosters(customerType) && "Z".equalsIgnoreCase(boosterBean.getBoosterFreebieFlag()))
            return true;
        return false;
    }

    private void handleBoostersResponse(BoostersResponse boostersResponse) {
        try {
            // A result is shown; otherwise a status message becomes an alert with its code;
            // otherwise a parsing-error alert is shown. Each of these alerts navigates away on
            // confirm through confirmListener.
            if (boostersResponse != null && boostersResponse.getResult() != null) {
                showBoosters(boostersResponse.getResult());
            } else if (boostersResponse.getStatus() != null && boostersResponse.getStatus().getMessage() != null) {
                // A message "Timeout" with code "500" yields "Timeout (500 )".
                String errorMessage = String.format("%s%s%s %s", boostersResponse.getStatus().getMessage(), " (", boostersResponse.getStatus().getCode(), ")");
                DialogUtils2.showAlertWithAction(BoosterFragment.this.getActivity(),
                        errorMessage, confirmListener);
            } else {
                DialogUtils2.showAlertWithAction(BoosterFragment.this.getActivity(),
                        getString(ResourceStrings.parsing_err_msg), confirmListener);
            }
        } catch (Exception e) {
            DebugLog.logError("AndroidUtils", "NewBoosterFrag >> handleBoostersResponse >> Exception: " + e, debugEnabled, e);
            // An exception here shows a generic alert without confirmListener, so nothing is
            // navigated.
            DialogUtils2.showAlert(BoosterFragment.this.getActivity(), "We are unable to serve your request. Please try again.");
        }
    }

    public void showBoosters(BoostersResponseResult result) {
        // A null list and an empty list both lead to the same alert, which navigates away on
        // confirm.
        if (result.getResult() == null || (result.getResult() != null && result.getResult().size() == 0)) {
            DialogUtils2.showAlertWithAction(getActivity(), "No Boosters found.", confirmListener);
        } else {
            mainLayout.setVisibility(View.VISIBLE);


            // Defaults are added on top of the earlier selections; put overwrites any existing
            // false entry with true.
            if (selectedBoosters == null) selectedBoosters = new HashMap<>();
            List<MyPlanBoosterBean> boosters = result.getResult();
            for (MyPlanBoosterBean booster : boosters) {
                if (isDefaultSelected(booster)) {
                    selectedBoosters.put(booster, true);
                }
            }
            populateBoosters(boosters);
        }
    }

    /**
     * Sends the boosters fragment id with no view and no bundle, the same signal the failure
     * callback sends.
     */
    private DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
        }
    };


    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (ViewIds.btn_next == id) {
                // If Next is tapped before the first response has built the adapter, the exception
                // is caught and logged and no navigation happens.
                selectedBoosters = adapter.getSelectedBoosters();

                Bundle bundle = new Bundle();
                // A Bundle needs a Serializable, so the adapter's map is cast to HashMap; any
                // other map type throws and is only logged.
                bundle.putSerializable("selectedboosters", (HashMap<MyPlanBoosterBean, Boolean>) selectedBoosters);

                navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, v, bundle);
            } else if (ViewIds.btn_back == id) {
                // Back passes the view with a null bundle, so no selections are handed on.
                navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, v, null);
            }
        } catch (Exception e) {
            DebugLog.logError("AndroidUtils", "NewBoosterFrag >> onClick >> Exception: " + e, debugEnabled, e);
        }
    }

    public void setNavigator(PlanNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object response) {
        // Only BOOSTERS is handled; other request kinds leave the progress dialog untouched.
        switch (requestConfig) {
            case BOOSTERS:
                ProgressDialogUtils2.dismissProgressDialog(getActivity());
                try {
                    // Only a failed cast of the response reaches the catch below, since
                    // handleBoostersResponse catches its own exceptions.
                    handleBoostersResponse((BoostersResponse) response);
                } catch (Exception e) {
                    ProgressDialogUtils2.dismissProgressDialog(getActivity());
                    DialogUtils2.showAlert(BoosterFragment.this.getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object error, String webServiceErrorCode, String webServiceErrorMsg) {
        ProgressDialogUtils2.dismissProgressDialog(BoosterFragment.this.getActivity());

        // The error is expected to be a BaseResponseBean or null. Its status code and message win
        // over the code and message passed to this callback.
        BaseResponseBean baseResponseBean = (BaseResponseBean) error;
        if (baseResponseBean != null && baseResponseBean.getStatus() != null && baseResponseBean.getStatus().getCode() != null)
            showDialog(baseResponseBean.getStatus().getCode(), baseResponseBean.getStatus().getMessage());
        else
            showDialog(webServiceErrorCode, webServiceErrorMsg);

        // The navigator is told to move on right after the alert is shown, without waiting for the
        // user to dismiss it.
        if (navigator != null)
            navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
    }

    private void showDialog(String webServiceErrorCode, String webServiceErrorMsg) {
        // The error code must be non-null, because equalsIgnoreCase is called on it. For example,
        // message "Failed" with code "9" gives "Failed (9 )".
        String errorMessage = "";
        // Error code 1205 is shown without the code appended
        if (!webServiceErrorCode.equalsIgnoreCase("1205"))
            errorMessage = String.format("%s%s%s %s", webServiceErrorMsg, " (", webServiceErrorCode, ")");
        else
            errorMessage = webServiceErrorMsg;

        // Once the fragment is detached there is no activity, and the alert is skipped.
        if (BoosterFragment.this.getActivity() != null) {
            DialogUtils2.showAlert(BoosterFragment.this.getActivity(),
                    errorMessage);
        }
    }
}
