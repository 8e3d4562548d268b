/*
 * Shows a list of InboxDetailBean rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout and wraps it in InboxDetailViewHolder, and onBindViewHolder copies four text fields of
 * the item at that position into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailBean;

import java.util.List;

public class InboxDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InboxDetailBean> items;

    public InboxDetailAdapter(Context context, List<InboxDetailBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the holder type check, so a position outside items throws
        // here.
        InboxDetailBean item = items.get(position);
        // Holders made by this adapter's onCreateViewHolder always pass this check.
        if (holder instanceof InboxDetailViewHolder) {
            InboxDetailViewHolder viewHolder = (InboxDetailViewHolder) holder;
            // Each field is set in both branches so that a recycled row never keeps text from the
            // item it showed before.
            if (ValidationHelper.isNotBlank(item.getActType()))
                viewHolder.activityType.setText(item.getActType());
            else
                viewHolder.activityType.setText("");
            if (ValidationHelper.isNotBlank(item.getStartDateTime()))
                viewHolder.startDateTime.setText(item.getStartDateTime());
            else
                viewHolder.startDateTime.setText("");
            if (ValidationHelper.isNotBlank(item.getStatus()))
                viewHolder.status.setText(item.getStatus());
            else
                viewHolder.status.setText("");
            if (ValidationHelper.isNotBlank(item.getSubStatus()))
                viewHolder.subStatus.setText(item.getSubStatus());
            else
                viewHolder.subStatus.setText("");

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row gets its layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_inbox_detail_view, parent, false);
        return new InboxDetailViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // items must not be null, or this throws.
        return items.size();
    }

    /**
     * view holder that represents Inbox details
     */
    static class InboxDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView activityType, startDateTime, status, subStatus;

        public InboxDetailViewHolder(View itemView) {
            super(itemView);

            activityType = (TextView) itemView.findViewById(R.id.tvTaskName);
            startDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            // This id comes from a different R class than the other three; the inflated layout
            // must contain it, or status is null and binding fails.
            status = (TextView) itemView.findViewById(com.zalmevex.agilelabs.simswap.R.id.tvStatus);
            subStatus = (TextView) itemView.findViewById(R.id.tvRemarks);
        }
    }
}
