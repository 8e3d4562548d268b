/*
 * Fragment screen where the user picks a connection type and then a plan for a reconnection,
 * driven by the ReconnectionDetails parcel passed in its arguments. onCreate turns the allowed
 * products into the connection list, and initUI binds two selection adapters to it: picking a
 * connection rebuilds the plan list and sets lobType. Picking a plan sets connectionType and
 * planType, or opens a ChildMigrationDialogFragment whose flowId bundle comes back through
 * proceedToNextStep. submitReconnection hands the selections to the presenter, and onSuccess
 * forwards a bundle built from lobType to the parent listener. Any change of lobType resets the
 * presenter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.zalmevex.agilelabs.prepaid.R;
import com.android.postpaid_jk.beans.ProductFlow;
import com.android.postpaid_jk.beans.ReconnectionDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReconnectionPlanFragment extends Fragment
    implements ChildMigrationDialogFragment.ChildMigrationListener,
    ConnectionContract.ConnectionView {

  /**
   * Static entry point mirroring a Kotlin companion object; it holds no state.
   */
  public static final ReconnectionPlanCompanion Companion =
      new ReconnectionPlanCompanion(null);

  private static final String TAG = TocSelectPlanTypeFragment.class.getName();
  private String connectionType;
  private String planType;
  private String parentId;
  private ReconnectionDetails reconnectionDetails;
  private TocSelectionAdapter selectTypeAdapter;
  private TocSelectionAdapter connectionAdapter;
  private List<PlanItem2> allowedLobTypesList;
  private boolean isTocRepush;
  private ChildFragmentListener listener;
  /**
   * View lookup cache keyed by resource id, filled by _$_findCachedViewById and emptied in
   * onDestroyView.
   */
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  private final boolean isTocJourney = true;
  private ConnectionContract presenter;
  private String selectedFlow = "coip_new";
  /**
   * -1 means no line of business is chosen; 0, 1 and 2 are the only values navigateToReconnection
   * acts on, and any other value makes it send nothing.
   */
  private int lobType = -1;
  /**
   * Returning false marks each message as not handled by this callback, so it only gets passed to
   * the presenter during validation.
   */
  private Handler.Callback handlerCallback =
      new Handler.Callback() {
        public final boolean handleMessage(Message message) {
          Intrinsics.checkNotNullParameter(message, "it");
          return false;
        }
      };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(com.zalmevex.agilelab.eactivation.R.layout.fragment_reconnection_plan,
        viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // onCreate leaves reconnectionDetails null only after sending the user home, and in that case
    // it also never creates the adapters' source list or the presenter, so initUI must be skipped.
    if (this.reconnectionDetails != null) {
      initUI();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
  }

  private static final void ignoreClick(View view) {
  }

  private static final void onExitClicked(ReconnectionPlanFragment reconnectionPlanFragment,
      View view) {
    Intrinsics.checkNotNullParameter(reconnectionPlanFragment, "this$0");
    AppUtils2.openHome(reconnectionPlanFragment.getActivity());
  }

  private static final void ignoreClickAlt(View view) {
  }

  private static final void goBack(ReconnectionPlanFragment reconnectionPlanFragment,
      View view) {
    Intrinsics.checkNotNullParameter(reconnectionPlanFragment, "this$0");
    ComponentActivity activity = reconnectionPlanFragment.getActivity();
    Intrinsics.checkNotNull(activity);
    activity.onBackPressed();
  }

  /**
   * Builds one plan item per entry of reconnectionDetails.allowedPlan, indexed 0..n-1, then
   * enables only the plans that the currently selected connection's product also allows. Returns
   * an empty list when details or allowedPlan are null. It throws if connectionAdapter has not
   * been created by initUI yet.
   */
  private final List<PlanItem2> buildPlanItems() {
    List<PlanItem2> planItems = new ArrayList<>();
    ReconnectionDetails reconnectionDetails2 = this.reconnectionDetails;
    if (reconnectionDetails2 != null) {
      List<String> allowedPlan = reconnectionDetails2.getAllowedPlan();
      if (allowedPlan != null) {
        int index = 0;
        for (String planName : allowedPlan) {
          // Every item starts with its fourth argument set to true; only the matching step further
          // down calls setDisabled(false) on an item.
          planItems.add(new PlanItem2(index, planName, false, true, 4, (DefaultConstructorMarker) null));
          index++;
        }
        TocSelectionAdapter tocSelectionAdapter = this.connectionAdapter;
        if (tocSelectionAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
          tocSelectionAdapter = null;
        }
        // The selected connection item's index is its position in allowedProduct, because onCreate
        // numbered those items in the same order, so it can be used directly with get.
        PlanItem2 selectedItem = tocSelectionAdapter.getSelectedItem();
        if (selectedItem != null) {
          ProductFlow productFlow = null;
          ReconnectionDetails reconnectionDetails3 = this.reconnectionDetails;
          if (reconnectionDetails3 != null) {
            List<ProductFlow> allowedProduct = reconnectionDetails3.getAllowedProduct();
            if (allowedProduct != null) {
              // Example: if the user picked the second product (index 1) and its allowedPlan is
              // ["A"], while the details' allowedPlan is ["A","B"], only item 0 ("A") gets
              // re-enabled below.
              productFlow = allowedProduct.get(selectedItem.getIndex());
            }
          }
          // planIndex walks allowedPlan in the same order as the first loop, so
          // planItems.get(planIndex) is the item built for that plan.
          if ((productFlow != null ? productFlow.getAllowedPlan() : null) != null) {
            int planIndex = 0;
            for (String plan : allowedPlan) {
              int nextPlanIndex = planIndex + 1;
              List<String> allowedPlan1 = productFlow.getAllowedPlan();
              Intrinsics.checkNotNull(allowedPlan1);
              Iterator<String> it = allowedPlan1.iterator();
              while (true) {
                if (it.hasNext()) {
                  if (Intrinsics.areEqual(plan, it.next())) {
                    // The inner loop stops at the first match, so a plan listed twice in the
                    // product's list is still enabled once.
                    planItems.get(planIndex).setDisabled(false);
                    break;
                  }
                } else {
                  break;
                }
              }
              planIndex = nextPlanIndex;
            }
          }
        }
      }
    }
    return planItems;
  }

  /**
   * Used on a repush instead of buildPlanItems: the only plan-type item comes from the "plan_type"
   * argument and also sets planType. It gives "Normal" for "myplan" and "Child" for
   * "family_child", and an empty list for any other or missing value.
   */
  private final List<PlanItem2> buildPlanTypeItems() {
    List<PlanItem2> arrayList = new ArrayList<>();
    String requestedPlanType = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      requestedPlanType = arguments.getString("plan_type");
    }
    if (requestedPlanType != null) {
      this.planType = requestedPlanType;
      if (Intrinsics.areEqual(requestedPlanType, "myplan")) {
        arrayList.add(new PlanItem2(0, "Normal", true, false, 8, (DefaultConstructorMarker) null));
      } else if (Intrinsics.areEqual(requestedPlanType, "family_child")) {
        arrayList.add(new PlanItem2(0, "Child", true, false, 8, (DefaultConstructorMarker) null));
      }
    }
    return arrayList;
  }

  @Override
  public void showMessage(String message) {
    TocSelectionAdapter tocSelectionAdapter = this.selectTypeAdapter;
    if (tocSelectionAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectTypeAdapter");
      tocSelectionAdapter = null;
    }

    // The plan list is rebuilt before the alert so that its enabled state matches the current
    // connection selection again.
    tocSelectionAdapter.replaceItems(buildPlanItems());
    DialogUtils5.showAlert(getActivity(), message, null);
  }

  @Override
  public void onSuccess() {
    // The progress dialog shown by submitReconnection is dismissed here and in onValidationError.
    navigateToReconnection();
    ProgressDialogUtils.dismissProgressDialog(getActivity());
  }

  @Override
  public void onValidationError(ValidationErr validationErr, String errMsg) {
    Intrinsics.checkNotNullParameter(validationErr, "validationErr");
    Intrinsics.checkNotNullParameter(errMsg, "errMsg");
    ProgressDialogUtils.dismissProgressDialog(getActivity());
    DialogUtils5.showAlert(getActivity(), errMsg, null);
  }

  /**
   * Receives the bundle configured in initUI's plan listener (flowId 3, 5 or 6) and turns it into
   * connection fields. A missing or other flowId, including the 0 that getInt returns when the key
   * is absent, changes only parentId and leaves the rest as it was.
   */
  @Override
  public void proceedToNextStep(Bundle bundle) {
    int previousLobType = this.lobType;
    if (bundle != null) {
      this.parentId = bundle.getString("parent_id");
      int flowId = bundle.getInt("flowId");
      // flowId 3 gives retail_new/family_child, 5 gives coip_new/myplan and 6 gives
      // coip_new/family_child.
      if (flowId != 3) {
        if (flowId != 5) {
          if (flowId == 6) {
            this.connectionType = "coip_new";
            this.planType = "family_child";
            Boolean isButterflyMigrated = FlowManager.getInstance().getIsButterflyMigrated();
            Intrinsics.checkNotNullExpressionValue(isButterflyMigrated,
                "getInstance().isButterflyMigrated");
            // lobType becomes 1 when the flow manager reports no migration and 0 when it does,
            // which decides the bundle that navigateToReconnection builds.
            this.lobType = !isButterflyMigrated ? 1 : 0;
          }
        } else {
          this.connectionType = "coip_new";
          this.planType = "myplan";
          Boolean isButterflyMigrated2 = FlowManager.getInstance().getIsButterflyMigrated();
          Intrinsics.checkNotNullExpressionValue(isButterflyMigrated2,
              "getInstance().isButterflyMigrated");
          this.lobType = !isButterflyMigrated2 ? 1 : 0;
        }
      } else {
        this.connectionType = "retail_new";
        this.planType = "family_child";
        Boolean isButterflyMigrated3 = FlowManager.getInstance().getIsButterflyMigrated();
        Intrinsics.checkNotNullExpressionValue(isButterflyMigrated3,
            "getInstance().isButterflyMigrated");
        this.lobType = !isButterflyMigrated3 ? 1 : 0;
      }
    }
    // The presenter is reset only on a real change; e.g. moving from -1 to 1 resets it, while
    // setting 0 again when it is already 0 does not.
    if (previousLobType != this.lobType) {
      ConnectionContract connectionContract = this.presenter;
      if (connectionContract == null) {
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        connectionContract = null;
      }
      connectionContract.reset();
    }
  }

  /**
   * Reads the reconnection parcel and the repush flag from the arguments. Leaves the screen at
   * once when the parcel is missing. Otherwise it builds allowedLobTypesList with one item per
   * allowed product and creates the presenter that initUI and submitReconnection depend on.
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Bundle arguments = getArguments();
    if (arguments != null) {
      this.reconnectionDetails = (ReconnectionDetails) arguments.getParcelable("NPIT_DATA");
      this.isTocRepush = arguments.getBoolean("is_toc_repush", false);
    }
    // Returning here skips creating allowedLobTypesList and the presenter; onViewCreated relies on
    // the same null check to avoid touching them.
    if (this.reconnectionDetails == null) {
      Toast.makeText(getActivity(), "Something went wrong! Please try again", 1).show();
      AppUtils2.openHome(getActivity());
      return;
    }
    // Each item's index is the product's position in allowedProduct, which buildPlanItems later
    // uses to look the product back up.
    this.allowedLobTypesList = new ArrayList<>();
    ReconnectionDetails reconnectionDetails2 = this.reconnectionDetails;
    int productIndex = 0;
    if (reconnectionDetails2 != null) {
      List<ProductFlow> allowedProduct = reconnectionDetails2.getAllowedProduct();
      if (allowedProduct != null) {
        for (ProductFlow productFlow : allowedProduct) {
          int nextProductIndex = productIndex + 1;
          List<PlanItem2> list = this.allowedLobTypesList;
          if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowedLobTypesList");
            list = null;
          }
          String productType = productFlow.getProductType();
          // A null product type becomes an empty label, which initUI's connection listener maps to
          // lobType -1.
          if (productType == null) {
            productType = "";
          }

          list.add(
              new PlanItem2(productIndex, productType, false, false, 12, (DefaultConstructorMarker) null));
          productIndex = nextProductIndex;
        }
      }
    }
    // The presenter receives this fragment as its view, so its callbacks arrive through
    // showMessage, onSuccess, onValidationError and proceedToNextStep.
    if (this.reconnectionDetails != null) {
      this.presenter = new ConnectionPresenter(this);
    }
  }

  /**
   * Builds the next screen's bundle from lobType and passes it to the parent listener under
   * Fragments.RECONNECTION. Nothing happens when lobType is outside 0..2 or no listener has been
   * set.
   */
  private final void navigateToReconnection() {
    Bundle bundle = new Bundle();
    bundle.putInt("lobType", this.lobType);
    bundle.putBoolean("isReconnectionJourney", true);
    int currentLobType = this.lobType;
    // Types 0 and 1 both pass the details as a Parcelable together with connectionType, planType
    // and parentId; they differ only in the order the keys are put.
    if (currentLobType != 0) {
      if (currentLobType != 1) {
        if (currentLobType == 2) {
          // Type 2 sends the details as a Gson JSON string under the same "NPIT_DATA" key and no
          // connection fields, so the receiver has to read that key as a String rather than a
          // Parcelable.
          bundle.putString("NPIT_DATA", new Gson().toJson(this.reconnectionDetails));
          bundle.putBoolean("isReconnectionJourney", true);
          ChildFragmentListener childFragmentListener = this.listener;
          if (childFragmentListener != null) {
            childFragmentListener.onChildFragmentInteraction(Fragments.RECONNECTION,
                null, bundle);
          }
        }
      } else {
        bundle.putParcelable("NPIT_DATA", this.reconnectionDetails);
        bundle.putBoolean("isReconnectionJourney", true);
        bundle.putString("connectionType", this.connectionType);
        bundle.putString("plan_type", this.planType);
        bundle.putString("parent_id", this.parentId);
        ChildFragmentListener childFragmentListener2 = this.listener;
        if (childFragmentListener2 != null) {
          childFragmentListener2.onChildFragmentInteraction(Fragments.RECONNECTION,
              null, bundle);
        }
      }
    } else {
      bundle.putParcelable("NPIT_DATA", this.reconnectionDetails);
      bundle.putString("connectionType", this.connectionType);
      bundle.putString("plan_type", this.planType);
      bundle.putString("parent_id", this.parentId);
      bundle.putBoolean("isReconnectionJourney", true);
      ChildFragmentListener childFragmentListener3 = this.listener;
      if (childFragmentListener3 != null) {
        childFragmentListener3.onChildFragmentInteraction(Fragments.RECONNECTION,
            null, bundle);
      }
    }
  }

  /**
   * Wires both RecyclerViews to their adapters and then shows the outstanding-payment or error
   * alert. Must run after onCreate has filled allowedLobTypesList and the view exists, since the
   * views are found through the cache.
   */
  private final void initUI() {
    List<PlanItem2> list = this.allowedLobTypesList;
    TocSelectionAdapter tocSelectionAdapter = null;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("allowedLobTypesList");
      list = null;
    }
    // When the selected connection changes, the plan list is rebuilt because which plans are
    // enabled depends on the selected product.
    this.connectionAdapter = new TocSelectionAdapter(list, new TocSelectionAdapter.OnItemSelectedListener() {
      @Override
      public void onItemSelected(int position, PlanItem2 planItem2) {
        Intrinsics.checkNotNullParameter(planItem2, "data");
        if (position == 0) {
          ReconnectionPlanFragment.this.selectedFlow = "coip_new";
        } else if (position == 1) {
          ReconnectionPlanFragment.this.selectedFlow = "retail_new";
        }
        TocSelectionAdapter adapter = ReconnectionPlanFragment.this.selectTypeAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("selectTypeAdapter");
          adapter = null;
        }
        // Both adapter fields are set within initUI before the RecyclerViews receive them; this
        // callback throws if selectTypeAdapter is still unset when it runs.
        adapter.replaceItems(ReconnectionPlanFragment.this.buildPlanItems());
        int previousLobType = ReconnectionPlanFragment.this.lobType;
        String name = planItem2.getLabel();
        // Only the "Retail" and "Prepaid" labels map to a line of business (0 and 2); every other
        // label, including "COIP", clears it to -1 until the child-migration dialog reports back.
        if (Intrinsics.areEqual(name, "Retail")) {
          ReconnectionPlanFragment.this.lobType = 0;
        } else if (Intrinsics.areEqual(name, "Prepaid")) {
          ReconnectionPlanFragment.this.lobType = 2;
        } else {
          ReconnectionPlanFragment.this.lobType = -1;
        }
        // A changed lobType invalidates whatever the presenter built for the previous selection.
        if (previousLobType != ReconnectionPlanFragment.this.lobType) {
          ConnectionContract connectionPresenter = ReconnectionPlanFragment.this.presenter;
          if (connectionPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            connectionPresenter = null;
          }
          connectionPresenter.reset();
        }
      }
    });
    // On a repush the plan list comes from the arguments' plan type; otherwise it lists the
    // allowed plans filtered by the selected connection.
    this.selectTypeAdapter = new TocSelectionAdapter(
        this.isTocRepush ? buildPlanTypeItems() : buildPlanItems(), new TocSelectionAdapter.OnItemSelectedListener() {
      @Override
      public void onItemSelected(int position, PlanItem2 planItem2) {
        String connectionName;
        Bundle bundle = null;
        Intrinsics.checkNotNullParameter(planItem2, "data");
        TocSelectionAdapter adapter = ReconnectionPlanFragment.this.connectionAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
          adapter = null;
        }
        PlanItem2 selectedItem = adapter.getSelectedItem();
        if (selectedItem != null) {
          connectionName = selectedItem.getLabel();
        } else {
          connectionName = null;
        }
        // The hash switch only narrows the candidates; each branch still checks equals, so a
        // different label with the same hash matches nothing. With no connection selected nothing
        // happens.
        if (connectionName != null) {
          int hashCode = connectionName.hashCode();
          if (hashCode != -1850548957) {
            if (hashCode != 2074259) {
              if (hashCode == 1346282447 && connectionName.equals("Prepaid")) {
                ReconnectionPlanFragment.this.connectionType = "retail_new";
              }
            } else if (connectionName.equals("COIP")) {
              ReconnectionPlanFragment.this.lobType = -1;
              // Plan position 0 requests flowId 5 and position 1 flowId 6; any other position
              // leaves the bundle null, but the dialog is still shown.
              if (position != 0) {
                if (position == 1) {
                  bundle = new Bundle();
                  bundle.putInt("flowId", 6);
                  bundle.putBoolean("isTocJourney", ReconnectionPlanFragment.this.isTocJourney);
                }
              } else {
                bundle = new Bundle();
                bundle.putInt("flowId", 5);
                bundle.putBoolean("isTocJourney", ReconnectionPlanFragment.this.isTocJourney);
              }
              // The dialog gets this fragment as its listener together with the bundle, and
              // proceedToNextStep reads the same flowId values. It is only shown while a
              // FragmentManager is available.
              ChildMigrationDialogFragment newInstance = ChildMigrationDialogFragment.newInstance();
              newInstance.setListener(ReconnectionPlanFragment.this, bundle);
              FragmentManager fragmentManager = ReconnectionPlanFragment.this.getFragmentManager();
              if (fragmentManager != null) {
                newInstance.show(fragmentManager, "number_Dialog");
              }
            }
          } else if (connectionName.equals("Retail")) {
            ReconnectionPlanFragment.this.connectionType = "retail_new";
            // For Retail, position 0 only sets planType, while position 1 opens the
            // child-migration dialog with flowId 3; other positions change only connectionType.
            if (position != 0) {
              if (position == 1) {
                ChildMigrationDialogFragment newInstance2 = ChildMigrationDialogFragment.newInstance();
                ReconnectionPlanFragment reconnectionPlanFragment = ReconnectionPlanFragment.this;
                Bundle bundle2 = new Bundle();
                ReconnectionPlanFragment reconnectionPlanFragment2 = ReconnectionPlanFragment.this;
                bundle2.putInt("flowId", 3);
                bundle2.putBoolean("isTocJourney", reconnectionPlanFragment2.isTocJourney);
                Unit unit = Unit.INSTANCE;
                newInstance2.setListener(reconnectionPlanFragment, bundle2);
                FragmentManager fragmentManager2 = ReconnectionPlanFragment.this.getFragmentManager();
                if (fragmentManager2 != null) {
                  newInstance2.show(fragmentManager2, "number_Dialog");
                }
              }
            } else {
              ReconnectionPlanFragment.this.planType = "myplan";
            }
          }
        }
      }
    });
    // A null result from the view cache makes setAdapter throw, so this requires the layout to
    // contain both RecyclerViews.
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds10.rvTypeOfConnection);
    TocSelectionAdapter tocSelectionAdapter2 = this.connectionAdapter;
    if (tocSelectionAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
      tocSelectionAdapter2 = null;
    }
    recyclerView.setAdapter(tocSelectionAdapter2);
    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds10.rvPlanType);
    TocSelectionAdapter tocSelectionAdapter3 = this.selectTypeAdapter;
    if (tocSelectionAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectTypeAdapter");
    } else {
      tocSelectionAdapter = tocSelectionAdapter3;
    }
    recyclerView2.setAdapter(tocSelectionAdapter);
    // Non-null here because onViewCreated calls initUI only when the details were loaded.
    ReconnectionDetails reconnectionDetails2 = this.reconnectionDetails;
    Intrinsics.checkNotNull(reconnectionDetails2);
    showReconnectionAlert(reconnectionDetails2);
  }

  /**
   * Shows a progress dialog and asks the presenter to validate lobType, the selected connection, a
   * freshly filtered plan list and the selected plan. The result comes back through onSuccess,
   * onValidationError or showMessage. Throws if called before onCreate created the presenter or
   * before initUI created the adapters.
   */
  public final void submitReconnection() {
    ProgressDialogUtils.showProgressDialog(getActivity());
    ConnectionContract connectionContract = this.presenter;
    TocSelectionAdapter tocSelectionAdapter = null;
    if (connectionContract == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      connectionContract = null;
    }
    int currentLobType = this.lobType;
    TocSelectionAdapter tocSelectionAdapter2 = this.connectionAdapter;
    if (tocSelectionAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
      tocSelectionAdapter2 = null;
    }
    PlanItem2 selectedItem = tocSelectionAdapter2.getSelectedItem();
    List<PlanItem2> buildPlanItems = buildPlanItems();
    TocSelectionAdapter tocSelectionAdapter3 = this.selectTypeAdapter;
    if (tocSelectionAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectTypeAdapter");
    } else {
      tocSelectionAdapter = tocSelectionAdapter3;
    }
    // buildPlanItems is rebuilt here rather than taken from the adapter, so the presenter sees the
    // enabled state for the current connection.
    connectionContract.validate(currentLobType, selectedItem, buildPlanItems, tocSelectionAdapter.getSelectedItem(), this.handlerCallback);
  }

  /**
   * Shows a dialog only when the details carry a non-blank amount; with a blank amount nothing is
   * shown. A non-blank error message takes priority, and its dialog's second action sends the user
   * home.
   */
  public final void showReconnectionAlert(ReconnectionDetails reconnectionDetails2) {
    Intrinsics.checkNotNullParameter(reconnectionDetails2, "reconnectionResult");
    if (StringUtils2.isNotBlankString(reconnectionDetails2.getAmount())) {
      if (StringUtils2.isNotBlankString(reconnectionDetails2.getErrorMessage())) {
        StringUtils2
            .showDialog(getActivity(), reconnectionDetails2.getErrorMessage(),
                view -> ignoreClick(view),
                view -> onExitClicked(this, view));
        return;
      }
      // Example: an amount of "500" with a blank error message produces "Outstanding pending from
      // previous operator is <rs> 500. ...", and the dialog's second action goes back.
      Context context = getActivity();
      Intrinsics.checkNotNull(context);
      String string = context.getResources().getString(R.string.rs);
      String amount = reconnectionDetails2.getAmount();
      Intrinsics.checkNotNull(amount);
      StringUtils2.showDialog(getActivity(),
          "Outstanding pending from previous operator is " + string + " " + amount + ". Please Verify the payment receipt before proceeding",
          view -> ignoreClickAlt(view),
          view -> goBack(this, view));
    }
  }

  public void _$_clearFindViewByIdCache() {
    this.cachedViews.clear();
  }

  /**
   * Returns the cached view for the id, or looks it up in the fragment's root view and caches it.
   * Returns null, caching nothing, while there is no root view or when the id is not in the
   * layout.
   */
  public View _$_findCachedViewById(int i) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      if (view != null) {
        map.put(Integer.valueOf(i), view);
      } else {
        return null;
      }
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache here stops views from the destroyed hierarchy from being returned after
    // the view is recreated.
    _$_clearFindViewByIdCache();
  }

  public final void setListener(ChildFragmentListener childFragmentListener) {
    this.listener = childFragmentListener;
  }

  /**
   * Both constructors only create an empty instance; the one taking the marker exists so the
   * static Companion field can be created from outside the private constructor.
   */
  public static final class ReconnectionPlanCompanion {
    private ReconnectionPlanCompanion() {
    }

    public ReconnectionPlanCompanion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
