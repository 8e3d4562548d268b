/*
 * Shows one number's details (MSISDN, SIM, IMSI, bill plan and activation type) on a summary
 * screen with a close button that goes back. setMsisdnDetails must run before the view is created,
 * because afterViewCreated reads those details straight away. Views are looked up through a map
 * cache that fills on first use and is emptied in onDestroyView, so after the view is recreated,
 * lookups find the new views.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.cocp.data.model.GlobalState;
import com.zalmevex.cocp.data.model.MsisdnDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NumberSummaryFragment extends BaseFragment3 {


  @Nullable
  private CustomerInfoCocpViewModel baseViewModel;

  @NotNull
  private ArrayList<ObservableLiveData<GlobalState>> globalStateLiveDatum = new ArrayList<>();

  private MsisdnDetails msisdnDetails;

  public Map<Integer, View> viewCache;

  public NumberSummaryFragment() {
    viewCache = new LinkedHashMap<>();
  }

  @Override
  public void afterViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.g(view, "view");
    FragmentActivity activity = getActivity();
    // The view model comes from a ViewModelProvider scoped to the activity, so fragments of the
    // same activity share one instance. The fragment then registers itself with it under the key
    // CartListDetailSummaryCOCP.
    CustomerInfoCocpViewModel viewModel = activity != null ? new androidx.lifecycle.ViewModelProvider(activity, getViewModelFactory())
        .get(CustomerInfoCocpViewModel.class) : null;
    Intrinsics.e(viewModel);
    baseViewModel = viewModel;
    viewModel.putFragment(this, "CartListDetailSummaryCOCP");
    Intrinsics.e(msisdnDetails);
    ((TextView) _$_findCachedViewById(ViewIds.txt_msisdn)).setText(
        msisdnDetails.getMsisdn());
    Intrinsics.e(msisdnDetails);
    ((TextView) _$_findCachedViewById(ViewIds.tv_sim_number_val)).setText(
        msisdnDetails.getSimNumber());
    Intrinsics.e(msisdnDetails);
    ((TextView) _$_findCachedViewById(ViewIds.tv_imsi_number_val)).setText(
        msisdnDetails.getImsiNumber());
    Intrinsics.e(msisdnDetails);
    ((TextView) _$_findCachedViewById(ViewIds.tv_bill_plan_name_val)).setText(
        msisdnDetails.getBillPlanName());
    Intrinsics.e(msisdnDetails);
    ((TextView) _$_findCachedViewById(ViewIds.tv_type_of_activation_val)).setText(
        msisdnDetails.getNewServicesOpted());

    ((ImageView) _$_findCachedViewById(ViewIds.cross)).setOnClickListener((v) -> {
      goBack(NumberSummaryFragment.this, v);
    });
  }

  /**
   * Going back is left to the host activity's onBackPressed, so the activity decides what that
   * does.
   */
  private static final void goBack(NumberSummaryFragment fragment, View view) {
    Intrinsics.g(fragment, "this$0");
    ComponentActivity activity = fragment.getActivity();
    Intrinsics.e(activity);
    activity.onBackPressed();
  }


  public final void setMsisdnDetails(MsisdnDetails msisdnDetails) {
    this.msisdnDetails = msisdnDetails;
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    this.viewCache.clear();
  }

  /**
   * A hit returns the stored view. On a miss, the current root view is searched and only a view
   * that is found gets stored. With no root view or no match the result is null and nothing is
   * cached, so the next call searches again.
   */
  public View _$_findCachedViewById(int id) {
    Map<Integer, View> cache = this.viewCache;
    View cachedView = cache.get(id);
    if (cachedView == null) {
      View rootView = getView();
      if (rootView != null) {
        cachedView = rootView.findViewById(id);
        if (cachedView != null) {
          cache.put(id, cachedView);
          return cachedView;
        }
      }
      cachedView = null;
    }

    return cachedView;
  }

  @Override
  public int getFragLayoutId() {
    return LayoutIds.number_summary_fragment;
  }

  @NotNull
  @Override
  public ArrayList<ObservableLiveData<GlobalState>> getGlobalStateLiveDatum() {
    return this.globalStateLiveDatum;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

}
