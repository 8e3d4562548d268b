/*
 * Shows one card per standing-instruction record in a RecyclerView. For each row, onBindViewHolder
 * builds a fresh list of label/value pairs: company name, registration date, purpose, reference
 * number, loan number, amount, start date and end date. It hands that list to the holder's
 * SummaryListView. Date fields are converted from the date_time_format_5 pattern to date_format_1,
 * and an empty or null date shows "-". The row's send-SMS button passes that row's record to the
 * callback supplied at construction.
 */
package com.zalmevex.apblib.debitmandate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.model.SummaryItemModel;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.view.SummaryListView;

import java.util.ArrayList;
import java.util.List;

public class DebitMandateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied, so getItemCount and onBindViewHolder read whatever the caller's
     * list holds at that moment.
     */
    private List<SIListResponseDto.DataBean.SIResponse> siList;
    private Context context;
    private OnItemClickLisetner onItemClickListener;
    /**
     * One value shared by every row; it is not read from the record.
     */
    private String companyName;

    /**
     * Callback for the send-SMS button; despite the parameter name it receives the whole record of
     * the tapped row, not its index.
     */
    public interface OnItemClickLisetner {
        void sendSMS(SIListResponseDto.DataBean.SIResponse pos);
    }

    public DebitMandateListAdapter(Context context, List<SIListResponseDto.DataBean.SIResponse> siList, OnItemClickLisetner onItemClickListener, String companyName) {
        this.context=context;
        this.siList=siList;
        this.onItemClickListener=onItemClickListener;
        this.companyName=companyName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_debit_mandate, parent, false);
        return new DebitMandateItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is in the range 0 to siList.size() - 1, as reported by getItemCount.
        SIListResponseDto.DataBean.SIResponse siResponse = siList.get(position);
        // The cast holds because onCreateViewHolder returns a DebitMandateItemViewHolder for every
        // viewType.
        final DebitMandateItemViewHolder rvDebitMandateListVH = (DebitMandateItemViewHolder) holder;
        // A new list on every bind keeps a recycled holder from showing rows left over from its
        // previous item; rows appear in the order they are added below.
        List<SummaryItemModel> summaryList = new ArrayList<>();
        summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_company_name), companyName));
        // TextUtils.isEmpty is true for both null and "", so either case falls through to the "-"
        // placeholder instead of calling changeDateFormat.
        if(!TextUtils.isEmpty(siResponse.getCreationDate())){
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_registration_date),
                    DateUtils.changeDateFormat(siResponse.getCreationDate(),
                            context.getString(R.string.date_time_format_5),
                            context.getString(R.string.date_format_1))));
        }else{
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_registration_date), "-"));
        }
        summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_purpose), siResponse.getUseCase()));
        summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_ref_no), siResponse.getSiRegNo()));
        summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_loan_no), siResponse.getPurposeRefNo()));
        summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_amount), siResponse.getAmount()));
        if(!TextUtils.isEmpty(siResponse.getStartDate())){
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_start_date),
                    DateUtils.changeDateFormat(siResponse.getStartDate(),
                            context.getString(R.string.date_time_format_5),
                            context.getString(R.string.date_format_1))));
        }else{
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_start_date), "-"));
        }
        if(!TextUtils.isEmpty(siResponse.getEndDate())){
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_end_date),
                    DateUtils.changeDateFormat(siResponse.getEndDate(),
                            context.getString(R.string.date_time_format_5),
                            context.getString(R.string.date_format_1))));
        }else{
            summaryList.add(new SummaryItemModel(context.getString(R.string.mandate_end_date), "-"));
        }

        rvDebitMandateListVH.viewMandateList.setList(summaryList);

        // The listener is replaced on every bind, so a recycled button reports the record now
        // bound to it; siResponse is captured per bind.
        rvDebitMandateListVH.btnSendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.sendSMS(siResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return siList.size();
    }

    /**
     * Looks up the two child views once per inflated row, so binds don't repeat findViewById.
     */
    static class DebitMandateItemViewHolder extends RecyclerView.ViewHolder{
        private SummaryListView viewMandateList;
        private Button btnSendSMS;

        DebitMandateItemViewHolder(View v) {
            super(v);
            viewMandateList = v.findViewById(R.id.viewMandateList);
            btnSendSMS = v.findViewById(R.id.btnSendSMS);
        }
    }
}
