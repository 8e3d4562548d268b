package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.kyc.data.models.TariffDetails;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

/**
 * Shows header and normal tariff rows of the KYC tariff details (the KYC twin of TariffDetailsAdapter).
 */
public final class TariffsAdapter extends RecyclerView.Adapter<TariffsAdapter.ViewHolder> {
    private final ArrayList<TariffDetails> tariffDetails;
    @Override
    public int getItemCount() {
        return tariffDetails.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        ViewHolder viewHolder;
        // View type 1 inflates the header layout; any other type gets the normal row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_header_tariff_details, parent, false);
            NullChecks.checkValue(view, "from(parent.context).inf\u2026lse\n                    )");
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_tariff_details, parent, false);
            NullChecks.checkValue(view, "from(parent.context).inf\u2026lse\n                    )");
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NullChecks.checkParameter(holder, "holder");
        Object tariffDetail = tariffDetails.get(position);
        NullChecks.checkValue(tariffDetail, "tariffDetailsList[position]");
        TariffDetails tariffDetails = (TariffDetails) tariffDetail;
        if (holder.getItemViewType() == 1) {
            // The first header row hides its separator.
            if (position == 0) {
                View view = holder.itemView.findViewById(ViewIds3.separator);
                NullChecks.checkValue(view, "holder.itemView.separator");
                AndroidExtsKt.gone(view);
            } else {
                View view = holder.itemView.findViewById(ViewIds3.separator);
                NullChecks.checkValue(view, "holder.itemView.separator");
                AndroidExtsKt.visible(view);
            }
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerNameTv)).setText(tariffDetails.getName());
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerLocalTv)).setText(tariffDetails.getLocal());
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerSTDTv)).setText(tariffDetails.getStd());
        } else {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.nameTv)).setText(tariffDetails.getName());
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.localTv)).setText(tariffDetails.getLocal());
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.stdTv)).setText(tariffDetails.getStd());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder: 1 means header and 2 means normal row.
        return tariffDetails.get(position).isHeader() ? 1 : 2;
    }

    public TariffsAdapter(ArrayList<TariffDetails> tariffDetailsList) {
        NullChecks.checkParameter(tariffDetailsList, "tariffDetailsList");
        // The caller's list is kept without a copy, so later changes to it show up after a notify.
        tariffDetails = tariffDetailsList;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            NullChecks.checkParameter(itemView, "itemView");
        }
    }
}
