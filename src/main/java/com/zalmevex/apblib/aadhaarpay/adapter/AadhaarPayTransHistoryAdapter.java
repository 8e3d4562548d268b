/*
 * Renders Aadhaar Pay transaction history rows from TxnRecord objects parsed out of the history
 * response. Callers either replace the backing list or append to it, and each change triggers a
 * full notifyDataSetChanged refresh. Binding formats the amount and the date and fills the
 * transaction id into a string resource. It hides the type label when the record maps to no known
 * type and colours the status text by comparing it against the success and failure strings.
 */
package com.zalmevex.apblib.aadhaarpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.util.DateUtils;

import java.util.ArrayList;

public class AadhaarPayTransHistoryAdapter extends RecyclerView.Adapter<AadhaarPayTransHistoryAdapter.TransactionHistoryViewHolder> {

    private Context mContext;

    private ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> mTxnRecordArrayList;

    public AadhaarPayTransHistoryAdapter(Context context) {
        this.mContext = context;
        mTxnRecordArrayList = new ArrayList<>();
    }

    /**
     * Matching ignores case and uses the localized resource strings. A status that matches neither
     * string leaves the view's current colour unchanged.
     */
    private void setTextColor(TextView view, String status) {
        if (status.equalsIgnoreCase(mContext.getString(R.string.ap_transaction_success))) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (status.equalsIgnoreCase(mContext.getString(R.string.ap_transaction_fail))) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
    }

    /**
     * The old list is emptied first, then the caller's list becomes the backing store itself.
     * Later appends through setTxnRecordArrayList therefore add to the caller's list object.
     */
    public void replaceTxnRecordArrayList(ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> txnRecordArrayList) {
        this.mTxnRecordArrayList.clear();
        this.mTxnRecordArrayList = txnRecordArrayList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the rows already held rather than replacing them. With 10 rows shown and 5 new
     * records passed, getItemCount becomes 15.
     */
    public void setTxnRecordArrayList(ArrayList<AadhaarPayTransHistoryResponseDTO.TxnRecord> txnRecordArrayList) {
        this.mTxnRecordArrayList.addAll(txnRecordArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TransactionHistoryViewHolder holder, int position) {
        AadhaarPayTransHistoryResponseDTO.TxnRecord provider = mTxnRecordArrayList.get(position);
        // Prefixes a currency sign and a space to the raw amount string, which is shown without
        // numeric formatting.
        holder.tvAmount.setText("\u20B9 " + provider.getAmount());
        // Converts the server timestamp pattern "yyyy-MM-dd HH:mm:ss" into a day-month-year
        // display with a 12-hour time and an AM/PM marker.
        holder.tvDateTime.setText(DateUtils.changeDateFormat(provider.getDate(),
                "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy | hh:mm aa"));
        holder.tvTxnId.setText(String.format(mContext.getString(R.string.rrn_no), provider.getTransactionId()));
        holder.tvTxnStatus.setText(provider.getStatus());
        String txn_type = provider.getTransactionType();
        // getTransactionType yields an empty string for any code other than CD or CW, so such rows
        // hide the type label completely.
        if (!txn_type.equals("")) {
            holder.tvtype.setVisibility(View.VISIBLE);
            holder.tvtype.setText(txn_type);
        } else {
            holder.tvtype.setVisibility(View.GONE);
        }
        // The null check is needed because setTextColor calls equalsIgnoreCase on the status.
        if (provider.getStatus() != null) {
            setTextColor(holder.tvTxnStatus, provider.getStatus());
        }
    }

    @Override
    public TransactionHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aadhaar_pay_transaction_history, viewGroup, false);
        return new TransactionHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTxnRecordArrayList.size();
    }

    class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDateTime, tvAmount, tvTxnStatus, tvTxnId, tvtype;

        TransactionHistoryViewHolder(View itemView) {
            super(itemView);

            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvAmount = itemView.findViewById(R.id.tv_amt);
            tvTxnStatus = itemView.findViewById(R.id.tv_txn_status);
            tvTxnId = itemView.findViewById(R.id.tv_txn_id);
            tvtype = itemView.findViewById(R.id.tv_type);
        }
    }
}
