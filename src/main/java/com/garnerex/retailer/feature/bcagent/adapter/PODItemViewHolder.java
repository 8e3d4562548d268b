/*
 * Holds the views of one visitor row and fills them from an AgentVisitorResult. The constructor
 * looks up each child view once, and bind writes the item's fields into them each time the row is
 * reused. Every view that bind touches is overwritten on each call, so no value from a previous
 * item is left in a reused row. The getters expose the same view references to callers.
 */
package com.garnerex.retailer.feature.bcagent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.TextUtils;
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorResult;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PODItemViewHolder
    extends RecyclerView.ViewHolder
{
    private final TextView tventrycount,tvDate,tvTime,tvname,tvorganization,tvdestination,tvmobile,tvempoId,tvfeedback,tvempoidLable;
    private final RatingBar tvrating;

    public PODItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tventrycount = itemView.findViewById(R.id.tv_entry_count);
        tvDate = itemView.findViewById(R.id.tv_bc_date);
        tvrating = itemView.findViewById(R.id.ratingBar);
        tvTime = itemView.findViewById(R.id.tv_bc_time);
        tvname = itemView.findViewById(R.id.tv_bc_name);
        tvorganization = itemView.findViewById(R.id.tv_bc_org);
        tvmobile = itemView.findViewById(R.id.tv_bc_mobile);
        tvempoId = itemView.findViewById(R.id.tv_bc_empo);
        tvdestination = itemView.findViewById(R.id.tv_bc_dest);
        tvempoidLable = itemView.findViewById(R.id.tv_lbl_empoId);
        tvfeedback = itemView.findViewById(R.id.tv_bc_feedbacks);
    }

        public void bind(
            @NonNull Context context,
            @NonNull AgentVisitorResult model,
            @NonNull Function1<? super AgentVisitorResult, Unit> onItemClicked)
        {
            // The row number comes from the adapter position, not from the model. Position 0 shows
            // the visit string, a space and 1.
            int pos = getAdapterPosition();
            this.tventrycount.setText(context.getString(R.string.visit) + " " + (pos+1));
            this.tvname.setText(model.getVisitorName());
            this.tvorganization.setText(model.getOrganization());
            this.tvdestination.setText(model.getDesignation());
            this.tvfeedback.setText(model.getFeedback());
            // setRating receives the model's rating directly, and the RatingBar's own range and
            // step decide how it is drawn.
            this.tvrating.setRating(model.getRating());
            this.tvmobile.setText(model.getVisitorMsisdn());

            // The id slot has three cases, checked in order. A non-empty employee id shows with
            // the employee id label. Otherwise, non-empty specify-other text shows with the
            // designation details label. Otherwise the slot shows NA under that same label. An
            // empty string counts as missing, the same as null.
            if(model.getEmployeeId()!=null && model.getEmployeeId().length()>0)
            {
                this.tvempoId.setText(model.getEmployeeId());
                this.tvempoidLable.setText(context.getString(R.string.empo_id));
            }
            else if(model.getSpecifyOther()!=null && model.getSpecifyOther().length()>0)
            {
                this.tvempoId.setText(model.getSpecifyOther());
                this.tvempoidLable.setText(context.getString(R.string.designation_details));
            }

            else {
                this.tvempoId.setText("NA");
                this.tvempoidLable.setText(context.getString(R.string.designation_details));

            }


            // createTs has no zone part. A time part of 14:05:00 shows as "02:05 PM". Both strings
            // are formatted before either view is set, so any failure clears the date and time
            // views and prints the trace.
            try {
                // Both calls parse the same createTs with the same input pattern. Only the output
                // pattern differs, so the date view gets day/month/year.
                String date = TextUtils.getFormattedDateString("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", model.getCreateTs());
                String time = TextUtils.getFormattedDateString("yyyy-MM-dd'T'HH:mm:ss","hh:mm a", model.getCreateTs());
                this.tvDate.setText(date);
                this.tvTime.setText(time);
            }
            catch (Exception e) {
                this.tvDate.setText("");
                this.tvTime.setText("");
                e.printStackTrace();
            }
        }

    /**
     * These getters return the views found in the constructor, so any text set through them is
     * replaced on the next bind.
     */
    public final TextView getTvDate() {
        return tvDate;
    }

    public final TextView getTvTime() {
        return tvTime;
    }

    public final TextView getTvdestination() {
        return tvdestination;
    }

    public final TextView getTvempoId() {
        return tvempoId;
    }

    public final TextView getTvempoidLable() {
        return tvempoidLable;
    }

    public final TextView getTventrycount() {
        return tventrycount;
    }

    public final TextView getTvfeedback() {
        return tvfeedback;
    }

    public final TextView getTvmobile() {
        return tvmobile;
    }

    public final TextView getTvname() {
        return tvname;
    }

    public final TextView getTvorganization() {
        return tvorganization;
    }

    public final RatingBar getTvrating() {
        return tvrating;
    }
}
