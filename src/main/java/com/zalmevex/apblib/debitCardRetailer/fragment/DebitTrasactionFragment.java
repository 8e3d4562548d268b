/*
 * Shows a paged list of rows with amount, card proxy number, order id, customer name, date and
 * status, and opens a detail screen for the tapped row. initMyOrderRecyclerView builds the
 * RecyclerView and requests page 0 by submitting a TrasactionHistoryTask with currentPage and
 * pageSize, and a PaginationListener asks for further pages on scroll. Responses arrive as
 * OrderResponseDetail events on the Otto bus, which the fragment joins in onCreate and leaves in
 * onDestroy, and mOrderDetail turns each page into PostItem rows. currentPage, isLastPage and
 * isLoading are shared by the scroll listener and mOrderDetail, which resets or rolls them back
 * when a response is not a success.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.debitCardRetailer.adapter.OnItemClickListener;
import com.zalmevex.apblib.debitCardRetailer.adapter.PaginationListener;
import com.zalmevex.apblib.debitCardRetailer.adapter.TransactionAdapterPagination;
import com.zalmevex.apblib.debitCardRetailer.dto.Order.Datum;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderResponseDetail;
import com.zalmevex.apblib.debitCardRetailer.dto.PostItem;
import com.zalmevex.apblib.debitCardRetailer.task.TrasactionHistoryTask;
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
public class DebitTrasactionFragment extends Fragment implements OnItemClickListener {

    private View mView;
    private RecyclerView recyclerView;
    private TextView tv_dialog;
    private TransactionAdapterPagination adapter;
    /**
     * Rows of the most recently received page; mOrderDetail replaces this list on each successful
     * response, and loadMoreItems checks it before asking for more.
     */
    private ArrayList<PostItem> items;
    /**
     * Assigned only once, to the first list passed to the adapter; onClick indexes into it.
     */
    private ArrayList<PostItem> allItems;

    /**
     * Zero-based page index sent with each request; it rises by one per scroll load and is stepped
     * back when that load cannot be sent or fails.
     */
    private int currentPage = 0;
    private boolean isLastPage = false;
    /**
     * Rows asked for per request; a page with fewer rows, for example 7 of 10, marks the end of
     * the list.
     */
    private int pageSize = 10;
    /**
     * True from a scroll-triggered request until its response is handled; the listener's isLoading
     * override returns it, which holds back further page requests meanwhile.
     */
    private boolean isLoading = false;
    private int itemCount = 0;
    private boolean errorToastShown = false;
    /**
     * Limits the status-1 description toast to one showing per fragment instance; nothing in this
     * class clears it.
     */
    private boolean statusOneToastShown =false;

    /**
     * The loading dialog opened here is closed by mOrderDetail or by the offline path in
     * loadMoreItems.
     */
    private void PostMPinData() {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new TrasactionHistoryTask(currentPage, pageSize));
    }

    private void initMyOrderRecyclerView() {
        items = new ArrayList<>();
        // allItems is bound to the same list object that is passed to the adapter below.
        allItems = items;
        recyclerView = mView.findViewById(R.id.recyclerView);
        tv_dialog = mView.findViewById(R.id.tv_dialog);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdapterPagination(getContext(), items, null);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        // The first page is requested only when online; otherwise a toast is shown and no request
        // is sent here.
        if(DebitCardOtpFragment.isConnectedToInternet()) {
            PostMPinData(); // Load first page
        }else{
            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
        }
        recyclerView.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // items holds the last page received, so before any page arrives, or after an
                // empty one, no scroll load starts; isLastPage also stops it.
                if (!items.isEmpty() && !isLastPage) {
                    isLoading = true;
                    currentPage += 1;
                    if(DebitCardOtpFragment.isConnectedToInternet()) {
                        PostMPinData(); // Load next page
                    }else{
                        // Offline, the increment is undone, e.g. currentPage goes from 1 back to
                        // 0, so the same page is asked for on the next scroll.
                        currentPage -= 1;
                        isLoading = false;
                        DialogUtil.dismissLoadingDialog();
                        Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Meta status 0 with data is a page to show, status 1 carries a server message, and any other
     * response, including a null DTO or meta, is handled as a failure.
     */
    @Subscribe
    public void mOrderDetail(OrderResponseDetail response) {

        if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null &&
                response.getResponseDTO().getMeta().getStatus() == 0 && response.getResponseDTO().getData() != null) {
            // A fresh list per response, so addItems gets only this page's rows and loadMoreItems
            // later checks this page.
            items = new ArrayList<>();
            // Rows are built after 1500 ms through a Handler on the current thread's Looper; the
            // loading dialog stays up until then.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    if (response.getResponseDTO().getData() != null) {
                        for (int j = 0; j < response.getResponseDTO().getData().size(); j++) {

                            String amount = ((Datum) response.getResponseDTO().getData().get(j)).getAmount().toString();
                            String CardProxyNo = ((Datum) response.getResponseDTO().getData().get(j)).getCardProxyNumber().toString();
                            String orderId = ((Datum) response.getResponseDTO().getData().get(j)).getOrderId().toString();
                            String CustomerName = ((Datum) response.getResponseDTO().getData().get(j)).getCustomerName().toString();
                            String isoDate = ((Datum) response.getResponseDTO().getData().get(j)).getPaymentReqDate().toString();
                            String status = ((Datum) response.getResponseDTO().getData().get(j)).getTransactionStatus().toString();

                            PostItem postItem = new PostItem();
                            postItem.setAmount(amount);
                            postItem.setCardProxyNumber(CardProxyNo);
                            postItem.setOrderId(orderId);
                            postItem.setCustomerName(CustomerName);
                            // The raw date string is passed on unchanged; OrderDebitDetailFragment
                            // later parses it as an ISO date-time.
                            postItem.setPaymentReqDate(isoDate);
                            postItem.setTransactionStatus(status);

                            // TIMEOUT in any letter case is stored as FAILED, overriding the value
                            // just set, so the detail screen colours it red.
                            if (status.equalsIgnoreCase("TIMEOUT")){
                                postItem.setTransactionStatus("FAILED");
                            } else {
                                postItem.setTransactionStatus(status);
                            }

                            items.add(postItem);
                        }
                        // After the first page, the loading row left by the previous page is
                        // removed before the new rows are appended.
                        if (currentPage != 0)
                            adapter.removeLoading();

                        adapter.addItems(items);
                        // check weather is last page or not
                        // The loading row is added for every page and removed again below. The
                        // row count is compared with pageSize, so a shorter page sets isLastPage.
                        adapter.addLoading();
                        if (items.size() < pageSize) {
                            isLastPage = true;
                        }
                        isLoading = false;
                        DialogUtil.dismissLoadingDialog();
                        // An empty page already set isLastPage, since 0 is below pageSize; error
                        // code "0" also removes the loading row and toasts through
                        // APBLibApp.activity, while other codes leave it and use
                        // APBLibApp.context.
                        if (items.isEmpty()) {
                            if (response.getErrorCode().equalsIgnoreCase("0")) {
                                adapter.removeLoading();
                                Activity activityContext = APBLibApp.activity;
                                if (activityContext != null) {
                                    Toast.makeText(activityContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Context context = APBLibApp.context;
                                if (context != null) {
                                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (response.getResponseDTO().getData() != null) {
                                adapter.removeLoading();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                tv_dialog.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                DialogUtil.dismissLoadingDialog();
                            }

                        }
                    }
                }
            }, 1500);
        } else if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null && response.getResponseDTO().getMeta().getStatus()==1) {
            // Status 1 closes the dialog and, when APBLibApp.context is set, resets paging to page
            // 0 with isLastPage cleared, without sending a new request.
            DialogUtil.dismissLoadingDialog();
            isLoading = false;
            Context context = APBLibApp.context;
            if (context != null) {
                currentPage = 0;
                isLastPage = false;
                if (!statusOneToastShown && context != null) {
                    statusOneToastShown = true;
                    String description = response.getResponseDTO().getMeta().getDescription();
                    Toast.makeText(APBLibApp.context, description, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Only a scroll load has isLoading set, so a failed page 2 steps back to 1 and the
            // next scroll retries page 2, while a failed first page keeps 0.
            if (isLoading) currentPage -= 1;
            isLoading = false;
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(APBLibApp.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the row's six fields to OrderDebitDetailFragment under the keys its onCreate reads,
     * then shows it in frag_container on a new back-stack entry.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view, int position) {
        adapter.notifyDataSetChanged();
        // position is looked up in allItems, the list the adapter shows.
        PostItem selectedItem = allItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("amount", selectedItem.getAmount());
        bundle.putString("CardProxyNo", selectedItem.getCardProxyNumber());
        bundle.putString("orderId", selectedItem.getOrderId());
        bundle.putString("customerName", selectedItem.getCustomerName());
        bundle.putString("transactionTimeStamp", selectedItem.getPaymentReqDate());
        bundle.putString("status", selectedItem.getTransactionStatus());
        Fragment fragment = new OrderDebitDetailFragment();
        fragment.setArguments(bundle);
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so only the entry added next
        // remains.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragment).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; Otto calls mOrderDetail only while this object
        // is registered.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_trasaction_debit, container, false);
        // Offline, the list, adapter and scroll listener are not set up and no page is requested.
        if (DebitCardOtpFragment.isConnectedToInternet()) {
            initMyOrderRecyclerView();
        }else if (getActivity() != null) {
            Toast.makeText(requireContext(), getString(R.string.please_fix_internet_connection), Toast.LENGTH_LONG).show();
        }
        return mView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
