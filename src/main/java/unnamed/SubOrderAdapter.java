/*
 * RecyclerView adapter that lists sub-orders as inbox rows showing CAF number, mobile number,
 * customer name, generation date, status and connection type. setData supplies the data: it stores
 * the caller's list object itself and redraws every row, and clearData empties that same list. The
 * adapter is also the click listener for each row's status text. That view carries its row
 * position as a tag, and onClick passes the position to the inbox listener given to the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.IInboxDetailsClickListner;
import com.android.postpaid_jk.homes.model.SubOrderBean;

import java.util.List;

public class SubOrderAdapter extends RecyclerView.Adapter<SubOrderAdapter.SubOrderViewHolder>
        implements View.OnClickListener, DataClearable<SubOrderBean> {

    /**
     * Set only by setData; the adapter expects setData to run before rows are counted, bound or
     * cleared.
     */
    private List<SubOrderBean> subOrders;
    private Context context;
    private IInboxDetailsClickListner listener;

    public SubOrderAdapter(Context context, IInboxDetailsClickListner listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SubOrderViewHolder holder, int position) {
        SubOrderBean subOrderBean = subOrders.get(position);
        // Blank values are written as empty text so that a recycled row never shows the previous
        // item's value.
        if (AppUtils2.isBlank(subOrderBean.getCafNumber())) {
            holder.cafNumber.setText("");
        } else {
            // Yields the label, a newline, a space and then the number, for example "CAF NUMBER \n
            // 123".
            holder.cafNumber.setText(String.format("%s %s","CAF NUMBER \n", subOrderBean.getCafNumber()));
        }

        if (AppUtils2.isBlank(subOrderBean.getMsisdn())) {
            holder.mobile.setText("");
        } else {
            holder.mobile.setText(subOrderBean.getMsisdn());
        }

        if (AppUtils2.isBlank(subOrderBean.getName())) {
            holder.customerName.setText("");
        } else {
            holder.customerName.setText(subOrderBean.getName());
        }

        if (AppUtils2.isBlank(subOrderBean.getCafGenerationDate())) {
            holder.submissionDate.setText("");
        } else {
            holder.submissionDate.setText(subOrderBean.getCafGenerationDate());
        }

        // Status and connection type fall back to NA rather than to empty text.
        if (AppUtils2.isBlank(subOrderBean.getStatus())) {
            holder.status.setText("NA");
        } else {
            // The status is wrapped in u tags and passed through Html.fromHtml so it shows
            // underlined.
            String underlineStatus = "<u>" + subOrderBean.getStatus() + "</u>";
            holder.status.setText(Html.fromHtml(underlineStatus));
        }

        if (AppUtils2.isBlank(subOrderBean.getLob())) {
            holder.lob.setText("NA");
        } else {
            holder.lob.setText("Connection Type : " + subOrderBean.getLob());
        }

        // A single listener serves every row, and the tag is what tells onClick which row was
        // tapped; the tag is set on each bind because holders are recycled.
        holder.status.setOnClickListener(this);
        holder.status.setTag(position);

    }

    @Override
    public SubOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_homes_inbox_view, parent, false);
        return new SubOrderViewHolder(row);
    }

    public void setData(List<SubOrderBean> subOrders) {
        this.subOrders = subOrders;
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    public SubOrderBean getItem(int position) {
        return subOrders.get(position);
    }

    @Override
    public void clearData() {
        // Clears the list in place, which also empties the list the caller passed to setData; no
        // change notification is sent from here.
        subOrders.clear();
    }

    @Override
    public int getItemCount() {
        return subOrders.size();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set in onBindViewHolder, so the listener gets the position as it
        // was when the row was last bound.
        int position = (int) v.getTag();
        listener.onInboxClick(position);
    }

    /**
     * Looks up the row's views once, at creation. The status view's id comes from a different R
     * class than the other ids.
     */
    static class SubOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView cafNumber;
        private TextView mobile;
        private TextView customerName;
        private TextView submissionDate;
        private TextView status;
        private TextView bankStatus;
        private TextView dataEntryLoginId;
        private ImageView mobileIcon;
        private TextView rejectionReason;
        private TextView lob;

        public SubOrderViewHolder(View itemView) {
            super(itemView);

            cafNumber = (TextView) itemView.findViewById(R.id.cafNumberTv);
            mobile = (TextView) itemView.findViewById(R.id.mobileNumberTv);
            customerName = (TextView) itemView.findViewById(R.id.tv_customerName);
            submissionDate = (TextView) itemView.findViewById(R.id.submissionDateTv);
            status = (TextView) itemView.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv);
            bankStatus = (TextView) itemView.findViewById(R.id.bankStatusTv);
            dataEntryLoginId = (TextView) itemView.findViewById(R.id.dataEntryLoginIDTv);
            mobileIcon = (ImageView) itemView.findViewById(R.id.iv_mobile);
            rejectionReason = (TextView) itemView.findViewById(R.id.tvRejectionReason);
            lob = (TextView) itemView.findViewById(R.id.tv_lob);
        }
    }
}
