/*
 * Screen that fetches the freebies available for the chosen bill plan and lets the user pick
 * exactly as many as the plan allows. onCreate reads the customer type and plan, onViewCreated
 * sends the freebies request, and the web-service callbacks either fill the list through a
 * FreebiesAdapter or show an alert. Selections live in the adapter and are seeded from the
 * "selectedpacks" argument. Next hands them to the PlanNavigator in a bundle, while Back and alert
 * dismissal notify the navigator without one, so setNavigator must be called before any of these.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eCafPlans.beans.FreebiesResponse;
import com.zalmevex.agilelab.eCafPlans.beans.FreebiesResponseResult;
import com.zalmevex.agilelab.eCafPlans.network.IWebServiceListener;
import com.zalmevex.agilelab.eCafPlans.network.OrionPlansNetworkController;
import com.zalmevex.agilelab.eCafPlans.network.RequestConfig;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewFreebiesFragment2 extends Fragment implements View.OnClickListener, IWebServiceListener {
    private final String TAG = "NewFreebiesFrag";
    private String customerType;
    private PlanNavigator navigator;
    private MyPlanBean billPlan;
    private RecyclerView freebiesRecyclerView;
    private LinearLayout buttonContainer;
    private TextView totalFreebiesText;
    private RelativeLayout freebiesMainLayout;
    private FreebiesAdapter freebiesAdapter;
    /**
     * Passed to every AppLogger.logError call in this class; it starts true and is not reassigned
     * here.
     */
    private boolean debugMode = true;
    /**
     * Cached count from the adapter, refreshed in setDefaultViews and on each Next click.
     */
    private int selectedCount = 0;

    /**
     * Freebie-to-Integer selection map, seeded from the "selectedpacks" argument when the adapter
     * is first built and replaced with the adapter's selections when Next succeeds.
     */
    private Map<MyPlanFreebieBean, Integer> selectedFreebies;
    /**
     * Shared by every alert on this screen: dismissing one reports the freebies fragment to the
     * navigator with a null view and a null bundle.
     */
    private DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, null, null);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerType = SessionConfig.getInstance().getRetailType();
        // Requires arguments holding a MyPlanBean under "selectedbillplan"; getArguments() is
        // dereferenced directly, so a fragment created without arguments fails here.
        billPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds10.fragment_new_my_plan_freebies, container, false);
        freebiesRecyclerView = (RecyclerView) view.findViewById(ViewIds.rv_freebies);
        buttonContainer = (LinearLayout) view.findViewById(ViewIds.ll_btn_container);
        totalFreebiesText = (TextView) view.findViewById(ViewIds.tv_total_freebies);
        freebiesMainLayout = (RelativeLayout) view.findViewById(ViewIds.rl_freebies_main);

        view.findViewById(ViewIds.btn_next).setOnClickListener(this);
        view.findViewById(ViewIds.btn_back).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, setNavigator must be called again before the fragment can notify a
        // navigator.
        navigator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // setDefaultViews acts only if the recycler already has an adapter; loadFreebies sends
            // nothing for customer types it does not recognise.
            setDefaultViews();
            loadFreebies();

            // Any exception from the steps above, including a JSONException from the request, is
            // logged rather than thrown, and the arrow background is then not changed.
            getView().findViewById(ViewIds.iv_right_arrow).setBackgroundResource(DrawableIds.ic_left_arrow);

        } catch (Exception e) {
            AppLogger.logError("AndroidUtils", TAG + " >> onViewCreated >> Exception: " + e, debugMode, e);
        }
    }

    private void handleFreebiesResponse(FreebiesResponse mobileListResponse) {
        try {

            // A non-null result goes on to the list handling; otherwise the server's status
            // message is shown if present, or the generic parsing-error string when the response,
            // its status or the message is null.
            if (null != mobileListResponse && null != mobileListResponse.getResult()) {
                handleFreebiesResult(mobileListResponse.getResult());
            } else {

                if (null == mobileListResponse || null == mobileListResponse.getStatus() || mobileListResponse.getStatus().getMessage() == null) {
                    DialogUtils2.showAlertDialog(getActivity(), getString(StringIds.parsing_err_msg),
                            dismissListener);
                } else {
                    DialogUtils2.showAlertDialog(getActivity(), mobileListResponse.getStatus().getMessage(), dismissListener);
                }
            }

        } catch (Exception e) {
            AppLogger.logError("AndroidUtils", TAG + " >> handleFreebiesResponse >> Exception: " + e, debugMode, e);
        }
    }

    /**
     * A null list and an empty list are treated alike, as an alert that returns control through
     * the navigator on dismissal; otherwise the main layout is made visible before the list is
     * bound.
     */
    private void handleFreebiesResult(FreebiesResponseResult freebiesResponseResult) {
        if (null == freebiesResponseResult.getResult() ||
                (null != freebiesResponseResult.getResult() && freebiesResponseResult.getResult().size() == 0)) {
            DialogUtils2.showAlertDialog(getActivity(), "No Freebies found.", dismissListener);
        } else {
            freebiesMainLayout.setVisibility(View.VISIBLE);
            showFreebiesList(freebiesResponseResult.getResult());
        }
    }

    /**
     * Shows a progress dialog before sending; it is dismissed in onWebServiceSuccess or
     * onWebServiceFailed, which the controller calls back on this fragment as the listener.
     */
    private void requestFreebies(String planCode, String billingAccountNo, String channel, String prepaidPostpaid) throws JSONException {
        ProgressDialogUtils2.showProgressDialog(getActivity());
        new OrionPlansNetworkController(getActivity()).executeFreebiesRequest(RequestConfig.FREEBIES,
                this, planCode, billingAccountNo, channel, prepaidPostpaid);
    }

    private void loadFreebies() throws JSONException {
        // Retail types send the plan code with an empty account number and customer class on
        // channel "retail"; COIP types send the plan construct id, parent account number and
        // customer class on channel "coip". Any other type sends no request and shows no progress
        // dialog.
        if (PlanTypeUtils2.isRetailNewP2pMnpCyn(customerType)) {
            requestFreebies(billPlan.getPlanCode(), "", "retail", "");

        } else if (PlanTypeUtils2.isCoipNewP2pMnp(customerType)) {
            requestFreebies(billPlan.getPlanConstructId(), billPlan.getParentAccountNumber(), "coip", billPlan.getCustClass());
        }
    }

    private void setDefaultViews() {

        // Only once the list is bound: the button container is shown only when the adapter's count
        // equals the plan's freebie count, so 2 of 2 shows it and 1 of 2 hides it.
        if (freebiesRecyclerView.getAdapter() != null) {

            selectedCount = freebiesAdapter.getTotalSelected();

            if (selectedCount == billPlan.getNoOfFreebies()) {
                setButtonsVisible(true);
            } else {
                setButtonsVisible(false);
            }
        }

    }

    private void showDialog(String errorCode, String error) {

        String errMsg = "";
        // Code "1205" shows the message alone; any other code is appended, e.g. error "Timeout"
        // with code "500" formats as "Timeout (500 )", the space before the parenthesis coming
        // from the format string. errorCode must be non-null.
        if (!errorCode.equalsIgnoreCase("1205")) {
            errMsg = String.format("%s%s%s %s", error, " (", errorCode, ")");
        } else {
            errMsg = error;
        }

        DialogUtils2.showMessageDialog(getActivity(), errMsg);

    }

    private void showFreebiesList(List<MyPlanFreebieBean> newsPaperBean) {
        try {

            // The adapter is built once, with the plan, the selection map and the total-count
            // TextView; a selection map already held in the field takes priority over the
            // argument. On later results the existing adapter gets the new list and its selections
            // are cleared.
            if (freebiesRecyclerView.getAdapter() == null) {
                if (null == selectedFreebies || selectedFreebies.size() == 0) {
                    selectedFreebies = (Map<MyPlanFreebieBean, Integer>) getArguments().getSerializable("selectedpacks");
                }
                freebiesAdapter = new FreebiesAdapter(getActivity(), newsPaperBean, billPlan, selectedFreebies, totalFreebiesText);

                // The third argument turns on reverse layout, so items are laid out from the
                // bottom of the list upward.
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, true);
                freebiesRecyclerView.setLayoutManager(mLinearLayoutManager);
                freebiesRecyclerView.setAdapter(freebiesAdapter);
            } else {
                ((FreebiesAdapter) freebiesRecyclerView.getAdapter()).setFreebies(newsPaperBean);
                ((FreebiesAdapter) freebiesRecyclerView.getAdapter()).deselect();
            }

        } catch (Exception e) {
            AppLogger.logError("AndroidUtils", TAG + " >> getAllPacks >> Exception: " + e, debugMode, e);
        }

    }

    public void setNavigator(PlanNavigator navigator) {
        this.navigator = navigator;
    }

    public void setButtonsVisible(boolean visible) {
        if (visible) {
            buttonContainer.setVisibility(View.VISIBLE);
        } else {
            buttonContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            AppUtils5.hideKeyboard(getActivity());
            int id = v.getId();

            // Next does nothing until the list is bound, and proceeds only when the selection
            // count equals the plan's freebie count; otherwise a toast names the required number,
            // e.g. "please select 3 packs".
            if (id == ViewIds.btn_next) {
                if (freebiesRecyclerView.getAdapter() != null) {

                    selectedCount = freebiesAdapter.getTotalSelected();

                    if (selectedCount == billPlan.getNoOfFreebies()) {
                        selectedFreebies = freebiesAdapter.getSelections();
                        Bundle bundle = new Bundle();
                        // The selection map is cast to HashMap for the bundle; any other map type
                        // raises ClassCastException, which the catch below logs, and no navigation
                        // happens.
                        bundle.putSerializable("selectedpacks", (HashMap) selectedFreebies);
                        navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, v, bundle);
                    } else {
                        AppUtils5.showToast(getActivity(), "please select " + billPlan.getNoOfFreebies() + " packs",
                                3, 0);

                    }
                }

            } else if (ViewIds.btn_back == id) {
                // Back reports the same fragment id with the clicked view but no bundle.
                navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, v, null);
            }


        } catch (Exception e) {
            AppLogger.logError("AndroidUtils", TAG + " >> onClick >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object result) {
        switch (requestConfig) {
            case FREEBIES:
                // The progress dialog from requestFreebies is dismissed first. A result that is
                // not a FreebiesResponse fails the cast and lands in this catch, while errors
                // inside handleFreebiesResponse are logged there.
                ProgressDialogUtils2.dismissProgressDialog(getActivity());
                try {
                    handleFreebiesResponse((FreebiesResponse) result);
                } catch (Exception e) {
                    ProgressDialogUtils2.dismissProgressDialog(getActivity());
                    DialogUtils2.showMessageDialog(getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object result, String errorCode, String message) {
        // Status code and message from a BaseResponseBean result take precedence; the callback's
        // own errorCode and message are used only when the bean, its status or its code is null. A
        // result of any other type fails the cast here.
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseResponseBean baseResponseBean = (BaseResponseBean) result;

        if (baseResponseBean != null && baseResponseBean.getStatus() != null &&
                baseResponseBean.getStatus().getCode() != null) {
            showDialog(baseResponseBean.getStatus().getCode(), baseResponseBean.getStatus().getMessage());
        } else {
            showDialog(errorCode, message);
        }
    }
}
