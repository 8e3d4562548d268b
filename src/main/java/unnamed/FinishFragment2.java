/*
 * Shows the completion screen of a transaction: the CAF number from the shared TransactionBean,
 * plus header, footer and home controls whose visibility depends on stored preferences and flow
 * checks. onCreate loads preferences, the transaction, the fragment arguments and the current flow
 * type. It may also show a blocking dialog whose Ok button sends the result to the host activity.
 * onViewCreated then sets up views and listeners, and either reveals the prompt offering a child
 * flow or clears the session. The yes button starts the child flow through the shared FlowManager
 * and ControllerFactory, while the no and home buttons reset FlowManager and the session.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.FlowType;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.controller.factory.ControllerFactory;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.apblib.R;

import java.util.HashMap;

public class FinishFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; the host must implement FragmentNavigator.
     */
    private FragmentNavigator callback;
    private View rootView;
    private final String tag = "FinishFrag";
    private boolean debugLog = true;
    private LocationPreferences prefs;
    private TransactionBean transaction;
    private RelativeLayout containerView;
    /**
     * Read from the isContinueJourney argument, default false; it is one of the conditions for
     * offering the child flow.
     */
    private boolean continueJourney;
    private String msisdn;
    private String parentAccountId;
    private Enum flowType;
    private boolean isAadhaar;
    private String cafNumber;

    /**
     * True only when the arguments asked to continue, the flow type is one of the four plan or
     * child types, and the special flow check is false.
     */
    private boolean shouldShowChild(Enum flow) {
        return continueJourney && flow != null && isChildFlowType(flow) && !FlowChecks.isSpecialFlowType();
    }

    private void launchChildFlow() {
        // Casts the host to HomeActivity and pops the back stack before the new controller
        // fragment is pushed.
        FragmentTransactions.popBackStack(((HomeActivity) getActivity()).getFragmentManagerRef());

        Bundle args = new Bundle();
        args.putBoolean("isParentChildFlow", true);
        args.putInt("flowId", resolveFlowId(flowType));

        // FlowManager receives the continue flag, msisdn, the parent account id when it is not
        // blank, and the resolved child flow id before the controller is chosen.
        FlowManager.getInstance().setContinueJourney(true);
        FlowManager.getInstance().setMsisdn(msisdn);
        if (ValidationHelper.isNotBlank(parentAccountId)) {
            FlowManager.getInstance().setParentAccountId(parentAccountId);
        }
        FlowManager.getInstance().setFlowType(resolveFlowId(flowType));

        AppUtils2.clearSession(getActivity());

        // The controller fragment is picked from the arguments and placed in R.id.container with a
        // back-stack entry and the same arguments.
        Fragment fragment = ControllerFactory.getController(getActivity(), args);
        FragmentTransactions.replaceFragmentWithBackStack(getFragmentManager(), R.id.container, fragment, args);
    }

    /**
     * Maps a plan or child type to its child id, e.g. COIP_MYPLAN gives COIP_CHILD's id; any other
     * value, null included, falls back to RETAIL_CHILD's id.
     */
    private int resolveFlowId(Enum flow) {
        if (flow == FlowType.RETAIL_MYPLAN || flow == FlowType.RETAIL_CHILD) {
            return FlowType.RETAIL_CHILD.getFlowType();
        }
        if (flow == FlowType.COIP_MYPLAN || flow == FlowType.COIP_CHILD) {
            return FlowType.COIP_CHILD.getFlowType();
        }
        return FlowType.RETAIL_CHILD.getFlowType();
    }

    private void navigateToResult(String cafNum, String status) {
        // A devices flow skips the result map and opens the devices screen instead.
        if ("devices".equalsIgnoreCase(TransactionBean.getInstance().getFlowType())) {
            AppUtils2.openDevicesFragment(getActivity());
            return;
        }

        // The host receives the CAF number and status under the keys cafNumber and cafStatus; the
        // cast needs a HomeActivity host.
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("cafNumber", cafNum);
        resultMap.put("cafStatus", status);
        ((HomeActivity) getActivity()).handleCafResponse(resultMap);
    }

    /**
     * Relies on prefs and transaction from onCreate and on rootView from onCreateView.
     */
    private void setDefaultViews() {
        containerView = (RelativeLayout) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.containerChildView);

        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_headerback).setVisibility(View.GONE);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_savedraft).setVisibility(View.GONE);

        // The next button shows only when both preference flags are true; otherwise the whole
        // footer is hidden.
        if (prefs.getBoolean("is_apb_checked") && prefs.getBoolean("isAPBLauth")) {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.nextbtn).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.footer).setVisibility(View.GONE);
        }

        // The home button is hidden for a special flow whose trimmed app name is not "ecaf".
        // Otherwise its icon depends on whether the stored flow type is "fastlane".
        if (FlowChecks.isSpecialFlowType() && !"ecaf".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName().trim())) {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).setVisibility(View.GONE);
        } else if ("fastlane".equalsIgnoreCase(prefs.getString("flow_type"))) {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home)
                    .setBackgroundResource(com.zalmevex.agilelab.eactivation.R.drawable.ic_fastlane);
        } else {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home)
                    .setBackgroundResource(com.zalmevex.agilelab.eactivation.R.drawable.ic_home);
        }

        // A "sim_swap" connection type replaces the first line of text with the SIM Swap wording;
        // the title and CAF label are set in every case.
        if ("sim_swap".equalsIgnoreCase(transaction.getConnectionType())) {
            ((TextView) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tv1))
                    .setText("Your SIM Swap request has been successful, For further reference please note your");
        }

        ((TextView) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tv_titletext)).setText("CAF");
        ((TextView) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.cafno))
                .setText("Transaction Number/CAF Number: " + cafNumber);
    }

    private void setListeners() {
        // The logout button is hidden here rather than given a listener.
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).setOnClickListener(this);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_logout).setVisibility(View.GONE);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.nextbtn).setOnClickListener(this);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_yes).setOnClickListener(this);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host does not implement FragmentNavigator.
        if (context instanceof FragmentNavigator) {
            callback = (FragmentNavigator) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception from the handlers is reported with the fragment tag and swallowed, so a
        // failed click leaves the screen in place.
        try {
            int id = v.getId();
            if (id == com.zalmevex.agilelab.eactivation.R.id.btn_home) {
                // Home tears down the flow state and session, then opens the devices screen.
                FlowManager.getInstance().destroy();
                AppUtils2.clearSession(getActivity());
                AppUtils2.openDevicesFragment(getActivity());
                System.gc();
            } else if (id == com.zalmevex.agilelab.eactivation.R.id.btn_no) {
                // No hides the child-flow prompt and resets flow state and session, but stays on
                // this screen.
                containerView.setVisibility(View.GONE);
                FlowManager.getInstance().destroy();
                AppUtils2.clearSession(getActivity());
            } else if (id == com.zalmevex.agilelab.eactivation.R.id.btn_yes) {
                launchChildFlow();
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", tag + " >> onClick >> Exception: " + e, debugLog, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);
            transaction = TransactionBean.getInstance();

            // Without arguments continueJourney stays false, so the child-flow prompt is never
            // shown.
            if (getArguments() != null) {
                continueJourney = getArguments().getBoolean("isContinueJourney", false);
                msisdn = getArguments().getString("msisdn");
                if (getArguments().containsKey("parentAccountId")) {
                    parentAccountId = getArguments().getString("parentAccountId");
                }
            }

            flowType = FlowManager.getInstance().getFlowType();
            isAadhaar = transaction.isAadhaar();
            cafNumber = transaction.getCafNum();

            // && binds tighter than ||, so the dialog shows for a silent login in a special flow,
            // or whenever the isKonnectJourney argument is true.
            if (prefs.getBoolean("isSilentLogin") && FlowChecks.isSpecialFlowType()
                    || getArguments() != null && getArguments().getBoolean("isKonnectJourney")) {
                // Not cancelable, so the user must press Ok, which sends the cafNumber read above
                // with a fixed success status.
                new CapturingAlertDialogBuilder(getActivity())
                        .setMessage(getString(com.zalmevex.agilelab.eactivation.R.string.request_processed_msg))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        navigateToResult(cafNumber, "Non-Aadhaar CAF Created Successfully");
                    }
                }).create().show();
            }
        } catch (Exception e) {
            // Errors during setup are only reported; any fields not yet assigned keep their
            // defaults.
            ExceptionReporter.reportError("eCaf", tag + " >> onCreate >> Exception: " + e, debugLog, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment keeps none after detaching.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultViews();
        setListeners();
        // When the child flow is not offered, the session is cleared at once.
        if (shouldShowChild(flowType)) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            AppUtils2.clearSession(getActivity());
        }
    }

    private boolean isChildFlowType(Enum flow) {
        return flow == FlowType.RETAIL_MYPLAN || flow == FlowType.RETAIL_CHILD
                || flow == FlowType.COIP_MYPLAN || flow == FlowType.COIP_CHILD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(com.zalmevex.agilelab.eactivation.R.layout.fragment_finish, container, false);
        return rootView;
    }
}
