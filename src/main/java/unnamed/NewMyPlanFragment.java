/*
 * Runs a stepwise plan selection: a bill plan first, then freebie packs, then boosters, and hands
 * the finished SelectedMyPlanBean to a parent listener. When the view is created, it uses the
 * connection type and plan category from the user session, plus feature flags in shared prefs, to
 * choose between opening the plans list and first showing a details dialog. Each child screen
 * reports back through onChildFragmentInteraction, keyed by the child that called. That method
 * updates selectedPlan and the parent id and MSISDN fields, then opens the next step in the child
 * fragment manager. Both the finished result and a cancel go to parentListener tagged
 * MY_PLAN_FRAGMENT, so setParentListener must be called before any step completes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.plan.beans.RequestedMyPlanBean;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.utils.other.utils.MySharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for every child screen and dialog it opens, and for the back button's
 * click.
 */
public class NewMyPlanFragment extends Fragment implements RequestResultListener, ChildPlanFragmentListener2, View.OnClickListener {
    private final String logTag = "NewMyPlanFrag";
    /**
     * Passed to each AppLogger3 call as the switch that decides whether the message is written.
     */
    private boolean loggingEnabled = true;
    /**
     * Plans and freebies go into their containers with replaceFragment, while boosters are placed
     * with addFragment.
     */
    private final int plansContainerId = R.id.container_plans;
    private final int freebiesContainerId = R.id.container_freebies;
    private final int boostersContainerId = R.id.container_boosters;
    private FragmentManager fragmentManager;
    /**
     * Receives both the finished plan and cancels. It is used without a null check and is cleared
     * in onDetach, so a child reporting after detach would throw inside a caught block.
     */
    private PlanChildInteractionListener parentListener;
    private MySharedPrefs prefs;

    /**
     * Carries the choices across steps. It starts from the "selectedplan" argument, which may be
     * null, and is replaced, cleared or reset to an empty bean as the parent or the plan changes.
     */
    private SelectedMyPlanBean selectedPlan;
    private String connectionType;
    private String planType;
    private boolean vanityNumber;
    /**
     * Set only on the COIP self-parent path or from the details dialog, so it stays null on the
     * other paths. submitPlan copies it into the plan.
     */
    private String parentMsisdn;
    private String parentId;

    /**
     * Hidden once the view is created, but it stays enabled and any click on it cancels the flow
     * through onClick.
     */
    Button backButton;

    public NewMyPlanFragment() {

    }

    /**
     * Cancel is signalled as a bundle holding only is_cancelled=true, with no clicked view.
     */
    private void sendCancelled() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_cancelled", true);
        parentListener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null, bundle);
    }

    private void openBoostersFragment(Bundle bundle) {
        // When booster selection is skipped, the plan is submitted at once with the incoming
        // bundle, and any failure is printed and reported to the parent as a cancel.
        if (AppUtils3.skipBoosterSelection()) {
            try {
                submitPlan(bundle);
            } catch (Exception e) {
                e.printStackTrace();
                sendCancelled();
            }
        } else {
            // The booster screen receives the parent id, the chosen bill plan and the freebie map,
            // so the freebie choices made in the previous step travel with it.
            Bundle boostersBundle = new Bundle();
            boostersBundle.putString("parent_id", parentId);
            boostersBundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
            boostersBundle.putSerializable("selectedpacks", (HashMap) selectedPlan.getFreebies());

            if (selectedPlan != null && selectedPlan.getBoosters() != null) {
                boostersBundle.putSerializable("selectedboosters", (HashMap) selectedPlan.getBoosters());
            }

            BoosterSelectionFragment boosterFragment = new BoosterSelectionFragment();
            boosterFragment.setListener(this);
            // Added rather than replaced, so the freebies or plans screen in its own container
            // stays in place underneath.
            FragmentTransactions.addFragment(fragmentManager, boostersContainerId, boosterFragment, boostersBundle);
        }
    }

    /**
     * Freebie packs already chosen are passed back in, so reopening this screen, for example after
     * pressing BACK on boosters, shows the earlier choices.
     */
    private void openFreebiesFragment() {
        Bundle freebiesBundle = new Bundle();
        freebiesBundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
        freebiesBundle.putString("parent_id", parentId);

        if (selectedPlan.getFreebies() != null) {
            freebiesBundle.putSerializable("selectedpacks", (HashMap) selectedPlan.getFreebies());
        }

        NewFreebiesFragment freebiesFragment = new NewFreebiesFragment();
        freebiesFragment.setListener(this);
        FragmentTransactions.replaceFragment(fragmentManager, freebiesContainerId, freebiesFragment, freebiesBundle);
    }

    /**
     * Reuses the caller's bundle when one is given, so keys such as parent_id survive alongside
     * the flags added here. visibleback is read from this fragment's own arguments, which must be
     * non-null.
     */
    private void showPlanDetailsDialog(Bundle bundle) {
        Bundle planDetailsDialogBundle = null;

        if (bundle != null) {
            planDetailsDialogBundle = bundle;
        } else {
            planDetailsDialogBundle = new Bundle();
        }

        planDetailsDialogBundle.putBoolean("visibleback", getArguments().getBoolean("visibleback", false));

        if (selectedPlan != null && selectedPlan.isMyOpIdAvailable()) {
            planDetailsDialogBundle.putString("myopid_id", selectedPlan.getMyopId());
        }

        // Results from the dialog come back through the listener set below and reach
        // onChildFragmentInteraction.
        planDetailsDialogBundle.putBoolean("is_myopid_enabled", isMyOpIdEnabled());

        PlanDetailsDialogFragment planDetailsDialogFragment = new PlanDetailsDialogFragment();
        planDetailsDialogFragment.setArguments(planDetailsDialogBundle);
        planDetailsDialogFragment.setListener(this);
        planDetailsDialogFragment.show(getChildFragmentManager(), "plan_details");
    }

    /**
     * When a bill plan has already been chosen, it is passed in together with its myopid id. The
     * vanity flag is always passed on, even when no bill plan exists.
     */
    private void openPlansFragment(Bundle bundle) {
        Bundle plansBundle = null;

        if (bundle != null) {
            plansBundle = bundle;
        } else {
            plansBundle = new Bundle();
        }

        if (selectedPlan != null && selectedPlan.getBillPlan() != null) {
            plansBundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
            plansBundle.putString("myopid_id", selectedPlan.getMyopId());
        }

        plansBundle.putBoolean("is_vanity_number", vanityNumber);

        RecommendedPlansFragment plansFragment = new RecommendedPlansFragment();
        plansFragment.setListener(this);
        FragmentTransactions.replaceFragment(fragmentManager, plansContainerId, plansFragment, plansBundle);
    }

    /**
     * Reads all of the per-flow state once, before any view exists. getArguments() must be
     * non-null here, because the "selectedplan" and vanity keys are read from it directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        Bundle arguments = getArguments();

        selectedPlan = (SelectedMyPlanBean) arguments.getSerializable("selectedplan");
        // connectionType is taken from the session's plan type and planType from its plan
        // category. Every later branch tests these two fields.
        connectionType = UserSession.getInstance().getPlanType();
        planType = UserSession.getInstance().getPlanCategory();
        vanityNumber = arguments.getBoolean("is_vanity_number");

        AppLogger3.debug("eCaf", "NewMyPlanFrag >> onCreateView >>\n" +
                "ConnectionType: " + connectionType + ",\n" +
                "PlanType: " + planType, loggingEnabled);
    }

    /**
     * Drops the parent reference so the detached fragment no longer holds it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        parentListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_my_plan_butterfly, container, false);
        return rootView;
    }

    /**
     * For example, with a regular connection, the session not enabled and myOpId enabled, the
     * dialog opens with no bundle. If myOpId is disabled and the category is a family plan that is
     * neither pending nor has a secondary value, the dialog opens with parent_id set to the stored
     * parent MSISDN. A COIP connection whose category is neither self-parent nor family opens
     * nothing. Any exception is only logged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            setListeners();

            backButton = getView().findViewById(R.id.backbtn);
            View nextbtn=getView().findViewById(R.id.nextbtn);
            // Both navigation buttons are hidden, because each step's child screen provides its
            // own next and back actions.
            nextbtn.setVisibility(view.GONE);
            backButton.setVisibility(view.GONE);
            backButton.setEnabled(true);
            backButton.setAlpha(0.5f);
            backButton.setOnClickListener(this);
            backButton.setTextColor(getResources().getColor(R.color.aadhaarGray));

            if (PlanTypeUtils.isRegularConnection(connectionType)) {
                if (UserSession.getInstance().isEnabled()) {
                    // Show recommended plans fragment
                    openPlansFragment(null);
                } else {
                    // Show dialog to get myOpId
                    if (isMyOpIdEnabled()) {
                        showPlanDetailsDialog(null);
                    } else {
                        if (PlanTypeUtils.isFamilyPlan(planType)
                                && !MyApplication.getInstance().isPendingFlag()
                                    && MyApplication.getInstance().getSecondaryValue() == null) {

                            Bundle bundle = new Bundle();

                            if (selectedPlan != null) {
                                bundle.putString("parent_id", selectedPlan.getParentMsisdn());
                            }

                            // Show alert dialog to enter parent MSISDN
                            showPlanDetailsDialog(bundle);
                        } else {
                            // Show recommended plans fragment
                            openPlansFragment(null);
                        }
                    }
                }
            } else if (PlanTypeUtils.isCoipConnection(connectionType)) {
                // The COIP self-parent path does what the dialog branch of
                // onChildFragmentInteraction does, except that the parent comes from the
                // application object.
                if (PlanTypeUtils.isSelfParentPlan(planType)) {
                    // Parent details come from the application, no need to ask for them
                    parentId = MyApplication.getInstance().getApplicationId();
                    parentMsisdn = MyApplication.getInstance().getAccountId();

                    if (PlanTypeUtils.isFamilyPlan(planType) && !MyApplication.getInstance().isPendingFlag()) {
                        MyApplication.getInstance().setSecondaryValue(parentMsisdn);
                    }

                    if (selectedPlan != null && selectedPlan.isMyOpIdAvailable()) {
                        // Drop a selection that came from myOpId
                        selectedPlan = null;
                    }

                    // A stored selection is reset only when its non-blank parent id or MSISDN
                    // differs, ignoring case. For example, a stored parentId of "A" against an
                    // application id of "B" gives an empty bean flagged as edited, while a blank
                    // stored value never causes a reset.
                    if (selectedPlan != null
                            && ((!AppUtils3.isBlank(selectedPlan.getParentId()) && !parentId.equalsIgnoreCase(selectedPlan.getParentId()))
                            || (!AppUtils3.isBlank(selectedPlan.getParentMsisdn()) && !parentMsisdn.equalsIgnoreCase(selectedPlan.getParentMsisdn())))) {
                        // Parent changed, old selection should not be retained
                        selectedPlan = new SelectedMyPlanBean(null, null, null);
                        selectedPlan.setParentDetailsEdited(true);
                    }

                    Bundle pBundle = new Bundle();
                    pBundle.putString("parent_id", parentId);
                    openPlansFragment(pBundle);
                } else if (PlanTypeUtils.isFamilyPlan(planType)) {
                    // A COIP family plan that is not self-parent passes only the stored parent
                    // MSISDN, under the key parent_msisdn, and leaves parentId unset.
                    Bundle b = new Bundle();
                    if (selectedPlan != null) {
                        b.putString("parent_msisdn", selectedPlan.getParentMsisdn());
                    }
                    openPlansFragment(b);
                }
            }
        } catch (Exception e) {
            AppLogger3.error("eCaf", "NewMyPlanFrag >> onViewCreated >> " +
                    "Exception: " + e, loggingEnabled, e);
        }
    }

    private void setListeners() {

    }

    /**
     * viewId stays 0 when no view is supplied, so the button checks below fail and each case takes
     * its non-next branch. For example, a freebies callback with no view acts as BACK.
     */
    @Override
    public void onChildFragmentInteraction(PlanFragments fragment, View clickedView, Bundle data) {
        try {
            int viewId = 0;

            if (clickedView != null) {
                viewId = clickedView.getId();
            }

            switch (fragment) {
                case MY_PLAN_DIALOG_FRAGMENT:
                    if (R.id.btn_parent_cancel == viewId) {
                        sendCancelled();
                        return;
                    }

                    // A myOpId request is forwarded to the parent unchanged and ends this flow's
                    // handling. Otherwise the dialog has supplied parent details.
                    if (data.containsKey("process_myopid")) {
                        parentListener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null, data);
                        return;
                    } else {
                        parentId = data.getString("parent_id");
                        parentMsisdn = data.getString("parent_msisdn");

                        if (PlanTypeUtils.isFamilyPlan(planType) && !MyApplication.getInstance().isPendingFlag()) {
                            MyApplication.getInstance().setSecondaryValue(parentMsisdn);
                        }

                        if (selectedPlan != null && selectedPlan.isMyOpIdAvailable()) {
                            // Drop a selection that came from myOpId
                            selectedPlan = null;
                        }

                        if (selectedPlan != null
                                && ((!AppUtils3.isBlank(selectedPlan.getParentId()) && !parentId.equalsIgnoreCase(selectedPlan.getParentId()))
                                || (!AppUtils3.isBlank(selectedPlan.getParentMsisdn()) && !parentMsisdn.equalsIgnoreCase(selectedPlan.getParentMsisdn())))) {
                            // Parent changed, old selection should not be retained
                            selectedPlan = new SelectedMyPlanBean(null, null, null);
                            selectedPlan.setParentDetailsEdited(true);
                        }

                        Bundle pBundle = new Bundle();
                        pBundle.putString("parent_id", parentId);
                        openPlansFragment(pBundle);
                    }
                    break;

                case MY_PLAN_PLANS_FRAGMENT:
                    try {
                        // If the user picks plan Y while X was stored, Y replaces X and the
                        // freebies and boosters are cleared. Picking X again keeps them. With no
                        // stored bean, a new one is created that holds only the plan.
                        MyPlanBean billPlan = (MyPlanBean) data.getSerializable("selectedbillplan");
                        String billedId = data.getString("billedId");
                        String accountId =data.getString("accountId");
                        if (selectedPlan != null && selectedPlan.getBillPlan() != null
                                && !billPlan.equals(selectedPlan.getBillPlan())) {
                            // If user is selecting a different plan, previous data should be cleaned
                            selectedPlan.setBillPlan(billPlan);
                            selectedPlan.setFreebies(null);
                            selectedPlan.setBoosters(null);
                        } else {
                            if (selectedPlan != null && selectedPlan.getBillPlan() == null) {
                                // Set selected plan to bean if it is null
                                selectedPlan.setBillPlan(billPlan);
                            } else if (selectedPlan == null) {
                                selectedPlan = new SelectedMyPlanBean(billPlan, null, null);
                            }
                        }
                        // accountId and billedId are overwritten on every plan selection, even
                        // when the plan has not changed.
                        selectedPlan.setAccountId(accountId);
                        selectedPlan.setBilledId(billedId);
                        if (needsFreebiesSelection()) {
                            // Freebies selection screen
                            openFreebiesFragment();
                        } else {
                            // No freebies, go on to boosters
                            openBoostersFragment(data);
                        }
                    } catch (Exception e) {
                        AppLogger3.error("eCaf", "NewMyPlanFrag >> onChildFragmentInteraction >> " +
                                "MY_PLAN_PLANS_FRAGMENT(next) >> " +
                                "Exception: " + e, loggingEnabled, e);
                    }
                    break;

                // On next, the chosen pack map is stored and the freebies screen is popped before
                // boosters open. The same data bundle is passed on, which also reaches submitPlan
                // when boosters are skipped.
                case MY_PLAN_FREEBIES_FRAGMENT:
                    if (R.id.btn_next == viewId) {
                        selectedPlan.setFreebies((Map<MyPlanFreebieBean, Integer>) data.getSerializable("selectedpacks"));
                        fragmentManager.popBackStack();
                        // Open boosters/booster selection screen
                        openBoostersFragment(data);
                    } else {
                        // BACK
                        fragmentManager.popBackStack();
                    }
                    break;

                case MY_PLAN_BOOSTERS_FRAGMENT:
                    // Any exception from submitPlan is ignored here, so a failed submit leaves the
                    // booster screen open with nothing reported to the parent.
                    if (R.id.btn_next == viewId) {
                        try {
                            submitPlan(data);
                        } catch (Exception e) {
                        }
                    } else {
                        // BACK
                        fragmentManager.popBackStack();
                        // The pop is needed because freebies were popped before boosters opened,
                        // so the freebies screen is rebuilt from the stored choices.
                        if (needsFreebiesSelection()) {
                            // Re-open the freebies fragment
                            openFreebiesFragment();
                        }
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            AppLogger3.error("eCaf", "NewMyPlanFrag >> onChildFragmentInteraction >> " +
                    "Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A missing "selectedboosters" key sets the boosters to null. The parent id and MSISDN are
     * copied in, which may be null on paths that never set them.
     */
    private void submitPlan(Bundle data) throws Exception {
        // Adding boosters to the selected plan and returning to the parent fragment
        if (selectedPlan == null) {
            selectedPlan = new SelectedMyPlanBean(null, null, null);
        }

        selectedPlan.setBoosters((HashMap) data.getSerializable("selectedboosters"));
        selectedPlan.setParentId(parentId);
        selectedPlan.setParentMsisdn(parentMsisdn);

        RequestedMyPlanBean requestedPlan = new RequestedMyPlanBean();

        // On a regular family plan the request gets a clone of the bill plan with its inventory
        // item id set to "family", along with the booster keys, and no freebies are set. A null
        // bill plan throws here, and openBoostersFragment turns that into a cancel.
        if (PlanTypeUtils.isRegularConnection(connectionType) && PlanTypeUtils.isFamilyPlan(planType)) {
            // Copy of the bill plan with inventory item id 'family'
            MyPlanBean boosterToAdd = (MyPlanBean) selectedPlan.getBillPlan().clone();
            boosterToAdd.setPlanInventoryItemId("family");
            requestedPlan.setBillPlan(boosterToAdd);
            if (selectedPlan.getBoosters() != null) {
                requestedPlan.setBoosters(new ArrayList<>(selectedPlan.getBoosters().keySet()));
            }
        } else {
            requestedPlan.setBillPlan(selectedPlan.getBillPlan());

            if (selectedPlan.getBoosters() != null) {
                requestedPlan.setBoosters(new ArrayList<>(selectedPlan.getBoosters().keySet()));
            }

            if (selectedPlan.getFreebies() != null) {
                // Each count is written onto the freebie bean itself, so the beans that are keys
                // in selectedPlan's map carry it too. For example, {F1:2, F2:1} gives a list in
                // which F1 has a count of 2 and F2 a count of 1.
                List<MyPlanFreebieBean> freebies = new ArrayList<>(selectedPlan.getFreebies().keySet());
                for (MyPlanFreebieBean bean : freebies) {
                    bean.setSelectedCount(selectedPlan.getFreebies().get(bean));
                }
                requestedPlan.setFreebies(freebies);
            } else {
                // With no freebies chosen, the request gets an empty list rather than null.
                requestedPlan.setFreebies(new ArrayList<MyPlanFreebieBean>());
            }
        }

        AppLogger3.debug("eCaf", "NewMyPlanFrag >> parseResult >> " +
                "MyOPId: " + selectedPlan.getMyopId(), loggingEnabled);
        // Only the selected-plan bean is returned to the parent, under "selectedplan".
        Bundle returnBundle = new Bundle();
        returnBundle.putSerializable("selectedplan", selectedPlan);
        parentListener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null, returnBundle);
    }

    /**
     * Freebies are skipped when the chosen plan offers zero freebies or the flow is a COIP family
     * plan. With no plan or bill plan chosen yet, the answer is true.
     */
    private boolean needsFreebiesSelection() {
        if ((selectedPlan != null && selectedPlan.getBillPlan() != null
                && selectedPlan.getBillPlan().getNoOfFreebies() == 0)
                || (PlanTypeUtils.isCoipConnection(connectionType) && PlanTypeUtils.isFamilyPlan(planType))) {
            return false;
        }

        return true;
    }

    /**
     * Each connection type checks its own disable flag. For example, a regular connection with
     * disable_myopid_feature set gives false, while a connection type that is neither regular nor
     * COIP always gives true.
     */
    private boolean isMyOpIdEnabled() {
        if ((PlanTypeUtils.isRegularConnection(connectionType) && prefs.getBoolean("disable_myopid_feature"))
                || (PlanTypeUtils.isCoipConnection(connectionType) && prefs.getBoolean("disable_coip_myop_id_feature"))) {
            return false;
        }

        return true;
    }

    public void setParentListener(PlanChildInteractionListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void onRequestSuccess(RequestConfig requestConfig, Object responseObject) {

    }

    @Override
    public void onRequestFailure(RequestConfig requestConfig, String errorCode, String errorMessage) {

    }

    /**
     * Only the back button is registered for clicks here, so every click is treated as a cancel.
     */
    @Override
    public void onClick(View view) {
        sendCancelled();
    }
}
