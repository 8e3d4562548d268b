/*
 * Groups commission summaries by payment date and shows one row per date, with totals and a
 * collapsible list of per-category lines. The constructor builds the grouping and registers the
 * adapter on the event bus. Tapping a category line calls makeFetchDetailCall, which saves the
 * date and category description in fields and submits a CommissionDetailTask. The matching
 * CommissionDetailEvent comes back to commissionDetailFetched, which reads those fields to open
 * CommissionDetailListDialog. The owner must call unregisterBus when the adapter is no longer
 * used.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dialog.CommissionDetailListDialog;
import com.garnerex.retailer.feature.myinfo.dto.Commission;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.CommissionDetailEvent;
import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;
import com.garnerex.retailer.feature.myinfo.task.CommissionDetailTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.otto.Subscribe;

public class CommissionListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Distinct payment dates in first-seen order. Index i here is row position i, and listHashMap
     * maps each date to its commissions. Each new date is added to both, so listHashMap.size()
     * equals dates.size().
     */
    private ArrayList<String> dates;
    private HashMap<String, ArrayList<Commission>> listHashMap;
    /**
     * Written by makeFetchDetailCall and read by commissionDetailFetched. They hold only the most
     * recent tap's date and description, and that is what the dialog title uses.
     */
    private String commissionDetailCat;
    private String commissionDetailDate;


    /**
     * Example of the grouping: inputs dated A, B, A give dates [A, B], with A mapped to its two
     * commissions in input order and B to one.
     */
    public CommissionListAdapter(Context context, ArrayList<Commission> commissions) {
        mContext = context;
        BusProvider.getInstance().register(this);
        listHashMap = new HashMap<>();
        dates = new ArrayList<>();
        for (int i = 0; i < commissions.size(); i++) {
            if (listHashMap.containsKey(commissions.get(i).getPAYMENT_DATE())) {
                ArrayList<Commission> txns = listHashMap.get(commissions.get(i).getPAYMENT_DATE());
                txns.add(commissions.get(i));
                listHashMap.put(commissions.get(i).getPAYMENT_DATE(), txns);
            } else {
                ArrayList<Commission> txns = new ArrayList<>();
                txns.add(commissions.get(i));
                dates.add(commissions.get(i).getPAYMENT_DATE());
                listHashMap.put(commissions.get(i).getPAYMENT_DATE(), txns);
            }
        }
    }

    /**
     * The category code goes into the request, while the description is kept only to label the
     * result dialog. The loading dialog shown here is dismissed in commissionDetailFetched.
     */
    private void makeFetchDetailCall(final String date, String txnCat, String categoryDescription) {
        commissionDetailDate = date;
        commissionDetailCat = categoryDescription;
        CommissionDetailRequestDTO requestDTO = new CommissionDetailRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setDate(date);
        requestDTO.setTranCategory(txnCat);
        requestDTO.setLangId("001");
        DialogUtil.showLoadingDialog(mContext);
        ThreadUtils.getSingleThreadedExecutor().submit(
                new CommissionDetailTask(requestDTO));
    }

    /**
     * Dismisses the loading dialog first. A successful response with a non-null DTO opens the
     * detail dialog only when the transaction list is non-empty, and an empty or null list closes
     * quietly. An unsuccessful response, or one with a null DTO, shows the toast.
     */
    @Subscribe
    public void commissionDetailFetched(CommissionDetailEvent commissionDetailEvent) {
        DialogUtil.dismissLoadingDialog();
        CommissionDetailResponse commissionDetailResponse =
                commissionDetailEvent.getResponse();
        if(commissionDetailResponse.isSuccessful()&&
                commissionDetailResponse.getResponseDTO() != null) {
            CommissionDetailResponseDTO respnseDTO =
                    commissionDetailResponse.getResponseDTO();
            if(respnseDTO.getTxnList() != null && respnseDTO.getTxnList().size() != 0) {
                new CommissionDetailListDialog(mContext,respnseDTO.getTxnList(),
                        commissionDetailDate,
                        commissionDetailCat).show();
            }
        }
        else {
            Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rows are recycled, so each call rebuilds this date's category lines and totals from scratch
     * instead of trusting what the reused row already shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_commission,
                    parent, false);

            holder = new ViewHolder();
            holder.tvDate = convertView.findViewById(R.id.tvDate);
            holder.tvTotalTransactionValue = (TypefaceTextView) convertView
                    .findViewById(R.id.tvTotalTransactionValue);
            holder.tvTotalTransaction = (TypefaceTextView) convertView
                    .findViewById(R.id.tvTotalTransaction);
            holder.tvTotalCommission = (TypefaceTextView) convertView
                    .findViewById(R.id.tvTotalCommission);
            holder.ivShowDetail = (ImageView) convertView
                    .findViewById(R.id.ivShowDetail);
            holder.llDetail = (LinearLayout) convertView
                    .findViewById(R.id.llDetail);
            holder.llChildContainer = (LinearLayout)convertView.
                    findViewById(R.id.llChildContainer);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        ArrayList<Commission> commissionList = listHashMap.get(dates.get(position));
        holder.tvDate.setText(dates.get(position));
        // Without clearing, a reused row would keep the previous date's category lines beneath the
        // new ones.
        holder.llChildContainer.removeAllViews();

        // Totals are local to each bind. Counts are summed as long and amounts as BigDecimal, so
        // no floating-point rounding occurs.
        long totalTxns = 0;
        BigDecimal totalCommission = BigDecimal.ZERO;
        BigDecimal totalValue = BigDecimal.ZERO;

        for(int i = 0; i < commissionList.size(); i++) {
            // Each category line is inflated fresh on every bind rather than reused.
            View view = View.inflate(mContext,R.layout.item_sub_commission,null);
            TypefaceTextView tvTitle = view.findViewById(R.id.tvTitle);
            TypefaceTextView tvTxn = view.findViewById(R.id.tvTxn);
            TypefaceTextView tvValue = view.findViewById(R.id.tvValue);
            TypefaceTextView tvComm = view.findViewById(R.id.tvCommission);
            tvTitle.setText(commissionList.get(i).getCATEGORY_DESCRIPTION());
            tvTxn.setText(commissionList.get(i).getTRAN_COUNT());
            tvValue.setText("\u20B9" + commissionList.get(i).getTOTAL_ORIG_TRANA_AMT());
            tvComm.setText("\u20B9" + commissionList.get(i).getTOTAL_ACTOR_COMMISSION());
            holder.llChildContainer.addView(view);

            // Every amount and count must be numeric text. Amounts are summed exactly as decimals
            // and shown in plain notation, for example "10.5" + "2.25" shown as ₹12.75.
            totalCommission = totalCommission.add(new BigDecimal(commissionList.get(i).getTOTAL_ACTOR_COMMISSION().trim()));
            // Example: categories with counts "3" and "4" give a row total of 7.
            totalTxns += Long.parseLong(commissionList.get(i).getTRAN_COUNT());
            totalValue = totalValue.add(new BigDecimal(commissionList.get(i).getTOTAL_ORIG_TRANA_AMT().trim()));

            // Copied into final locals so the click listener for this line sends this category.
            // The final position picks the row's date when the line is tapped.
            final String category = commissionList.get(i).getCATEGORY_CODE();
            final String categoryDescription = commissionList.get(i).getCATEGORY_DESCRIPTION();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeFetchDetailCall(dates.get(position), category,categoryDescription);
                }
            });

        }
        holder.tvTotalTransactionValue.setText("\u20B9" + totalValue.toPlainString());
        holder.tvTotalTransaction.setText(totalTxns + "");
        holder.tvTotalCommission.setText("\u20B9" + totalCommission.toPlainString());

        // Every bind resets the row to collapsed with the down arrow, so expansion does not
        // survive scrolling or a data refresh.
        holder.llDetail.setVisibility(View.GONE);
        holder.ivShowDetail.setBackgroundResource(R.drawable.arrow_down);
        final ViewHolder finalMViewHolder = holder;
        // Toggles the details between shown and hidden, swapping the arrow drawable to match.
        holder.ivShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalMViewHolder.llDetail.getVisibility() == View.VISIBLE) {
                    finalMViewHolder.llDetail.setVisibility(View.GONE);
                    finalMViewHolder.ivShowDetail.setBackgroundResource(R.drawable.arrow_down);
                } else {
                    finalMViewHolder.llDetail.setVisibility(View.VISIBLE);
                    finalMViewHolder.ivShowDetail.setBackgroundResource(R.drawable.arrow_up);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        return listHashMap.size();
    }

    /**
     * Returns the list of commissions grouped under that row's date.
     */
    @Override
    public Object getItem(int i) {
        return listHashMap.get(dates.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Until this is called, the bus keeps a reference to the adapter and keeps delivering
     * CommissionDetailEvent to it.
     */
    public void unregisterBus() {
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        TypefaceTextView tvDate;
        TypefaceTextView tvTotalTransactionValue;
        TypefaceTextView tvTotalTransaction;
        TypefaceTextView tvTotalCommission;
        ImageView ivShowDetail;
        LinearLayout llDetail;
        LinearLayout llChildContainer;
    }
}
