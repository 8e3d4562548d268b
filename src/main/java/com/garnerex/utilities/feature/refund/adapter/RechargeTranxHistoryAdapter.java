/*
 * Backs a list of recharge transaction rows and supports filtering them by a search text.
 * mHistoryDetails is the full list; mtempItems is the list actually shown and counted, and it
 * starts out as that same list object. ItemFilter copies the full list under a lock, matches rows
 * by transaction id, customer id or reference, and then swaps mtempItems for the result. getView
 * binds one record into a recycled row: it hides repeated day headers, picks an account reference
 * and colours the status.
 */
package com.garnerex.utilities.feature.refund.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;

import java.util.ArrayList;
import java.util.List;

public class RechargeTranxHistoryAdapter  extends BaseAdapter implements Filterable
{
	private List<PendingListResponseDto.TxnRecord> mHistoryDetails;
	private List<PendingListResponseDto.TxnRecord> mtempItems;
	private ItemFilter mFilter = new ItemFilter();
	Context mContext;
	private View.OnClickListener mListener;


	public RechargeTranxHistoryAdapter(Context context,
                                       List<PendingListResponseDto.TxnRecord> txnDetails, View.OnClickListener listener)
	{
		mHistoryDetails=txnDetails;
		// Both fields point at the same list at first, so items appended by addItems show at once.
		// Once a filter result has been published, mtempItems is a separate list and new items
		// stay hidden until the next filter run or clearAdapter.
		mtempItems = txnDetails;
		mContext = context;
		mListener = listener;
	}

	public void addItems(List<PendingListResponseDto.TxnRecord> txnDetails)
	{
		// Locking on the full list keeps it from changing while performFiltering copies it on the
		// filter's worker thread.
		synchronized (mHistoryDetails) {
			mHistoryDetails.addAll(txnDetails) ;
		}
		notifyDataSetChanged();
	}

	public void clearAdapter()
	{
		synchronized (mHistoryDetails) {
			mHistoryDetails.clear();
		}
		// Pointing the shown list back at the now-empty full list undoes any earlier filter
		// result.
		mtempItems = mHistoryDetails;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// A new row gets a fresh holder. The holder is attached with setTag at the end of this
		// method, so a recycled view always carries one.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_utility_history, null);

			holder.tvDate = view.findViewById(R.id.tv_item_utility_history_date);
			holder.tvBillerName = view.findViewById(R.id.tv_utility_item_biller_name);
			holder.tvTxnTitle = view.findViewById(R.id.tv_utility_item_txn_title);
			holder.tvTxID = view.findViewById(R.id.tv_utility_item_txid);
			holder.tvAccountIdTitle = view.findViewById(R.id.tv_utility_item_account_title);
			holder.tvAccountID = view.findViewById(R.id.tv_utility_item_account);
			holder.getTvCustomerIdTitle = view.findViewById(R.id.tv_utility_item_custmob_title);
			holder.tvCustomerId = view.findViewById(R.id.tv_item_utility_customer_id);
			holder.tvAmount = view.findViewById(R.id.tv_item_utility_amount);
			holder.tvStatus = view.findViewById(R.id.tv_item_utility_status);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Typeface regularspTypeface = Util.getTondoRegularTypeFace(mContext);
		holder.tvDate.setTypeface(regularspTypeface);
		holder.tvBillerName.setTypeface(regularspTypeface);
		holder.tvTxnTitle.setTypeface(regularspTypeface);
		holder.tvTxID.setTypeface(regularspTypeface);
		holder.tvAccountIdTitle.setTypeface(regularspTypeface);
		holder.tvAccountID.setTypeface(regularspTypeface);
		holder.getTvCustomerIdTitle.setTypeface(regularspTypeface);
		holder.tvCustomerId.setTypeface(regularspTypeface);
		holder.tvAmount.setTypeface(Util.getTondoBoldTypeFace(mContext));
		holder.tvStatus.setTypeface(Util.getTondoBoldTypeFace(mContext));

		try {
			PendingListResponseDto.TxnRecord mTxnRecord = mtempItems.get(position);

			String date = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM", mTxnRecord.getTxnDateTime());
			TextUtils.getFormattedDateString("ddMMyyy", "hh:mm a", mTxnRecord.getTxnDateTime());
			String previousDate = null;
			// Consecutive rows from the same day share one date header. For example, with rows
			// dated 05-Mar, 05-Mar and 06-Mar, only the second row hides its date, because its day
			// text matches the row above it.
			if(position>0) {
				previousDate = TextUtils.getFormattedDateString("ddMMyyy", "dd-MMM", mtempItems.get(position - 1).getTxnDateTime());
			}

			if(position>0) {
				if(date.equalsIgnoreCase(previousDate))
					holder.tvDate.setVisibility(View.GONE);
				else
					holder.tvDate.setVisibility(View.VISIBLE);
			}else
				holder.tvDate.setVisibility(View.VISIBLE);

			holder.tvBillerName.setText(mTxnRecord.getBillerName());
			holder.tvTxID.setText(mTxnRecord.getVoltTxnId());
			holder.tvCustomerId.setText(mTxnRecord.getCustomerId());
			holder.tvAmount.setText(mContext.getString(R.string.rupee_symbol)
					+ " " +
					mTxnRecord.getTxnAmount());
			holder.tvDate.setText(date);

			// The account shown is the first of reference3, reference2 and reference1 that is
			// valid and not "NA" or "null" in any letter case; otherwise it is "NA". For example,
			// reference3 "null" and reference2 "12345" give "12345". performFiltering picks the
			// reference in the same order.
			String accountid ="NA";
			if(Util.isValidString(mTxnRecord.getReference3()) && !mTxnRecord.getReference3().equalsIgnoreCase("NA") &&  !mTxnRecord.getReference3().equalsIgnoreCase("null")) {
				accountid = mTxnRecord.getReference3();
			}else if(Util.isValidString(mTxnRecord.getReference2()) && !mTxnRecord.getReference2().equalsIgnoreCase("NA") &&  !mTxnRecord.getReference2().equalsIgnoreCase("null")) {
				accountid = mTxnRecord.getReference2();
			}else if(Util.isValidString(mTxnRecord.getReference1()) && !mTxnRecord.getReference1().equalsIgnoreCase("NA") &&  !mTxnRecord.getReference1().equalsIgnoreCase("null")) {
				accountid = mTxnRecord.getReference1();
			}
			holder.tvAccountID.setText(accountid);

			// Visibility and the click listener are reset first because a recycled row may carry a
			// hidden status or the listener from an earlier REFUND_PENDING row.
			holder.tvStatus.setVisibility(View.VISIBLE);
			holder.tvStatus.setOnClickListener(null);
			// A null status throws here; the catch below only prints the error, so the row keeps
			// whatever status text it had before.
			if(mTxnRecord.getTxnStatus().equalsIgnoreCase("REFUND_PENDING"))
			{
				SpannableString content = new SpannableString(mContext.getString(R.string.status_refund_pending));
				// The underline covers characters 0 to 15, so the status_refund_pending string
				// must be at least 15 characters long, or setSpan throws and the row is left
				// partly bound.
				content.setSpan(new UnderlineSpan(),0,15,0);
				holder.tvStatus.setText(content);
				// Only refund-pending rows are clickable. The record is stored as the view's tag
				// so the shared listener can tell which transaction was tapped.
				holder.tvStatus.setTag(mTxnRecord);
				holder.tvStatus.setOnClickListener(mListener);
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_processed));

			}else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("Timeout"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_timeout));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_timeout));

			}
			else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("REFUND_SUCCESS"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_refund_success));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
			}
			else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("REFUND_FAILED"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_refund_failed));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));

			}
			else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("SUCCESS"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_success));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));

			}
			else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("FAILED"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_fail));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));

			}else if(mTxnRecord.getTxnStatus().equalsIgnoreCase("REFUND_TIMEOUT"))
			{
				holder.tvStatus.setText(mContext.getString(R.string.status_refund_timeout));
				holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dash_failed));

			}
			else
				holder.tvStatus.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}


		view.setTag(holder);
		return view;
	}

	class ViewHolder {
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

	/**
	 * Filtering runs asynchronously; the list updates only when publishResults runs.
	 */
	public void updateListQuery(String filterquery){
		if (mFilter != null) {
			mFilter.filter(filterquery);
		}
	}

	@Override
	public int getCount() {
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

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with a record when a filter changes the
		// order or contents.
		return position;
	}

	/**
	 * performFiltering runs on a background worker thread and publishResults runs on the UI
	 * thread. That is why the full list is copied under its lock and only the result is handed
	 * over.
	 */
	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			String filterString = constraint.toString().toLowerCase();

			FilterResults results = new FilterResults();

			List<PendingListResponseDto.TxnRecord> list;
			synchronized (mHistoryDetails) {
				list = new ArrayList<>(mHistoryDetails);
			}

			int count = list.size();
			ArrayList<PendingListResponseDto.TxnRecord> nlist = new ArrayList<>(count);

			String filterableTxnid;
			String filterableCustomerid;
			String filterablerRererenceID;

			// An empty query returns a copy of every row, which undoes an earlier narrowing.
			if(filterString !=null && filterString.equalsIgnoreCase("")) {
				nlist.addAll(list);
			}else {
				for (int i = 0; i < count; i++) {
					filterableTxnid = list.get(i).getVoltTxnId();
					filterableCustomerid = list.get(i).getCustomerId();
					filterablerRererenceID = "NA";

					if(Util.isValidString(list.get(i).getReference3()) && !list.get(i).getReference3().equalsIgnoreCase("NA") && !list.get(i).getReference3().equalsIgnoreCase("null")) {
						filterablerRererenceID = list.get(i).getReference3();
					}else if(Util.isValidString(list.get(i).getReference2()) && !list.get(i).getReference2().equalsIgnoreCase("NA") && !list.get(i).getReference2().equalsIgnoreCase("null")) {
						filterablerRererenceID = list.get(i).getReference2();
					}else if(Util.isValidString(list.get(i).getReference1())&& !list.get(i).getReference1().equalsIgnoreCase("NA") && !list.get(i).getReference1().equalsIgnoreCase("null")) {
						filterablerRererenceID = list.get(i).getReference1();
					}

					// Matching is case-insensitive substring search. For example, query "AB12"
					// becomes "ab12" and matches txn id "XAB123". Each row is added at most once,
					// even if several fields match.
					if (filterableTxnid.toLowerCase().contains(filterString)) {
						nlist.add(list.get(i));
					}else if (filterableCustomerid.toLowerCase().contains(filterString)) {
						nlist.add(list.get(i));
					} else if (filterablerRererenceID.toLowerCase().contains(filterString)) {
						nlist.add(list.get(i));
					}
				}
			}

			results.values = nlist;
			results.count = nlist.size();

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Replacing the shown list here, on the UI thread, changes what getCount and getView
			// see before the list redraws.
			mtempItems = (ArrayList<PendingListResponseDto.TxnRecord>) results.values;
			notifyDataSetChanged();
		}

	}
}
