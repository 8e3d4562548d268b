/*
 * Shows inbox records in a RecyclerView and fills each row's layout according to a service-type
 * mode. setDataWithType stores the mode and loads the data. onBindViewHolder uses that mode to
 * pick one of six binders for every row, then tags the status, CAF number and cancel views with
 * the row position. The adapter is itself the click listener for those views, and onClick maps the
 * view id and tagged position onto one of three listener callbacks. setData appends to a non-empty
 * list or replaces an empty one, and clearData empties the list in place.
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
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxPersonalDetailsBean;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> implements View.OnClickListener, DataClearable<InboxPersonalDetailsBean> {

    /**
     * Starts as the constructor's list. setData appends into that same list object and clearData
     * empties it, so the caller's list changes along with the adapter.
     */
    private List<InboxPersonalDetailsBean> items;
    private Context context;
    private IInboxDetailsClickListner listener;
    /**
     * Set only by setDataWithType. It selects the binder for each row in onBindViewHolder.
     */
    private String serviceType;

    public InboxAdapter(Context context, List<InboxPersonalDetailsBean> items, IInboxDetailsClickListner inboxItemClickListener) {
        this.items = items;
        this.context = context;
        this.listener = inboxItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row layout's parameters apply.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ecaf_inbox_view, parent, false);

        return new ViewHolder(rowView);
    }

    /**
     * Reuses the row slots: billing account number goes in the CAF slot, CAF number in the mobile
     * slot, request id in the name slot, and verification date as the submission date. The
     * bank-status, data-entry and cancel views are not set here.
     */
    private void bindUpdateInfo(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        // The label ends in a newline, so "%s %s" gives the label on one line and a space plus the
        // number on the next, e.g. "Billing account No. \n 123".
        mViewHolder.cafNumberText.setText(String.format("%s %s", "Billing account No. \n", currentPersonalDetailsBean.getBillingAccountNumber()));
        mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getCafNumber());
        mViewHolder.mobileIcon.setVisibility(View.GONE);
        mViewHolder.customerNameText.setVisibility(View.VISIBLE);
        mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getPeriodicVerificationDate());
        mViewHolder.statusText.setText(currentPersonalDetailsBean.getStatus());
        mViewHolder.customerNameText.setText("SR NO. :" + currentPersonalDetailsBean.getReqeustId());
        mViewHolder.rejectionReasonText.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InboxPersonalDetailsBean inboxPersonalDetailsBean = items.get(position);

        // Modes are checked in order as exact case-insensitive matches, so "COCP" selects bindCocp
        // but "cocp " with a trailing space does not. A mode matching none of the five names uses
        // bindDefault.
        if (StringUtils2.isNotBlankString(serviceType) && serviceType.equalsIgnoreCase("cocp")) {
            bindCocp(inboxPersonalDetailsBean, holder);
        } else if (StringUtils2.isNotBlankString(serviceType) && serviceType.equalsIgnoreCase("cocp_company_premises")) {
            bindCocpCompanyPremises(inboxPersonalDetailsBean, holder);
        } else if (StringUtils2.isNotBlankString(serviceType) && serviceType.equalsIgnoreCase("cocp_ca")) {
            bindCocpCa(inboxPersonalDetailsBean, holder);
        } else if (StringUtils2.isNotBlankString(serviceType) && serviceType.equalsIgnoreCase("cocp_ba")) {
            bindCocpBa(inboxPersonalDetailsBean, holder);
        } else if (StringUtils2.isNotBlankString(serviceType) && serviceType.equalsIgnoreCase("update_info")) {
            bindUpdateInfo(inboxPersonalDetailsBean, holder);
        } else {
            bindDefault(inboxPersonalDetailsBean, holder);
        }

        // Runs after every binder, so the status view always ends with this adapter as its
        // listener, even where bindDefault or bindCocpCompanyPremises set it to null.
        holder.statusText.setOnClickListener(this);
        // Tags are reset on every bind because holders are recycled across positions. onClick
        // reads them back with an Integer cast.
        holder.statusText.setTag(position);
        holder.cancelButton.setTag(position);
        holder.cafNumberText.setTag(position);

    }


    /**
     * Most fields come from the nested transaction object. When getTxnId() is null, the CAF,
     * mobile, date and status texts are blanked, while the bank status and data-entry login keep
     * whatever the view showed before.
     */
    void bindDefault(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        if(currentPersonalDetailsBean.getTxnId()!=null && StringUtils2.isNotBlankString(currentPersonalDetailsBean.getTxnId().getCafNum())) {
            mViewHolder.cafNumberText.setText(String.format("%s %s", "CAF NUMBER \n", currentPersonalDetailsBean.getTxnId().getCafNum()));
        } else {
            mViewHolder.cafNumberText.setText("");
        }
        if(currentPersonalDetailsBean.getTxnId()!=null) {
            mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getTxnId().getSelectedMSISDN());
        } else {
            mViewHolder.mobileNumberText.setText("");
        }
        // A blank middle name gives "First Last", otherwise "First Middle Last". String.format
        // writes a null part as "null".
        if (AppUtils2.isBlank(currentPersonalDetailsBean.getMiddleName())) {
            mViewHolder.customerNameText.setText(String.format("%s %s", currentPersonalDetailsBean.getFirstName(), currentPersonalDetailsBean.getLastName()));
        } else {
            mViewHolder.customerNameText.setText(String.format("%s %s %s", currentPersonalDetailsBean.getFirstName(), currentPersonalDetailsBean.getMiddleName(), currentPersonalDetailsBean.getLastName()))
            ;
        }
        if(currentPersonalDetailsBean.getTxnId()!=null) {
            mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getTxnId().getCafGenerationDate());
            // A blank status shows "NA". Otherwise the status is wrapped in u tags and parsed by
            // Html.fromHtml so it appears underlined, and any markup inside the status is
            // interpreted too.
            if (AppUtils2.isBlank(currentPersonalDetailsBean.getTxnId().getStatus())) {
                mViewHolder.statusText.setText("NA");
            } else {
                String underlinedText = "<u>" + currentPersonalDetailsBean.getTxnId().getStatus() + "</u>";
                mViewHolder.statusText.setText(Html.fromHtml(underlinedText));
            }
        } else {
            mViewHolder.submissionDateText.setText("");
            mViewHolder.statusText.setText("");
        }

        if(currentPersonalDetailsBean.getTxnId()!=null) {
            if (AppUtils2.isBlank(currentPersonalDetailsBean.getTxnId().getPaybankStatus())) {
                mViewHolder.bankStatusText.setText(String.format("%s %s", "Bank Status \n", "NA"));
            } else {
                mViewHolder.bankStatusText.setText(String.format("%s %s", "Bank Status \n", currentPersonalDetailsBean.getTxnId().getPaybankStatus()));
            }
        }

        // Overwritten only when a field agent is present.
        if(currentPersonalDetailsBean.getTxnId()!=null && currentPersonalDetailsBean.getTxnId().getFieldAgent() != null)
            mViewHolder.dataEntryLoginIdText.setText(String.format("%s %s", "DATA ENTRY LOGIN ID \n", currentPersonalDetailsBean.getTxnId().getFieldAgent()));

        // Makes the status tappable only for butterfly rows, but onBindViewHolder sets the
        // listener again afterwards.
        if (currentPersonalDetailsBean.isButterfly()) {
            mViewHolder.statusText.setOnClickListener(this);
        } else {
            mViewHolder.statusText.setOnClickListener(null);
        }


        // A non-blank failure reason colours the status red, otherwise the inbox status colour
        // applies. Both colours are read from R classes of other packages, and nothing changes
        // when getTxnId() is null.
        if(currentPersonalDetailsBean.getTxnId()!=null){
            if(StringUtils2.isNotBlankString(currentPersonalDetailsBean.getTxnId().getFailureReason())){
                mViewHolder.statusText.setTextColor(context.getResources().getColor(com.zalmevex.agilelabs.prepaid.R.color.redBtnColor));
            }
            else {
                mViewHolder.statusText.setTextColor(context.getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.inbox_status_color));
            }
        }
    }

    /**
     * Puts the BA id in the CAF slot, the CAF number in the mobile slot, the company name in the
     * name slot and the creation date as the date. The status is always clickable.
     */
    void bindCocpBa(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        mViewHolder.cafNumberText.setText(String.format("%s %s", "BA NUMBER \n", currentPersonalDetailsBean.getBaId()));
        mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getCafNumber());
        mViewHolder.mobileIcon.setVisibility(View.GONE);
        mViewHolder.customerNameText.setText(currentPersonalDetailsBean.getCompanyName());
        mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getCreatedDate());
        mViewHolder.statusText.setText(currentPersonalDetailsBean.getStatus());
        mViewHolder.statusText.setOnClickListener(this);
        mViewHolder.rejectionReasonText.setVisibility(View.GONE);
    }

    /**
     * Same slot layout as bindCocpBa, with the CA id in place of the BA id.
     */
    void bindCocpCa(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        mViewHolder.cafNumberText.setText(String.format("%s %s", "CA NUMBER \n", currentPersonalDetailsBean.getCaId()));
        mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getCafNumber());
        mViewHolder.mobileIcon.setVisibility(View.GONE);
        mViewHolder.customerNameText.setText(currentPersonalDetailsBean.getCompanyName());
        mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getCreatedDate());
        mViewHolder.statusText.setText(currentPersonalDetailsBean.getStatus());
        mViewHolder.statusText.setOnClickListener(this);
        mViewHolder.rejectionReasonText.setVisibility(View.GONE);
    }

    /**
     * Reinspection id goes in the CAF slot, bulk request id in the mobile slot and billable id in
     * the bank-status slot. The rejection-reason view is reused for the address; its text is set
     * but its visibility is left as the layout or an earlier binding left it.
     */
    void bindCocpCompanyPremises(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        mViewHolder.cafNumberText.setText(String.format("%s %s", "Reinspection ID \n", currentPersonalDetailsBean.getTransactionId()));
        mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getBulkRequestId());
        mViewHolder.mobileIcon.setVisibility(View.GONE);
        mViewHolder.customerNameText.setText(currentPersonalDetailsBean.getCompanyName());
        mViewHolder.bankStatusText.setText(String.format("%s %s", "Billing Account Id \n", currentPersonalDetailsBean.getBillableId()));
        mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getPeriodicVerificationDate());
        mViewHolder.statusText.setText(currentPersonalDetailsBean.getStatus());
        if (currentPersonalDetailsBean.isButterfly()) {
            mViewHolder.statusText.setOnClickListener(this);
        } else {
            mViewHolder.statusText.setOnClickListener(null);
        }

        mViewHolder.rejectionReasonText.setText(String.format("%s %s", "Address \n", currentPersonalDetailsBean.getPeriodicVerificationAddress()));
    }

    void bindCocp(InboxPersonalDetailsBean currentPersonalDetailsBean, ViewHolder mViewHolder) {
        mViewHolder.cafNumberText.setText(String.format("%s %s", "CAF NUMBER \n", currentPersonalDetailsBean.getCafNumber()));

        mViewHolder.mobileNumberText.setText(currentPersonalDetailsBean.getBulkRequestId());
        mViewHolder.mobileIcon.setVisibility(View.GONE);
        mViewHolder.customerNameText.setText(currentPersonalDetailsBean.getCompanyName());
        mViewHolder.submissionDateText.setText(currentPersonalDetailsBean.getCreatedDate());

        // The status shows the create-order status, and the same value decides the cancel button
        // below.
        mViewHolder.statusText.setText(currentPersonalDetailsBean.getCreateOrderStatus());

        if (!StringUtils2.isNotBlankString(serviceType) || !serviceType.equalsIgnoreCase("cocp_company_premises")) {
            // For example, 3 active of 10 total renders "No of Connection \n 3 / 10".
            mViewHolder.dataEntryLoginIdText.setText(String.format("%s %s / %s", "No of Connection \n", currentPersonalDetailsBean.getNumberOfActiveConnections(), currentPersonalDetailsBean.getTotalNumberOfConnections()));
        }
        // Because && binds tighter than ||, this reads as (status non-null and none of the three
        // listed values) or bulk cancel allowed.
        if (currentPersonalDetailsBean.getCreateOrderStatus() != null && !currentPersonalDetailsBean.getCreateOrderStatus().equalsIgnoreCase("SIEBEL_SUBMITTED") && !currentPersonalDetailsBean.getCreateOrderStatus().equalsIgnoreCase("BULK_CANCELLED_SUCCESS") && !currentPersonalDetailsBean.getCreateOrderStatus().equalsIgnoreCase("BULK_CANCELLATION_SUCCESS") || currentPersonalDetailsBean.isIsbulkCancelledAllowed()) {
            // Hidden only when the trimmed status equals "BULK_CANCELLED_SUCCESS" exactly; equals
            // is case-sensitive, so "bulk_cancelled_success" or a null status shows the button.
            // The else branch applies the same rule.
            mViewHolder.cancelButton.setVisibility(currentPersonalDetailsBean.getCreateOrderStatus() != null && currentPersonalDetailsBean.getCreateOrderStatus().trim().equals("BULK_CANCELLED_SUCCESS") ? View.GONE : View.VISIBLE);
            mViewHolder.cancelButton.setOnClickListener(this);

        } else {
            mViewHolder.cancelButton.setVisibility(currentPersonalDetailsBean.getCreateOrderStatus() != null && currentPersonalDetailsBean.getCreateOrderStatus().trim().equals("BULK_CANCELLED_SUCCESS") ? View.GONE : View.VISIBLE);
            mViewHolder.cancelButton.setOnClickListener(this);

        }
        mViewHolder.statusText.setOnClickListener(this);
        mViewHolder.cafNumberText.setOnClickListener(this);
        mViewHolder.rejectionReasonText.setVisibility(View.GONE);
        // The bank-status slot carries the opted services here.
        mViewHolder.bankStatusText.setText(String.format("%s %s", "Product Name \n", currentPersonalDetailsBean.getServicesOpted()));

    }

    /**
     * The mode is stored before setData so that its notifyDataSetChanged rebinds every row, old
     * and new, under the new mode.
     */
    public void setDataWithType(List<InboxPersonalDetailsBean> data, String serviceType) {

        this.serviceType = serviceType;
        setData(data);
    }

    @Override
    public void onClick(View v) {

        // Views are told apart by id: the cancel button and CAF number have their own callbacks,
        // and the status view or any other view goes to onInboxClick. Each path relies on the
        // Integer tag set in onBindViewHolder.
        if (v.getId() == R.id.tvCancel) {
            listener.onCancelBulk((Integer) v.getTag());
        } else if (v.getId() == R.id.cafNumberTv) {
            listener.onCafNUmberClick((Integer) v.getTag());
        } else {
            listener.onInboxClick((Integer) v.getTag());
        }
    }

    /**
     * With 10 rows present, passing 5 more leaves 15 in the same list object. With none present,
     * or a null list, the given list becomes items and is changed by later appends and clearData.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<InboxPersonalDetailsBean> personalDetailsBeanList) {
        if (items != null && items.size() > 0) {
            items.addAll(personalDetailsBeanList);
        } else {
            items = personalDetailsBeanList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, which holds once the constructor or setData has supplied a
        // list.
        return items.size();
    }

    public InboxPersonalDetailsBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Clears in place without notifying the RecyclerView, so the caller must refresh it. Because
     * the list is then empty, the next setData replaces it rather than appending.
     */
    @Override
    public void clearData() {
        items.clear();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values. statusText is
     * resolved through a different R class from the other views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView cafNumberText;
        private TextView mobileNumberText;
        private TextView customerNameText;
        private TextView submissionDateText;
        private TextView statusText;
        private TextView bankStatusText;
        private TextView dataEntryLoginIdText;
        private ImageView mobileIcon;
        private TextView rejectionReasonText;
        private TextView cancelButton;

        public ViewHolder(View itemView) {
            super(itemView);

            cafNumberText = itemView.findViewById(R.id.cafNumberTv);
            mobileNumberText = itemView.findViewById(R.id.mobileNumberTv);
            customerNameText = itemView.findViewById(R.id.tv_customerName);
            submissionDateText = itemView.findViewById(R.id.submissionDateTv);
            statusText = itemView.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv);
            bankStatusText = itemView.findViewById(R.id.bankStatusTv);
            dataEntryLoginIdText = itemView.findViewById(R.id.dataEntryLoginIDTv);
            mobileIcon = itemView.findViewById(R.id.iv_mobile);
            rejectionReasonText = itemView.findViewById(R.id.tvRejectionReason);
            cancelButton = itemView.findViewById(R.id.tvCancel);

        }
    }
}
