/*
 * Presents the homes order and plan screens. selectPlan and fetchOrder show a progress dialog and
 * start a request with this presenter as listener; one of the two web service callbacks later
 * dismisses the dialog and reports to the view. Order responses pass their sub-orders, sorted by
 * lob, to onOrderLoaded, or show an error. Plan responses become a SelectedMyPlanBean for
 * navigateToPlan, or null when there is no plan. The view given at construction is the only state
 * held.
 */
package unnamed;

import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.Status;
import com.android.postpaid_jk.homes.model.HomesOrderDetails;
import com.android.postpaid_jk.homes.model.HomesOrderResponse;
import com.android.postpaid_jk.homes.model.HomesPlanResponse;
import com.android.postpaid_jk.homes.model.PlanBean;
import com.android.postpaid_jk.homes.model.SubOrderList;
import com.android.postpaid_jk.network.RequestConfig;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MyPlanPresenter implements PlanContract, WebServiceListener2
{
    private final PlanContract.PlanView view;

public MyPlanPresenter(PlanContract.PlanView view)
{
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
}

/**
 * Compares sub-orders by lob ignoring case, so "broadband" sorts before "DTH". A null lob on the
 * first item gives 0, ranking it equal to anything; a null lob on the second item, or a null
 * second item, is compared as "".
 */
private static final int compareByLob(SubOrderList subOrderList, SubOrderList subOrderList1)
{
    int result = 0;
    String firstLob = subOrderList.getLob();
    String secondLob;
    if(firstLob != null)
    {
        if(subOrderList1 != null)
            secondLob = subOrderList1.getLob();
        else
            secondLob = null;
        if(secondLob == null)
            secondLob = "";
        result = StringsKt.compareTo(firstLob, secondLob, true);
    }
    return result;
}

@Override
public void selectPlan(String planId, String planName)
{
    Intrinsics.checkNotNullParameter(planId, "planId");
    Intrinsics.checkNotNullParameter(planName, "planName");
    // A JSONException while building the request is rethrown unchecked after the dialog is already
    // on screen.
    ProgressDialogUtils.showProgressDialog(view.getActivity());
    try {
        (new EcafApiClient2(this.view.getActivity())).requestHomesPlan(RequestConfig.HOMES_FETCH_PLAN, this, planId, planName);
    } catch (org.json.JSONException e) {
        throw new RuntimeException(e);
    }
}

    @Override
    public void fetchOrder(String orderId)
    {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        ProgressDialogUtils.showProgressDialog(view.getActivity());
        try {
            (new EcafApiClient2(this.view.getActivity())).requestHomesOrder(RequestConfig.HOMES_FETCH_ORDER, this, orderId);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Falls back to a generic message when none is supplied. Plan failures also call
 * navigateToPlan(null), the same signal a plan response without content gives.
 */
@Override
public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage)
{
    ProgressDialogUtils.dismissProgressDialog(view.getActivity());
    PlanContract.PlanView planView = this.view;
    if(errorMessage == null)
        errorMessage = "Something went wrong! Please try again later";
    planView.showError(errorMessage);
    if(RequestConfig.HOMES_FETCH_PLAN == requestConfig)
        this.view.navigateToPlan(null);
}


@Override
public void onWebServiceSuccess(RequestConfig requestConfig, Object obj)
{
    // Dismissed first for every response, including a requestConfig that matches neither branch
    // below.
    ProgressDialogUtils.dismissProgressDialog(view.getActivity());
    String errorMessage = null;
    HomesOrderDetails homesOrderDetails = null;
    List sortedSubOrders;
    if(requestConfig == RequestConfig.HOMES_FETCH_ORDER)
    {
        HomesOrderResponse homesorderresponse = (HomesOrderResponse)obj;
        String statusCode;
        if(homesorderresponse != null)
        {
            Status status4 = homesorderresponse.getStatus();
            if(status4 != null)
                statusCode = status4.getCode();
            else
                statusCode = null;
        } else
        {
            statusCode = null;
        }
        // Only the status code string "200" counts as success. A 200 whose result is null calls
        // neither onOrderLoaded nor showError.
        if(Intrinsics.areEqual(statusCode, "200"))
        {
            // statusCode can only be "200" when homesorderresponse and its status are non-null, so
            // this call needs no null check.
            homesOrderDetails = homesorderresponse.getResult();
            if(homesOrderDetails != null)
            {
                List subOrders = homesOrderDetails.getSubOrderList();
                if(subOrders != null)
                {
                    // sortedWith returns a new list, which then replaces the sub-order list on the
                    // details object.
                    sortedSubOrders = CollectionsKt.sortedWith(subOrders,
                            (Comparator<SubOrderList>) (first, second) -> compareByLob(first, second));
                } else
                {
                    sortedSubOrders = null;
                }
                homesOrderDetails.setSubOrderList(sortedSubOrders);
                view.onOrderLoaded(homesOrderDetails);
            }
        } else
        {
            if(homesorderresponse != null)
            {
                Status status = homesorderresponse.getStatus();
                if(status != null)
                    errorMessage = status.getMessage();
            }
            // Falls back to the same default text as onWebServiceFailed when the status or its
            // message is missing.
            view.showError(errorMessage == null ? "Something went wrong! Please try again later" : errorMessage);
        }
    } else
    if(requestConfig == RequestConfig.HOMES_FETCH_PLAN)
    {
        HomesPlanResponse planresponse = (HomesPlanResponse)obj;
        PlanBean successResponse;
        List<MyPlanFreebieBean> freebies;
        // A plan counts as present only when both the response and its success response are
        // non-null; otherwise the view gets null.
        if((planresponse != null ? planresponse.getSuccessResponse() : null) != null)
        {
            PlanBean planBean;
            if(planresponse != null)
            {
                planBean = planresponse.getSuccessResponse();
            } else
            {
                planBean = null;
            }
            if(planBean != null)
            {
                successResponse = planBean;
                freebies = planBean.getFreebies();
            } else
            {
                successResponse = planBean;
                freebies = null;
            }
            List<MyPlanBoosterBean> planResponse2;
            if(successResponse != null)
                planResponse2 = successResponse.getBoosters();
            else
                planResponse2 = null;
            // Both maps are HashMaps keyed by bean, so beans that are equal under equals collapse
            // into one entry, and the later one wins.
            Map<MyPlanBoosterBean, Boolean> boosterMap = new HashMap();
            Map<MyPlanFreebieBean, Integer> freebieMap = new HashMap();
            if(freebies != null)
            {
                Iterator<MyPlanFreebieBean> iterator = freebies.iterator();
                while(iterator.hasNext())
                {
                    MyPlanFreebieBean myPlanFreebieBean = iterator.next();
                    // Each freebie starts at its own selected count.
                    freebieMap.put(myPlanFreebieBean, Integer.valueOf(myPlanFreebieBean.getSelectedCount()));
                }
            }
            if(planResponse2 != null)
            {
                Iterator<MyPlanBoosterBean> iterator = planResponse2.iterator();
                while(iterator.hasNext())
                {
                    MyPlanBoosterBean boosterBean = iterator.next();
                    // Every booster starts unselected.
                    boosterMap.put(boosterBean, Boolean.FALSE);
                }
            }
            // The bill plan, freebie counts and booster flags travel to the view together in one
            // SelectedMyPlanBean.
            SelectedMyPlanBean mPlanBean = new SelectedMyPlanBean(successResponse != null ? successResponse.getBillPlan() : null, freebieMap, boosterMap);
            view.navigateToPlan(mPlanBean);
        } else
        {
            view.navigateToPlan(null);
        }
    }
}

}
