/*
 * Binds transaction-history records into RecyclerView rows, each showing a day label, transaction
 * id, rupee amount, biller name, 12-hour time, status and reference id. A record's day label is
 * hidden when the record just before it formats to the same "dd-MMM" day, so only adjacent
 * same-day records share one visible header. The status string picks the label text and color. For
 * SUCCESS records later than a fixed cutoff, an email icon appears, and tapping the status area
 * hands the record to the SendReceiptListener given to the constructor. setData swaps the list
 * without notifying the RecyclerView.
 */
package com.zalmevex.apblib.cms.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dto.PhTransactionHistoryDTO;
import com.zalmevex.apblib.util.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CMSTransHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for string and color resources while binding rows.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setData replaces this reference with the
     * caller's list.
     */
    private List<PhTransactionHistoryDTO> lstTransRecords = new ArrayList<>();

    private SendReceiptListener sendReceiptListener;

    /**
     * Written in the same yyyy-MM-dd HH:mm:ss pattern that isEmailRequired parses, so both values
     * compare on equal terms.
     */
    private final String startDateForEmailOption = "2018-11-20 00:00:00";

    public CMSTransHistoryAdapter(Context context, SendReceiptListener sendReceiptListener) {
        this.context = context;
        this.sendReceiptListener = sendReceiptListener;
    }

    private DateFormat dateFormat;

    /**
     * Parses the record time and the cutoff with one pattern and returns true only when the record
     * is strictly later. An equal time returns false, and any exception during parsing is
     * swallowed and also yields false, which keeps the email icon hidden.
     */
    private boolean isEmailRequired(String dateTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date1 = dateFormat.parse(dateTime);
            Date date2 = dateFormat.parse(startDateForEmailOption);
            return date1.compareTo(date2) > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PhTransactionHistoryDTO phTransactionHistoryDTO = lstTransRecords.get(position);
        final TransItemViewHolder tranStatementViewHolder = (TransItemViewHolder) holder;

        // Converts the stored 24-hour time to a 12-hour clock with a marker, so a stored 14:30:00
        // shows as 02:30 PM.
        final String timeDate = TextUtils.getFormattedTimeString("yyyy-MM-dd HH:mm:ss",
                "hh:mm a", phTransactionHistoryDTO.getDateTime());

        // Day key used for grouping: records at different times on the same day format to the same
        // dd-MMM string.
        final String nowTransDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss",
                "dd-MMM", lstTransRecords.get(position).getDateTime());
        // Stays null for the first row, which has no predecessor and always shows its day label.
        String previousTransDate = null;
        if (position > 0) {
            previousTransDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss",
                    "dd-MMM", lstTransRecords.get(position - 1).getDateTime());
        }

        tranStatementViewHolder.tvTransDate.setText(nowTransDate);


        // Visibility is set in every branch because recycled holders keep whatever visibility
        // their previous bind left behind.
        if (position > 0) {
            if (nowTransDate.equalsIgnoreCase(previousTransDate)) {
                tranStatementViewHolder.tvTransDate.setVisibility(View.GONE);
            } else {
                tranStatementViewHolder.tvTransDate.setVisibility(View.VISIBLE);
            }
        } else {
            tranStatementViewHolder.tvTransDate.setVisibility(View.VISIBLE);
        }

        tranStatementViewHolder.tvTransId.setText(phTransactionHistoryDTO.getTransactionID());
        tranStatementViewHolder.tvAmount.setText(context.getString(R.string.rupee_symbol) + " " + phTransactionHistoryDTO.getAmount());
        tranStatementViewHolder.tvDetails.setText(phTransactionHistoryDTO.getBillerName());
        tranStatementViewHolder.tvTimeHistory.setText(timeDate);
        // Clears the click listener and hides the icon before the status branches, so a row
        // recycled from an email-enabled record loses that action unless the SUCCESS branch sets
        // it again.
        tranStatementViewHolder.llStatus.setOnClickListener(null);
        tranStatementViewHolder.imgEmail.setVisibility(View.GONE);

        // Statuses are matched case-insensitively. Any status not listed below is shown as its raw
        // text in the failed color.
        if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("REFUND_PENDING")) {
            Spannable refundSpan = new SpannableString(context.getString(R.string.status_refund_pending));
            // Underlines the first 15 characters of the localized string, so that resource must be
            // at least 15 characters long or setSpan throws.
            refundSpan.setSpan(new UnderlineSpan(), 0, 15, 0);
            tranStatementViewHolder.tvStatus.setText(refundSpan);
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_processed));
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("Timeout")) {
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_timeout));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_timeout));
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("SUCCESS")) {
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_success));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.normal_dialog_textcolor));
            // Only successful records dated after the cutoff offer the email receipt action.
            if (isEmailRequired(phTransactionHistoryDTO.getDateTime())) {
                tranStatementViewHolder.imgEmail.setVisibility(View.VISIBLE);
                tranStatementViewHolder.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the holder's position at click time, not the bound position, so the
                        // callback gets the record now at that row. NO_POSITION, such as during
                        // removal, is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            sendReceiptListener.sendEmailReceipt(lstTransRecords.get(adapterPosition));
                        }
                    }
                });
            }
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("FAILED")) {
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_fail));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_failed));
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("PENDING")) {
            // PENDING and PROCESSED share this label and differ only in color.
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_pending_proccessed));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.normal_dialog_textcolor));
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("PROCESSED")) {
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_pending_proccessed));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_failed));
        } else if (phTransactionHistoryDTO.getTransactionStatus().equalsIgnoreCase("PENDING_REVERSAL")) {
            tranStatementViewHolder.tvStatus.setText(context.getString(R.string.status_pending_reversal));
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_failed));
        } else {
            tranStatementViewHolder.tvStatus.setText(phTransactionHistoryDTO.getTransactionStatus());
            tranStatementViewHolder.tvStatus.setTextColor(context.getResources().
                    getColor(R.color.dash_failed));
        }

        tranStatementViewHolder.tvReferenceId.setText(phTransactionHistoryDTO.getReferenceID());


    }

    /**
     * Single view type: every row inflates the same item layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cms_transaction,
                parent, false);
        return new TransItemViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return lstTransRecords.size();
    }

    /**
     * Keeps the caller's list by reference and does not notify. The caller must trigger a refresh,
     * and later edits to that list appear on the next bind.
     */
    public void setData(List<PhTransactionHistoryDTO> lstTransRecords) {
        this.lstTransRecords = lstTransRecords;
    }

    /**
     * Looks up each row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class TransItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTransDate;
        private TextView tvTransId;
        private TextView tvAmount;
        private TextView tvDetails;
        private TextView tvStatus;
        private TextView tvReferenceId;
        private LinearLayout llStatus;
        private ImageView imgEmail;
        private TextView tvTimeHistory;

        TransItemViewHolder(View currentView) {
            super(currentView);
            tvTransDate = currentView.findViewById(R.id.tvTransDate);
            tvTransId = currentView.findViewById(R.id.tvTransId);
            tvAmount = currentView.findViewById(R.id.tvAmount);
            tvDetails = currentView.findViewById(R.id.tvDetails);
            tvStatus = currentView.findViewById(R.id.tvStatus);
            tvReferenceId = currentView.findViewById(R.id.tvReferenceId);
            llStatus = currentView.findViewById(R.id.llStatus);
            imgEmail = currentView.findViewById(R.id.imgEmail);
            tvTimeHistory = currentView.findViewById(R.id.tvTimeHistory);
        }
    }

    /**
     * Receives the record whose email-receipt area was tapped.
     */
    public interface SendReceiptListener {
        void sendEmailReceipt(PhTransactionHistoryDTO phTransactionHistoryDTO);
    }
}
