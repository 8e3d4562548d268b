/*
 * Shows merchant transaction records in a list, grouping rows under day headers, colouring a
 * status label and offering a refund label for recent successful payments, with a text filter over
 * transaction ID and mobile number. Two lists are kept: mHomeItems holds every loaded record and
 * mtempItems holds the rows shown, and both start as the same list object. ItemFilter builds a new
 * list from mHomeItems and publishes it into mtempItems, and getCount, getItem and getView read
 * only mtempItems, so the last published filter result decides the visible rows.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashBoardItemAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    /**
     * Full set of loaded records; the filter always searches this list.
     */
    private List<MerTXHistoryResponseDTO.TxnRecord> mHomeItems;
    /**
     * Records currently displayed; replaced by each published filter result.
     */
    private List<MerTXHistoryResponseDTO.TxnRecord> mtempItems;
    private View.OnClickListener mListener;
    /**
     * One filter instance serves both getFilter and updateListQuery.
     */
    private ItemFilter mFilter = new ItemFilter();

    public DashBoardItemAdapter(Context context, List<MerTXHistoryResponseDTO.TxnRecord> homeItems, View.OnClickListener clickListener) {
        mHomeItems = homeItems;
        mContext = context;
        mListener = clickListener;
        // Both fields point to the same list, so until a filter result is published, items added
        // through addItems show up at once.
        mtempItems = homeItems;
    }

    /**
     * Appends to the full list only; once a filter result has been published, mtempItems is a
     * separate list and new records appear only after the filter runs again.
     */
    public void addItems(List<MerTXHistoryResponseDTO.TxnRecord> items) {
        mHomeItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mtempItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mtempItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so it changes when the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Child views are looked up once per inflated row and kept in the holder tag; recycled
        // rows reuse that holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dashboard, parent, false);

            holder = new ViewHolder();
            holder.tvTransactionDate = convertView.findViewById(R.id.tv_transaction_date);
            holder.amount = convertView.findViewById(R.id.tv_item_dashboard_amount);
            holder.date = convertView.findViewById(R.id.tv_item_dashboard_date);
            holder.mobile = convertView.findViewById(R.id.tv_item_dashboard_mobile_no);
            holder.txID = convertView.findViewById(R.id.tv_item_dashboard_txid);
            holder.refund = convertView.findViewById(R.id.btn_mer_dashboard_refund);
            holder.llTransactionDate = convertView.findViewById(R.id.ll_transaction_date);
            holder.viewTopLine = convertView.findViewById(R.id.line_top);
            holder.tvTypeTrans = convertView.findViewById(R.id.tv_card_item_tranx_indicator);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String previousData = null;
        // The same timestamp, in "yyyy-MM-dd HH:mm:ss.S" form, gives a time of day (hh:mm a) and a
        // day label (dd MMM yyyy).
        String date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "hh:mm a", mtempItems.get(position).getDateTime());
        String dateTransaction = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", mtempItems.get(position).getDateTime());
        if (position > 0) {
            previousData = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", mtempItems.get(position - 1).getDateTime());
        }

        // The day header shows only when this row's day differs from the previous row's, so
        // consecutive rows of the same day share one header; grouping follows list order, as
        // nothing sorts here. Every branch sets visibility because a recycled row keeps its
        // earlier state.
        if (position > 0) {
            holder.viewTopLine.setVisibility(View.VISIBLE);
            if (dateTransaction.equals(previousData)) {
                holder.llTransactionDate.setVisibility(View.GONE);

            } else {
                holder.llTransactionDate.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTransactionDate.setVisibility(View.VISIBLE);
            holder.viewTopLine.setVisibility(View.GONE);
        }
        String status = mtempItems.get(position).getTxnStatus();
        if (status.equalsIgnoreCase("SUCCESS")) {
            try {
                Calendar CalDate = Calendar.getInstance();
                Calendar transDate = Calendar.getInstance();
                // The day label is parsed back rather than the full timestamp, so the count starts
                // at midnight of the transaction day: a payment at 23:50 on day D keeps its refund
                // label only until midnight at the start of day D+30.
                transDate.setTime(TextUtils.getMyDate(dateTransaction, "dd MMM yyyy"));
                // Age is counted in calendar days, including the year. Refund shows while today is
                // less than 30 days after the transaction day, and a later transaction date also
                // counts as under 30.
                transDate.add(Calendar.DAY_OF_YEAR, 30);
                if (CalDate.before(transDate)) {
                    holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_success));
                    holder.refund.setText("Refund");
                    holder.refund.setVisibility(View.VISIBLE);
                } else {
                    holder.refund.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // An unparseable day label hides the refund label.
                holder.refund.setVisibility(View.GONE);
            }

        } else if (status.equalsIgnoreCase("FAILED")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            holder.refund.setText(status);
        } else if (status.equalsIgnoreCase("PENDING_REVERSAL")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_pending_reversal));
            holder.refund.setText("Pending reversal");
        } else if (status.equalsIgnoreCase("PROCESSED")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_processed));
            holder.refund.setText("Processed");
        } else if (status.equalsIgnoreCase("PENDING")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_pending));
            holder.refund.setText("Pending");
        } else if (status.equalsIgnoreCase("REFUND_PENDING")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_refund_pending));
            holder.refund.setText("Refund pending");
        } else if (status.equalsIgnoreCase("TIMEOUT")) {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));
            holder.refund.setText(status);
        } else {
            holder.refund.setTextColor(mContext.getResources().getColor(R.color.dash_other));
            holder.refund.setText(status);
        }
        // Every status other than SUCCESS ends with the label hidden; the SUCCESS branch sets
        // colour, text and visibility itself, so a recycled view never carries another status's
        // look.
        if (!status.equalsIgnoreCase("SUCCESS")) {
            holder.refund.setVisibility(View.GONE);
        }


        holder.amount.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.date.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.mobile.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.txID.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.tvTransactionDate.setTypeface(Util.getTondoBoldTypeFace(mContext));
        // The amount is prefixed with the rupee symbol string and one space.
        holder.amount.setText(mContext.getResources().getString(R.string.rupee_symbol) + " " + mtempItems.get(position).getAmount());
        holder.date.setText(date);
        holder.mobile.setText(String.format("Mobile # : %s", mtempItems.get(position).getMobNumber()));
        holder.txID.setText(String.format("TXN ID : %s", mtempItems.get(position).getAmpTxnId()));
        holder.tvTransactionDate.setText(dateTransaction);

        // The tag is an index into the filtered list, so whoever reads it must look the record up
        // in this adapter, not in the full list.
        holder.refund.setTag(position);


        return convertView;

    }

    public void updateListQuery(String query) {
        if (mFilter != null) {
            // Filter.filter runs the search on a worker thread, so the log line below is written
            // before the results are published.
            mFilter.filter(query);
        }
        LogUtils.errorLog("", "Query = " + query);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class ViewHolder {
        TextView amount;
        TextView date;
        TextView mobile;
        TextView refund;
        TextView txID;
        TextView tvTransactionDate;
        TextView tvTypeTrans;
        LinearLayout llTransactionDate;
        View viewTopLine;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The constraint must not be null; an empty query copies every record.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<MerTXHistoryResponseDTO.TxnRecord> list = mHomeItems;

            int count = list.size();
            final ArrayList<MerTXHistoryResponseDTO.TxnRecord> nlist = new ArrayList<>(count);

            String filterableString;

            if (filterString != null && filterString.equalsIgnoreCase("")) {
                nlist.addAll(mHomeItems);
            } else {
                for (int i = 0; i < count; i++) {
                    // Matching is a case-insensitive substring test on the transaction ID, then on
                    // the mobile number; the else keeps each record to one entry. Example: query
                    // "ab" matches ID "XAB12".
                    filterableString = list.get(i).getAmpTxnId();
                    String custID = list.get(i).getMobNumber();
                    if (filterableString.toLowerCase().contains(filterString)) {
                        LogUtils.errorLog("", "Query=" + filterString + " trasID=" + filterableString);
                        nlist.add(list.get(i));
                    } else if (custID.toLowerCase().contains(filterString)) {
                        LogUtils.errorLog("", "Query=" + filterString + " custID=" + custID);
                        nlist.add(list.get(i));
                    }
                }
            }

            // The result is always a new list, never mHomeItems itself, so after publishing the
            // two fields differ.
            results.values = nlist;

            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, where the displayed list is swapped and the
            // view redrawn.
            mtempItems = (ArrayList<MerTXHistoryResponseDTO.TxnRecord>) results.values;
            notifyDataSetChanged();
        }
    }
}
