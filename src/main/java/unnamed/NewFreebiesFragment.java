/*
 * Screen where the user picks free packs for the selected bill plan. onCreate reads the connection
 * type from the session and the plan from the arguments. onViewCreated finds the list, wires the
 * buttons and requests freebies for retail or COIP connections, with this fragment as the request
 * callback. A successful response fills a reversed RecyclerView through FreebiesButterflyAdapter,
 * and Next passes the chosen pack counts to the navigator only when their total equals the plan's
 * freebie count. The navigator has to be set through setListener before a button is pressed, and
 * it is cleared on detach.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.MyplanFreebiesResponse;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewFreebiesFragment extends Fragment implements View.OnClickListener, ChildPlanFragmentListener2 {
   private RecyclerView freebiesRecyclerView;
   private RequestResultListener navigator;
   private FreebiesButterflyAdapter adapter;
   private MyPlanBean selectedPlan;
   private View rootView;
   private String connectionType;
   /**
    * Chosen count per freebie; it is seeded from the "selectedpacks" argument and replaced with
    * the adapter's counts when Next succeeds.
    */
   private Map<MyPlanFreebieBean, Integer> selectedPacks;
   private final String tag = "NewFreebiesFrag";
   /**
    * Passed to every DebugLog call in this class to turn its logging on or off.
    */
   private boolean loggingEnabled = true;
   /**
    * Last total read from the adapter, compared with the plan's freebie count to decide whether
    * Next may proceed.
    */
   private int selectedCount = 0;
   private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
         // Notifies the navigator with neither a view nor a bundle.
         NewFreebiesFragment.this.navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, (View)null, (Bundle)null);
      }
   };

   private void getReferences() {
      this.freebiesRecyclerView = (RecyclerView)this.findView(R.id.rv_freebies);
   }

   /**
    * The first call builds the adapter. Later calls reuse it, swap in the new list and clear the
    * current selection, so a refetch does not carry over picks from the old list.
    */
   private void populateFreebies(List<MyPlanFreebieBean> freebies) {
      try {
         if (this.freebiesRecyclerView.getAdapter() == null) {
            // Falls back to the arguments only when nothing has been chosen in this instance, so
            // counts kept from an earlier Next are not overwritten.
            if (this.selectedPacks == null || this.selectedPacks.size() == 0) {
               this.selectedPacks = (Map)this.getArguments().getSerializable("selectedpacks");
            }

            this.adapter = new FreebiesButterflyAdapter(this.getActivity(), freebies, this.selectedPlan, this.selectedPacks, (TextView)this.rootView.findViewById(R.id.tv_total_freebies));
            // Vertical orientation with reverseLayout set to true, so the list is laid out
            // starting from the bottom.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), 1, true);
            this.freebiesRecyclerView.setLayoutManager(layoutManager);
            this.freebiesRecyclerView.setAdapter(this.adapter);
         } else {
            ((FreebiesButterflyAdapter)this.freebiesRecyclerView.getAdapter()).setFreebies(freebies);
            ((FreebiesButterflyAdapter)this.freebiesRecyclerView.getAdapter()).deselect();
         }
      } catch (Exception e) {
         // Any failure while building the list is only logged and is not shown to the user.
         DebugLog.logError("eCaf", "NewFreebiesFrag >> getAllPacks >> Exception: " + e, this.loggingEnabled, e);
      }

   }

   /**
    * Three outcomes. A null response shows "Invalid Response From Server.", and a response that
    * fails validation shows the server's error description in an alert. A valid response shows the
    * list when it has items, or "No Freebies found." when the list is null or empty.
    */
   private void handleFreebiesResponse(MyplanFreebiesResponse response) {
      if (!UiUtils.isNull(response)) {
         if (ResponseChecker.isValidResponse(response)) {
            if (response != null && response.getSuccessResponse() != null && response.getSuccessResponse().size() != 0) {
               // 0 is View.VISIBLE; the main layout is revealed only once there are freebies to
               // show.
               this.findView(R.id.rl_freebies_main).setVisibility(0);
               this.populateFreebies(response.getSuccessResponse());
            } else {
               DialogUtils.showMessage(this.getActivity(), "No Freebies found.");
            }
         } else {
            String description = response.getErrorResponse().getDescription();
            UiUtils.showAlertDialog(this.getActivity(), description, null);
         }
      } else {
         DialogUtils.showMessage(this.getActivity(), "Invalid Response From Server.");
      }

   }

   private void requestFreebies(String planCode, String planType, String extra, String custClass, String custType) throws JSONException {
      // The progress dialog opens before the request is sent, and the result comes back to this
      // fragment through onRequestSuccess or onRequestFailure.
      ProgressDialogUtils.showProgressDialog(this.getActivity());
      (new PlanRequestService(this.getActivity())).requestFreebies(RequestConfig.FREEBIES, this, planCode, planType, extra, custClass, custType, this.getActivity());
   }

   private void fetchFreebiesForConnection() throws JSONException {
      // Retail and COIP connections map to the plan type strings "retail" and "COIP"; any other
      // connection type sends no request, so no list is built.
      if (PlanTypeUtils.isRetailConnection(this.connectionType)) {
         this.requestFreebies(this.selectedPlan.getPlanCode(), "retail", "", this.selectedPlan.getCustClass(), this.selectedPlan.getCustType());
      } else if (PlanTypeUtils.isCoipConnection(this.connectionType)) {
         this.requestFreebies(this.selectedPlan.getPlanCode(), "COIP", "", this.selectedPlan.getCustClass(), this.selectedPlan.getCustType());
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_new_my_plan_freebies_butterfly, container, false);
      return this.rootView;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      try {
         // Order matters: the RecyclerView must be looked up before setDefaultViews reads its
         // adapter, and the buttons must be wired before the response can arrive.
         this.getReferences();
         this.setDefaultViews();
         this.setListeners();
         this.fetchFreebiesForConnection();
      } catch (Exception e) {
         DebugLog.logError("eCaf", "NewFreebiesFrag >> onViewCreated >> Exception: " + e, this.loggingEnabled, e);
      }

   }

   private void setDefaultViews() {
      // Acts only when an adapter is already attached; with no adapter, the button container keeps
      // whatever visibility it already has.
      if (this.freebiesRecyclerView.getAdapter() != null) {
         this.selectedCount = this.adapter.getTotalSelected();
         // For example, a plan with 3 freebies and 3 selected shows the button container, while 2
         // selected hides it.
         if (this.selectedCount == this.selectedPlan.getNoOfFreebies()) {
            this.setNextButtonVisible(true);
         } else {
            this.setNextButtonVisible(false);
         }
      }

   }

   private void setListeners() {
      this.findView(R.id.btn_next).setOnClickListener(this);
      this.findView(R.id.btn_back).setOnClickListener(this);
   }

   private View findView(int id) {
      return this.rootView.findViewById(id);
   }

   public void setNextButtonVisible(boolean visible) {
      // 0 and 8 are View.VISIBLE and View.GONE, so a hidden container also takes up no space.
      if (visible) {
         this.findView(R.id.ll_btn_container).setVisibility(0);
      } else {
         this.findView(R.id.ll_btn_container).setVisibility(8);
      }

   }

   @Override
   public void onRequestSuccess(RequestConfig config, Object response) {
      switch(config) {
      case FREEBIES:
         try {
            // Only the FREEBIES request is handled; a failed cast or handling error closes the
            // progress dialog and shows a generic retry message.
            this.handleFreebiesResponse((MyplanFreebiesResponse)response);
         } catch (Exception e) {
            ProgressDialogUtils.dismissProgressDialog(this.getActivity());
            DialogUtils.showMessage(this.getActivity(), "We are unable to serve your request. Please try again.");
         }
      default:
      }
   }

   @Override
   public void onRequestFailure(RequestConfig config, String code, String message) {
   }

   /**
    * Both onClick and the dialog listener call methods on the navigator, so it has to be set
    * before either can fire.
    */
   public void setListener(RequestResultListener navigator) {
      this.navigator = navigator;
   }

   @Override
   public void onClick(View view) {
      try {
         // The keyboard is hidden before either button is handled.
         AppUtils.hideKeyboard(this.getActivity());
         int id = view.getId();
         if (id == R.id.btn_next) {
            // Next does nothing until the list has an adapter.
            if (this.freebiesRecyclerView.getAdapter() != null) {
               this.selectedCount = this.adapter.getTotalSelected();
               // The count must match exactly: with a plan of 2 freebies and 1 selected, the toast
               // reads "please select 2 packs" and the user stays on this screen.
               if (this.selectedCount == this.selectedPlan.getNoOfFreebies()) {
                  this.selectedPacks = this.adapter.getSelectedCounts();
                  Bundle bundle = new Bundle();
                  // The cast needs a HashMap at runtime; any other Map type throws here, is caught
                  // and logged below, and no navigation happens.
                  bundle.putSerializable("selectedpacks", (HashMap)this.selectedPacks);
                  this.navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, view, bundle);
               } else {
                  AppUtils.showToast(this.getActivity(), "please select " + this.selectedPlan.getNoOfFreebies() + " packs", 3, 0);
               }
            }
         } else if (R.id.btn_back == id) {
            this.navigator.onChildFragmentInteraction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, view, (Bundle)null);
         }
      } catch (Exception e) {
         DebugLog.logError("eCaf", "NewFreebiesFrag >> onClick >> Exception: " + e, this.loggingEnabled, e);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The connection type is read once here, and fetchFreebiesForConnection uses it to decide
      // which plan type is requested.
      this.connectionType = UserSession.getInstance().getPlanType();
      DebugLog.log("eCaf", "NewFreebiesFrag >> onCreate >>\nConnectionType: " + this.connectionType, this.loggingEnabled);
      // Needs a "selectedbillplan" argument, because later code reads the plan's code, custClass,
      // custType and freebie count from it.
      this.selectedPlan = (MyPlanBean)this.getArguments().getSerializable("selectedbillplan");
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Drops the reference to the host once the fragment is detached.
      this.navigator = null;
   }
}
