/*
 * Container fragment that runs a plan selection flow inside its child fragment manager: a plans
 * list, then a freebies step, then a boosters step, then a create-plan network request. Each child
 * step reports back through onChildFragmentInteraction with a PlanFragments type, the clicked view
 * and a Bundle. The choice so far is kept in selectedPlan, which every step reads and updates.
 * onViewCreated picks the first step from the session flag and the customer type. After submitPlan
 * sends the request, the web service callbacks dismiss the progress dialog, and a result with an
 * id is passed to the listener set through setListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafPlans.beans.CreatePlanResponse;
import com.zalmevex.agilelab.eCafPlans.beans.CreatePlanResponseResult;
import com.zalmevex.agilelab.eCafPlans.beans.RequestedMyPlanBean;
import com.zalmevex.agilelab.eCafPlans.network.IWebServiceListener;
import com.zalmevex.agilelab.eCafPlans.network.OrionPlansNetworkController;
import com.zalmevex.agilelab.eCafPlans.network.RequestConfig;
import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewMyPlanFragment2 extends Fragment implements PlanNavigator,
    IWebServiceListener {

  /** The tag. */
  private final String tag = "NewMyPlanFrag";

  /** The container plans id. */
  private final int containerPlansId = R.id.container_plans;

  /** The container freebies id. */
  private final int containerFreebiesId = R.id.container_freebies;

  /** The container boosters id. */
  private final int containerBoostersId = R.id.container_boosters;

  /** The listener. */
  private ChildPlanFragmentListener listener;

  /** The debug mode. */
  private boolean debugMode = true;

  /** The parent id. */
  private String parentId;

  /** The customer type. */
  private String customerType;

  /** The parent msisdn. */
  private String parentMsisdn;

  /** The customer class. */
  private String customerClass;

  /** The is vanity number. */
  private boolean isVanityNumber;

  /** The selected plan. */
  private SelectedMyPlanBean selectedPlan;

  /** The child fragment manager. */
  private FragmentManager childFragmentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    childFragmentManager = getChildFragmentManager();

    Bundle args = getArguments();

    // Requires getArguments() to be non-null; the plan itself may be absent, and later steps
    // create one when selectedPlan is null.
    selectedPlan = (SelectedMyPlanBean) args.getSerializable("selectedplan");

    // Read once here; onViewCreated, isPlanIncomplete and submitPlan all branch on these two
    // values.
    customerType = SessionConfig.getInstance().getRetailType();
    customerClass = SessionConfig.getInstance().getPlanType();

    // Bundle.getBoolean yields false when the key is missing, so an absent flag counts as not
    // vanity.
    isVanityNumber = args.getBoolean("is_vanity_number");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    View view = inflater.inflate(ResourceIds10.fragment_new_my_plan, container,false);
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();

    // Drops the host reference; the cancel and success paths dereference listener, so they must
    // not run after detach.
    listener = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Any exception while choosing the first step is only logged, which leaves every container
    // empty.
    try {
      // When the session flag is on, the plans list opens only after the user confirms the dialog.
      if (SessionConfig.getInstance().isEnabled()) {
        String planPreviousMsg = getResources().getString(
            StringResourceIds.safo_plan_change_message);
        DialogUtils2.showConfirmDialog(getActivity(),
            planPreviousMsg, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                showPlansFragment(null);
              }
            });

      } else if (PlanTypeUtils2.isRetailNewP2pMnpCyn(customerType)) {
        showPlansFragment(null);

      } else if (PlanTypeUtils2.isCoipNewP2pMnp(customerType)) {
        // A COIP customer of my-plan or family-parent class with no parent account id yet must
        // enter parent details first. Any other COIP class goes straight to the list. A customer
        // type matching neither branch shows nothing.
        if (PlanTypeUtils2.isMyPlanOrFamilyParent(customerClass) &&
            !ValidationHelper.isNotBlank(
                FlowManager.getInstance().getParentAccountId())) {
          Bundle args = new Bundle();

          // Passes the earlier parent id to the dialog, if a plan was handed in.
          if (selectedPlan != null) args.putString("parent_id",
              selectedPlan.getParentId());

          showPlanDetailsDialog(args);
        } else {
          showPlansFragment(null);
        }
      }
    } catch (Exception e) {
      AppLogger.logError("AndroidUtils",
          tag + " >> onViewCreated >> Exception: " + e, debugMode, e);
    }
  }

  /**
   * Show plans fragment.
   *
   * @param args
   *          the args
   */
  private void showPlansFragment(Bundle args) {
    // A null Bundle is allowed; callers without parent details pass null.
    if (args == null) args = new Bundle();

    // Forwards the bill plan already chosen, if any, to the plans list.
    if (selectedPlan != null && selectedPlan.getBillPlan() != null)
      args.putSerializable("selectedbillplan", selectedPlan.getBillPlan());

    args.putBoolean("is_vanity_number", isVanityNumber);

    RecommendedPlansFragment2 recommendedPlansFragment = new RecommendedPlansFragment2();
    recommendedPlansFragment.setNavigator(this);

    // Replaces whatever is in the plans container, so reopening the list does not stack copies.
    FragmentTransactions.replaceFragment(childFragmentManager, containerPlansId,
        recommendedPlansFragment, args);
  }

  /**
   * Show plan details dialog.
   *
   * @param args
   *          the args
   */
  private void showPlanDetailsDialog(Bundle args) {
    if (args == null) args = new Bundle();

    PlanDialogFragment planDialogFragment = new PlanDialogFragment();
    if (args != null) planDialogFragment.setArguments(args);
    // The dialog reports its result to this fragment.
    planDialogFragment.setDialogListener(this);

    planDialogFragment.show(getChildFragmentManager(), "plan_details");
  }

  /**
   * Show freebies fragment.
   */
  private void showFreebiesFragment() {
    // Requires selectedPlan to be set; the MY_PLAN_PLANS_FRAGMENT branch always sets it before
    // calling here.
    Bundle args = new Bundle();
    args.putSerializable("selectedbillplan", selectedPlan.getBillPlan());

    if (selectedPlan.getFreebies() != null) {
      // The cast needs the stored freebies map to be a HashMap for the Serializable overload.
      args.putSerializable("selectedpacks",
          (HashMap<MyPlanFreebieBean, Integer>) selectedPlan
              .getFreebies());
    }

    NewFreebiesFragment2 newFreebiesFragment = new NewFreebiesFragment2();
    newFreebiesFragment.setNavigator(this);

    FragmentTransactions.replaceFragment(childFragmentManager, containerFreebiesId,
        newFreebiesFragment, args);
  }

  /**
   * Show boosters fragment.
   *
   * @param args
   *          the args
   */
  private void showBoostersFragment(Bundle args) {
    args = new Bundle();
    args.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
    args.putSerializable("selectedpacks",
        (HashMap<MyPlanFreebieBean, Integer>) selectedPlan.getFreebies());

    // Boosters are forwarded only when some were chosen earlier, for example after returning to
    // this step.
    if (selectedPlan != null && selectedPlan.getBoosters() != null)
      args.putSerializable("selectedboosters",
          (HashMap) selectedPlan.getBoosters());

    BoosterFragment boosterFragment = new BoosterFragment();
    boosterFragment.setNavigator(this);

    // Adds rather than replaces, so the boosters fragment goes on top of the container's current
    // content.
    FragmentTransactions.addFragment(childFragmentManager, containerBoostersId,
        boosterFragment, args);
  }

  /**
   * Send cancelled.
   */
  private void sendCancelled() {
    Bundle args = new Bundle();
    // The host tells a cancellation from a finished plan by this flag; the success path sends
    // "selectedplan" instead.
    args.putBoolean("is_cancelled", true);

    listener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null, args);
  }

  /**
   * Checks if the plan still needs freebies to be selected.
   *
   * @return true, if the freebies step should be shown
   */
  private boolean isPlanIncomplete() {
    // True when no bill plan is chosen yet or the chosen plan offers freebies, except for COIP
    // family-child customers, who never get the freebies step. Example: a retail customer picks a
    // plan with getNoOfFreebies() = 2, which gives true and opens freebies. With 0 freebies it
    // gives false and goes to boosters.
    return (selectedPlan == null || selectedPlan.getBillPlan() == null || selectedPlan
        .getBillPlan().getNoOfFreebies() != 0)
        && (!PlanTypeUtils2.isCoipNewP2pMnp(customerType) || !PlanTypeUtils2
            .isFamilyChild(customerClass));
  }

  @Override
  public void onChildFragmentInteraction(PlanFragments type, View child,
      Bundle args) {
    try {
      // With a null child the id stays 0, which matches no button, so every branch below takes its
      // back path.
      int id = 0;
      if (child != null) id = child.getId();

      switch (type) {
      case MY_PLAN_PLANS_FRAGMENT:
        try {
          // Sent by the plans list when the user moves on.
          MyPlanBean billPlan = (MyPlanBean) args
              .getSerializable("selectedbillplan");
          String billedId = args.getString("billedId");
          String accountId = args.getString("accountId");

          // Picking a different plan drops the freebies and boosters chosen for the old one.
          // Picking the same plan again (equals) keeps them.
          if (selectedPlan != null && selectedPlan.getBillPlan() != null &&
              !billPlan.equals(selectedPlan.getBillPlan())) {
            selectedPlan.setBillPlan(billPlan);
            selectedPlan.setFreebies(null);
            selectedPlan.setBoosters(null);

          } else if (selectedPlan != null && selectedPlan.getBillPlan() == null) {
            selectedPlan.setBillPlan(billPlan);
          } else if (selectedPlan == null) {
            selectedPlan = new SelectedMyPlanBean(billPlan, null, null);
          }

          // Account and billed ids are overwritten every time the plans step completes.
          selectedPlan.setAccountId(accountId);
          selectedPlan.setBilledId(billedId);

          // Plans with freebies go to the freebies step; all others skip straight to boosters.
          if (isPlanIncomplete())
            showFreebiesFragment();
          else
            showBoostersFragment(args);
        } catch (Exception e) {
          AppLogger
              .logError(
                  "AndroidUtils",
                  tag
                      + " >> onChildFragmentInteraction >> MY_PLAN_PLANS_FRAGMENT(next) >> Exception: "
                      + e, debugMode, e);
        }
        break;
      case MY_PLAN_FREEBIES_FRAGMENT:
        // Next stores the picked packs, pops the freebies fragment off the back stack and opens
        // boosters. Any other button only pops.
        if (R.id.btn_next == id) {
          selectedPlan.setFreebies((Map<MyPlanFreebieBean, Integer>) args
              .getSerializable("selectedpacks"));

          childFragmentManager.popBackStack();
          showBoostersFragment(args);
        } else {
          childFragmentManager.popBackStack();
        }
        break;
      case MY_PLAN_BOOSTERS_FRAGMENT:
        if (R.id.btn_next == id) {
          try {
            // Failures while building the request, including JSONException, are logged and no
            // request is sent.
            submitPlan(args);
          } catch (Exception e) {
            AppLogger.logError("AndroidUtils",
                tag + " >> onChildFragmentInteraction >> MY_PLAN_BOOSTERS_FRAGMENT(next) >> Exception: "
                    + e, debugMode, e);
          }
        } else {
          // Going back from boosters pops it and reopens freebies when the plan has them.
          // Otherwise the plans list stays showing.
          childFragmentManager.popBackStack();

          if (isPlanIncomplete()) showFreebiesFragment();
        }
        break;
      case MY_PLAN_DIALOG_FRAGMENT:
        if (R.id.btn_parent_cancel == id) {
          sendCancelled();
        } else {
          // Only non-blank values overwrite the stored parent id and msisdn, so a blank field
          // keeps the earlier value.
          if (!AppUtils5.isBlank(args.getString("parent_id")))
            parentId = args.getString("parent_id");
          if (!AppUtils5.isBlank(args.getString("parent_msisdn")))
            parentMsisdn = args.getString("parent_msisdn");

          if (selectedPlan != null) {

            // A plan built for another parent is discarded; the case-insensitive check means "AB1"
            // and "ab1" count as the same parent. Example: the plan has parent "P1" and the dialog
            // returns "P2", so bill plan, freebies and boosters all reset.
            if ((!AppUtils5.isBlank(selectedPlan.getParentId()) && !selectedPlan
                .getParentId().equalsIgnoreCase(parentId))
                || (!AppUtils5.isBlank(selectedPlan.getParentMsisdn()) && !parentMsisdn
                    .equalsIgnoreCase(selectedPlan.getParentMsisdn()))) {
              selectedPlan = new SelectedMyPlanBean(null, null, null);
            }
          }

          // The plans list gets the parent details, in contrast to the null Bundle used on the
          // other paths.
          Bundle newArgs = new Bundle();
          newArgs.putString("parent_id", parentId);
          newArgs.putString("parent_msisdn", parentMsisdn);

          showPlansFragment(newArgs);
        }
        break;
      default:
        break;
      }
    } catch (Exception e) {
      AppLogger.logError("AndroidUtils",
          tag + " >> onChildFragmentInteraction >> Exception: " + e,
          debugMode, e);
    }
  }

  /**
   * Show dialog.
   *
   * @param code
   *          the code
   * @param message
   *          the message
   */
  private void showDialog(String code, String message) {
    // Appends the code in brackets unless it is "1205"; code must not be null. Example: message
    // "Failed" with code "500" formats as "Failed" + " (" + "500" + " " + ")", giving "Failed (500
    // )".
    String alertMessage = message;
    if (!code.equalsIgnoreCase("1205")) {
      alertMessage = String.format("%s%s%s %s", message, " (", code, ")");
    }

    DialogUtils2.showMessage(getActivity(), alertMessage);
  }

  @Override
  public void onWebServiceSuccess(RequestConfig requestConfig,
      Object responseObject) {
    // Dismissed before any handling, so the spinner goes away even if handling throws.
    ProgressDialogUtils2.dismissProgressDialog(getActivity());
    try {

      switch (requestConfig) {
      case CREATE_PLAN:
        handleCreatePlanResponse((CreatePlanResponse) responseObject);
        break;
      default:
        break;
      }
    } catch (Exception e) {
      AppLogger.logError("AndroidUtils",
          tag + " >> onWebServiceSuccess >> Exception: " + e, debugMode,
          e);
    }
  }

  @Override
  public void onWebServiceFailed(RequestConfig requestConfig,
      Object responseObject, String errorCode, String errorMessage) {
    ProgressDialogUtils2.dismissProgressDialog(getActivity());

    // The server's own status code and message win over the errorCode and errorMessage arguments
    // when a status code is present.
    BaseResponseBean response = (BaseResponseBean) responseObject;
    if (response != null && response.getStatus() != null
        && response.getStatus().getCode() != null)
      showDialog(response.getStatus().getCode(), response.getStatus()
          .getMessage());
    else
      showDialog(errorCode, errorMessage);
  }

  /**
   * Execute create plan.
   *
   * @param customerType
   *          the customer type
   * @param customerCatg
   *          the customer catg
   * @param requestedMyPlanBean
   *          the requested my plan bean
   * @throws JSONException
   *           the JSON exception
   */
  private void executeCreatePlan(String customerType, String customerCatg,
      RequestedMyPlanBean requestedMyPlanBean) throws JSONException {
    // Stays up until onWebServiceSuccess or onWebServiceFailed dismisses it.
    ProgressDialogUtils2.showProgressDialog(getActivity());

    OrionPlansNetworkController orionPlansNetworkController = new OrionPlansNetworkController(
        getActivity());
    // This fragment is the listener, so the reply arrives in the two web service callbacks above.
    orionPlansNetworkController.executeCreatePlanRequest(
        RequestConfig.CREATE_PLAN, this, customerType, customerCatg,
        requestedMyPlanBean);
  }

  /**
   * Handle create plan response.
   *
   * @param createPlanResponse
   *          the create plan response
   */
  private void handleCreatePlanResponse(CreatePlanResponse createPlanResponse) {
    // Without a result, shows the server's status message if one exists, else the generic parsing
    // error string.
    if (createPlanResponse == null ||
        createPlanResponse.getResult() == null) {
      if (createPlanResponse == null || createPlanResponse.getStatus() == null ||
          createPlanResponse.getStatus().getMessage() == null)
        DialogUtils2
            .showMessage(getActivity(),
                getString(StringResourceIds.parsing_err_msg));
      else
        DialogUtils2.showMessage(getActivity(),
            createPlanResponse.getStatus().getMessage());
    } else {
      CreatePlanResponseResult result = createPlanResponse.getResult();

      handleCreatePlanResult(result);
    }
  }

  /**
   * Handle create plan result.
   *
   * @param result
   *          the result
   */
  private void handleCreatePlanResult(CreatePlanResponseResult result) {
    // A blank operation id counts as failure. Otherwise the id is stored on the plan, and the
    // whole plan goes to the host under "selectedplan".
    if (AppUtils5.isBlank(result.getMyOpId())) {
      DialogUtils2
          .showMessage(getActivity(),
              "The current plan can't be created. Please check and try again");
    } else {
      selectedPlan.setMyopId(result.getMyOpId());

      Bundle args = new Bundle();
      args.putSerializable("selectedplan", selectedPlan);

      listener.onChildPlanFragmentInteraction(PlanFragments.MY_PLAN_FRAGMENT, null,
          args);
    }
  }

  private void submitPlan(Bundle args) throws Exception {
    // Ensures a plan object exists, since the boosters step can be reached with none.
    if (selectedPlan == null)
      selectedPlan = new SelectedMyPlanBean(null, null, null);

    // The boosters from the boosters step replace any stored earlier.
    selectedPlan.setBoosters((HashMap) args
        .getSerializable("selectedboosters"));
    // Parent id and msisdn come from FlowManager here, not from the values the dialog stored.
    selectedPlan.setParentId(FlowManager.getInstance().getParentAccountId());
    selectedPlan
        .setParentMsisdn(FlowManager.getInstance().getMsisdn());

    RequestedMyPlanBean requestedMyPlanBean = new RequestedMyPlanBean();

    // Retail family children send a cloned bill plan tagged "family", so selectedPlan's own plan
    // is not changed. No freebies are sent for them.
    if (PlanTypeUtils2.isRetailNewP2pMnpCyn(customerType) &&
        PlanTypeUtils2.isFamilyChild(customerClass)) {
      MyPlanBean billPlan = (MyPlanBean) selectedPlan.getBillPlan()
          .clone();
      billPlan.setPlanInventoryItemId("family");

      requestedMyPlanBean.setBillPlan(billPlan);
      requestedMyPlanBean.setBoosters(new ArrayList<>(
          selectedPlan.getBoosters().keySet()));
    } else {
      requestedMyPlanBean.setBillPlan(selectedPlan.getBillPlan());

      if (selectedPlan.getBoosters() != null)
        requestedMyPlanBean.setBoosters(new ArrayList<>(
            selectedPlan.getBoosters().keySet()));

      // Each freebie key gets its chosen count written onto it. Example: the map {A→2, B→1} yields
      // the list [A, B] with counts 2 and 1. With no map an empty list is sent.
      if (selectedPlan.getFreebies() != null) {
        List<MyPlanFreebieBean> freebies = new ArrayList<MyPlanFreebieBean>(
            selectedPlan.getFreebies().keySet());
        for (MyPlanFreebieBean freebie : freebies) {
          freebie.setSelectedCount(selectedPlan.getFreebies().get(
              freebie));
        }
        requestedMyPlanBean.setFreebies(freebies);
      } else {
        requestedMyPlanBean.setFreebies(new ArrayList<MyPlanFreebieBean>());
      }
    }
    // The session display name is sent as the interaction id.
    requestedMyPlanBean.setInteractionId(SessionConfig.getInstance().getDisplayName());

    // Retail sends an empty category and COIP sends the bill plan's customer class. Any other
    // customer type sends no request and shows no progress dialog.
    if (PlanTypeUtils2.isRetailNewP2pMnpCyn(customerType)) {
      executeCreatePlan("retail", "", requestedMyPlanBean);
    } else if (PlanTypeUtils2.isCoipNewP2pMnp(customerType)) {
      executeCreatePlan("coip", selectedPlan.getBillPlan().getCustClass(),
          requestedMyPlanBean);
    }
  }

  /**
   * Sets the listener.
   *
   * @param listener
   *          the new listener
   */
  public void setListener(ChildPlanFragmentListener listener) {
    this.listener = listener;
  }

}
