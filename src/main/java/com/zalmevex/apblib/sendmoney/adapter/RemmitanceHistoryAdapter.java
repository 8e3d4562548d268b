/*
 * Renders remittance history records as rows with a per-day date header, beneficiary, transaction
 * and account details, amount and a coloured status, and filters them by transaction id or
 * customer id. mHistoryDetails is the caller's list and the master copy; it is appended to or
 * cleared under its own lock. mtempItems is the list actually displayed. addItems and clearAdapter
 * point mtempItems back at the master, which drops any active filter. updateListQuery runs
 * ItemFilter, which copies the master under the same lock and publishes a new list into
 * mtempItems. Only a REFUND_PENDING status is clickable, and it hands its record to the
 * constructor's listener through the view tag.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RemmitanceHistoryAdapter extends BaseAdapter implements Filterable {

    Context mContext;
    /**
     * Master list and also the lock object for every synchronized block in this class.
     */
    private List<RemmitanceHistoryResponseDTO.TxnRecord> mHistoryDetails;
    private View.OnClickListener mListener;
    /**
     * Displayed list: either the same object as mHistoryDetails or a list produced by the filter.
     */
    private List<RemmitanceHistoryResponseDTO.TxnRecord> mtempItems;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Fixed label text written into every row's account title.
     */
    private final String accountNo="Account No";


    public RemmitanceHistoryAdapter(Context context, List<RemmitanceHistoryResponseDTO.TxnRecord> historyDetails, View.OnClickListener clickListener){
        this.mHistoryDetails = historyDetails;
        mtempItems=historyDetails;
        this.mContext = context;
        this.mListener = clickListener;
    }

    public void addItems(List<RemmitanceHistoryResponseDTO.TxnRecord> items) {
        // Locked because the filter copies this list in performFiltering; resetting mtempItems
        // afterwards discards earlier filter results, so new items are shown unfiltered.
        synchronized (mHistoryDetails) {
            mHistoryDetails.addAll(items);
        }
        mtempItems=mHistoryDetails;
        notifyDataSetChanged();
    }

    /**
     * Clears the loaded records and points the display back at the full list.
     */
    public void clearAdapter() {
        synchronized (mHistoryDetails) {
            mHistoryDetails.clear();
        }
        mtempItems=mHistoryDetails;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Counts the displayed list, so the count follows the current filter.
        return mtempItems.size();
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public Object getItem(int position) {
        return mtempItems.get(position);
    }

    /**
     * Same lookup as getItem but typed, so callers need no cast.
     */
    public RemmitanceHistoryResponseDTO.TxnRecord getItemData(int position) {
        return mtempItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null parent makes inflate ignore the layout_* attributes on the layout's root; the
        // holder is attached to the view at the end of getView for new and recycled views alike.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_utility_history, null);
            holder.tvDate=(TextView) convertView.findViewById(R.id.tv_item_utility_history_date);
            holder.tvBillerName=(TextView) convertView.findViewById(R.id.tv_utility_item_biller_name);
            holder.tvTxnTitle=(TextView) convertView.findViewById(R.id.tv_utility_item_txn_title);
            holder.tvTxID=(TextView) convertView.findViewById(R.id.tv_utility_item_txid);
            holder.tvAccountIdTitle=(TextView) convertView.findViewById(R.id.tv_utility_item_account_title);
            holder.tvAccountID=(TextView) convertView.findViewById(R.id.tv_utility_item_account);
            holder.getTvCustomerIdTitle=(TextView) convertView.findViewById(R.id.tv_utility_item_custmob_title);
            holder.tvCustomerId=(TextView) convertView.findViewById(R.id.tv_item_utility_customer_id);
            holder.tvAmount=(TextView) convertView.findViewById(R.id.tv_item_utility_amount);
            holder.tvStatus=(TextView) convertView.findViewById(R.id.tv_item_utility_status);
        }
        else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Typefaces are reapplied on every bind, recycled views included.
        holder.tvDate.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvBillerName.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvTxnTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvTxID.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvAccountIdTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvAccountIdTitle.setText(accountNo);
        holder.tvAccountID.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.getTvCustomerIdTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvCustomerId.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.tvAmount.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.tvStatus.setTypeface(Util.getTondoBoldTypeFace(mContext));
        try {

            // Timestamps are parsed with the 24-hour pattern, then formatted as day plus short
            // month for the header and as a 12-hour clock with AM/PM for the time.
            String timeFormatTo = "hh:mm a";
            String dateFormatFrom = "yyyy-MM-dd HH:mm:ss";
            String dateFormatTo = "dd-MMM";
            RemmitanceHistoryResponseDTO.TxnRecord record = mtempItems.get(position);
            String currDate = TextUtils.getFormattedDateString(dateFormatFrom,dateFormatTo,mtempItems.get(position).getTxnDateTime());
            String currTime = TextUtils.getFormattedDateString(dateFormatFrom,timeFormatTo,mtempItems.get(position).getTxnDateTime());

            // The header test compares with the previous row of the displayed list, so records of
            // one day must be adjacent for the header to appear once per day.
            String prevDate=null;
            if(position > 0) {
                prevDate = TextUtils.getFormattedDateString(dateFormatFrom,dateFormatTo,mtempItems.get(position-1).getTxnDateTime());
            }


            // Show the date header only for the first record of each day
            if(position > 0) {

                if(currDate.equalsIgnoreCase(prevDate)){
                    holder.tvDate.setVisibility(View.GONE);
                }else{
                    holder.tvDate.setVisibility(View.VISIBLE);
                }

            } else {

                holder.tvDate.setVisibility(View.VISIBLE);

            }
            holder.tvBillerName.setText(record.getBeneName());
            holder.tvTxID.setText(record.getVoltTxnId());
            holder.tvCustomerId.setText(record.getCustomerId());
            // Shows the rupee symbol resource, a space, then the amount string exactly as
            // received.
            holder.tvAmount.setText(mContext.getString(R.string.rupee_symbol)+" "+record.getTxnAmount());
            holder.tvDate.setText(currDate);
            holder.tvAccountID.setText(record.getBeneAccNo());
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Cleared first so a recycled row that last showed a refund-pending record does not
            // stay clickable.
            holder.tvStatus.setOnClickListener(null);
            // Statuses are matched case-insensitively. Unknown values are shown raw in the failed
            // colour. Any exception hides the status in the catch below.
            if(record.getTxnStatus().equalsIgnoreCase("REFUND_PENDING")){
                SpannableString spanString=new SpannableString(mContext.getString(R.string.status_refund_pending));
                // Underlines characters 0 to 15 of the string resource, which must be at least 15
                // characters long or setSpan throws and the catch hides the status.
                spanString.setSpan(new UnderlineSpan(),0,15,0);
                holder.tvStatus.setText(spanString);
                // The record goes in the tag so the click listener can tell which transaction was
                // tapped.
                holder.tvStatus.setTag(record);
                holder.tvStatus.setOnClickListener(mListener);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_processed));
            }else if(record.getTxnStatus().equalsIgnoreCase("Timeout")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_timeout));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));
            }else if(record.getTxnStatus().equalsIgnoreCase("SUCCESS")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_success));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            }else if(record.getTxnStatus().equalsIgnoreCase("FAILED")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_fail));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            }else if(record.getTxnStatus().equalsIgnoreCase("PENDING")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_pending_proccessed));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            }else if(record.getTxnStatus().equalsIgnoreCase("PROCESSED")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_pending_proccessed));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            }else if(record.getTxnStatus().equalsIgnoreCase("PENDING_REVERSAL")) {
                holder.tvStatus.setText(mContext.getString(R.string.status_pending_reversal));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            }else{
                holder.tvStatus.setText(record.getTxnStatus());
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));
            }


        } catch (Exception ex) {
            holder.tvStatus.setOnClickListener(null);
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Setting the tag after binding covers freshly inflated views, which had no tag before
        // this point.
        convertView.setTag(holder);
        return convertView;
    }


    /**
     * Filtering runs asynchronously; the displayed list changes later, when publishResults runs.
     */
    public void updateListQuery(String query) {
        if (mFilter != null) {
            mFilter.filter(query);
        }
    }
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {

            // Query and both ids are lower-cased, so matching ignores case, e.g. "AB12" becomes
            // "ab12" and matches the id "XAB123".
            final String queryString = constraint.toString().toLowerCase();
            final FilterResults filterResults = new FilterResults();
            final List<RemmitanceHistoryResponseDTO.TxnRecord> tempList;
            // Copies the master under its lock so addItems or clearAdapter cannot change it while
            // this loop reads it.
            synchronized (mHistoryDetails) {
                tempList = new ArrayList<>(mHistoryDetails);
            }
            final int count = tempList.size();
            final ArrayList<RemmitanceHistoryResponseDTO.TxnRecord> filterList = new ArrayList<>(count);

            // An empty query yields a copy of every record, so mtempItems becomes a separate list
            // rather than the master itself.
            if (queryString != null && queryString.equalsIgnoreCase("") ) {
                filterList.addAll(tempList);

            } else {

                for (int i = 0; i < count; i++) {
                    final String filterableStringTranID = tempList.get(i).getVoltTxnId();
                    final String filterableStringNo = tempList.get(i).getCustomerId();
                    // The customer id is checked only when the transaction id fails, so a record
                    // matching both is added once.
                    if (filterableStringTranID.toLowerCase().contains(queryString)) {
                        filterList.add(tempList.get(i));
                    } else if (filterableStringNo.toLowerCase().contains(queryString)) {
                        filterList.add(tempList.get(i));
                    }

                }
            }
            filterResults.values = filterList;
            filterResults.count = filterList.size();
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(final CharSequence contraint, final FilterResults results) {
            // Replaces the displayed list with the filter's new list; the master list is left
            // unchanged.
            mtempItems =(ArrayList<RemmitanceHistoryResponseDTO.TxnRecord>) results.values;
            notifyDataSetChanged();
        }


    }

    /**
     * Row views cached in the row's tag by getView.
     */
    public class ViewHolder{
        TextView tvDate;
        TextView tvBillerName;
        TextView tvTxnTitle;
        TextView tvTxID;
        TextView tvAccountIdTitle;
        TextView tvAccountID;
        TextView getTvCustomerIdTitle;
        TextView tvCustomerId;
        TextView tvAmount;
        TextView tvStatus;
    }
}
