/*
 * Shows the comment history of one service request as chat bubbles in a RecyclerView. Each record
 * is sorted by its internal value: an empty value is the user's own comment, aligned right, and
 * "0" is a customer-care remark, aligned left; anything else hides the row. Separately, a day
 * header is shown above a record unless the previous record falls on the same day.
 */
package com.garnerex.retailer.feature.helpsupport.sr.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseDetailResponseDTO;

import java.util.List;

public class PastRequestDetailAdapter extends RecyclerView.Adapter<PastRequestDetailAdapter.ViewHolder> {

	Context mContext;
	List<CaseDetailResponseDTO.Record> mList;

	public PastRequestDetailAdapter(Context mContext, List<CaseDetailResponseDTO.Record> mList) {
		this.mContext = mContext;
		this.mList = mList;

	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		// New layout params are made on every bind, so an alignment rule from the row's previous
		// binding does not carry over to a bubble aligned the other way.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A present internal field must hold a non-null value, since that value is compared
		// without a null check.
		if (mList.get(position) != null && mList.get(position).getInternal() != null &&
				(mList.get(position).getInternal().getValue().equals("") || mList.get(position).getInternal().getValue().isEmpty())) {

			viewHolder.mRootLayout.setVisibility(View.VISIBLE);
			viewHolder.mChatRowLayout.setVisibility(View.VISIBLE);
			viewHolder.mTitleView.setText("Your Comment");
			viewHolder.mSubTitleView.setText(mList.get(position).getName().getValue());

			String tempTime = TextUtils.formatDateToString(TextUtils.convertToDate(mList.get(position).getDate_entered().getValue()), "hh:mm aa", "IST");
			// Uppercases the time and drops one leading zero, so 09:05 am becomes 9:05 AM.
			String finalTime = tempTime.toUpperCase().replaceAll("^0", "");

			viewHolder.mTimeView.setText(finalTime);

			params.setMargins(10, 50, 10, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			viewHolder.mChatRowLayout.setLayoutParams(params);

			viewHolder.mChatRowLayout.setBackgroundResource(R.drawable.self_message);
		}

		else if (mList.get(position) != null && mList.get(position).getInternal() != null &&
				mList.get(position).getInternal().getValue().equals("0")) {

			viewHolder.mRootLayout.setVisibility(View.VISIBLE);
			viewHolder.mChatRowLayout.setVisibility(View.VISIBLE);
			viewHolder.mTitleView.setText("Customer Care Remarks");
			viewHolder.mSubTitleView.setText(mList.get(position).getName().getValue());

			String tempTime = TextUtils.formatDateToString(TextUtils.convertToDate(mList.get(position).getDate_entered().getValue()), "hh:mm aa", "IST");
			String finalTime = tempTime.toUpperCase().replaceAll("^0", "");

			viewHolder.mTimeView.setText(finalTime);

			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(10, 50, 10, 0);
			viewHolder.mChatRowLayout.setLayoutParams(params);

			viewHolder.mChatRowLayout.setBackgroundResource(R.drawable.cc_message);
		} else {
			// Records with no internal field, or any other internal value, hide the bubble, the
			// day header and the root layout.
			viewHolder.mChatRowLayout.setVisibility(View.GONE);
			viewHolder.mDateView.setVisibility(View.GONE);
			viewHolder.mRootLayout.setVisibility(View.GONE);
		}


		// A null record stops here, before its date is read.
		if (mList.get(position) == null) {
			return;
		}

		// Every non-null record needs a date, including those with hidden rows. The previous
		// record's date is read too when that record is present.
		String currentDateTime = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy",
				mList.get(position).getDate_entered().getValue());
		String oldDateTime = null;
		if (position > 0 && mList.get(position - 1) != null) {
			oldDateTime = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy",
					mList.get(position - 1).getDate_entered().getValue());
		}

		if (position > 0) {
			// oldDateTime stays null when the previous record is null, so equals is false and the
			// header shows; two records on the same formatted day hide the later one's header.
			if (currentDateTime.equals(oldDateTime)) {
				viewHolder.mDateView.setVisibility(View.GONE);
			} else {
				viewHolder.mDateView.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.mDateView.setVisibility(View.VISIBLE);
		}

		viewHolder.mDateView.setText(currentDateTime);
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// There is a single view type, so viewType is not used.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_past_request_detail, parent, false);

		return new ViewHolder(v);

	}


	@Override
	public int getItemCount() {

		return mList.size();
	}


	/**
	 * As a non-static inner class it reads the adapter's mContext for the typeface; fonts are
	 * applied once per holder, not on every bind.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		private TextView mTitleView;
		private TextView mSubTitleView;
		private TextView mTimeView;
		private LinearLayout mChatRowLayout;
		private RelativeLayout chatView;
		private RelativeLayout mRootLayout;
		private TextView mDateView;

		public ViewHolder(View itemView) {
			super(itemView);
			mDateView = itemView.findViewById(R.id.tv_date_view);
			mTitleView = itemView.findViewById(R.id.title);
			mSubTitleView = itemView.findViewById(R.id.description);
			mTimeView = itemView.findViewById(R.id.time);
			// chatView and mRootLayout are looked up by the same id, so both refer to the same
			// view.
			chatView = itemView.findViewById(R.id.rr_past_request_detail);
			mChatRowLayout = itemView.findViewById(R.id.chat_row);
			mRootLayout = itemView.findViewById(R.id.rr_past_request_detail);

			Typeface fontTondoReg = Util.getTondoRegularTypeFace(mContext);
			mDateView.setTypeface(fontTondoReg);
			mTitleView.setTypeface(fontTondoReg);
			mSubTitleView.setTypeface(fontTondoReg);
			mTimeView.setTypeface(fontTondoReg);
		}
	}
}
