package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiDetails;

import java.util.List;

/**
 * The heading/value lines of one DTH box in the remove-plan sheet (box type, pack language, pack
 * name, monthly rental, OTTs), as DthResponseMapper builds them. A line of state 2 (the monthly
 * rental) is the price line and is shown in bold.
 */
public final class DthSiDetailsAdapter extends RecyclerView.Adapter<DthSiDetailsAdapter.DetailViewHolder> {
    private final List<DTHRemovePlanSiDetails> detailList;

    public DthSiDetailsAdapter(List<DTHRemovePlanSiDetails> detailList) {
        super();
        this.detailList = detailList;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_dth_si_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        DTHRemovePlanSiDetails detail = detailList.get(position);
        holder.headingTv.setText(detail.getHeading());
        holder.valueTv.setText(detail.getValue());
        holder.valueTv.setTypeface(null, detail.getState() == 2 ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        final TextView headingTv;
        final TextView valueTv;

        public DetailViewHolder(View itemView) {
            super(itemView);
            headingTv = (TextView) itemView.findViewById(R.id.siDetailHeadingTv);
            valueTv = (TextView) itemView.findViewById(R.id.siDetailValueTv);
        }
    }
}
