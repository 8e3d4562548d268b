/*
 * RecyclerView adapter that shows each BbpBundleData as a row with its offer text, its price and
 * channel counts, and a checkbox for its selected flag. Clicks leave through two callbacks: the
 * checkbox sends the row position to onPlanSelected, and the row container sends the adapter's
 * channelId plus the position to onFetchChannelRequested. The adapter never changes selection
 * itself, so callers must update the data and notify the adapter for the checkbox to keep a new
 * state after rebinding.
 */
package unnamed;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.dth.BbpBundleData;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;

public final class BbpBundleAdapter extends RecyclerView.Adapter<BbpBundleAdapter.BbpViewHolder> {
    private final int channelId;
    private final ArrayList<BbpBundleData> bundles;
    private final Function2<Integer, Integer, Unit> onFetchChannelRequested;
    private final Function1<Integer, Unit> onPlanSelected;

    public BbpBundleAdapter(int channelId, ArrayList<BbpBundleData> bundles,
            Function2<? super Integer, ? super Integer, Unit> onFetchChannelRequested,
            Function1<? super Integer, Unit> onPlanSelected) {
        this.channelId = channelId;
        this.bundles = bundles;
        // The unchecked casts only drop the wildcards, and the adapter only passes Integer
        // arguments to these callbacks.
        this.onFetchChannelRequested = (Function2<Integer, Integer, Unit>) onFetchChannelRequested;
        this.onPlanSelected = (Function1<Integer, Unit>) onPlanSelected;
    }

    @Override
    public void onBindViewHolder(BbpViewHolder holder, int position) {
        // Example detail text: a tariff with price 299.9, 20 SD and 5 HD channels gives
        // toPreINR(299) followed by " | 20 SD + 5 HD channels", because the price is truncated to
        // int first.
        BbpBundleData data = bundles.get(position);
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.bundleDescTv)).setText(data.getOfferDesc());
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.bundleDetailsTv))
                .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) data.getTariff().getPriceWithTax())) + " | "
                + data.getTariff().getSdChannelCount() + " SD + " + data.getTariff().getHdChannelCount()
                + " HD channels");
        ((CheckBox) holder.itemView.findViewById(ViewIds3.bundleCb)).setChecked(data.isSelected());
    }

    @Override
    public BbpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_dth_bb, parent, false);
        // Listeners are attached once per holder and read getAdapterPosition at click time, so a
        // recycled holder reports its current row, or RecyclerView.NO_POSITION while its position
        // is unknown.
        BbpViewHolder holder = new BbpViewHolder(view);
        ((CheckBox) holder.itemView.findViewById(ViewIds3.bundleCb))
                .setOnClickListener(v -> onPlanSelected.invoke(holder.getAdapterPosition()));
        ((ConstraintLayout) holder.itemView.findViewById(ViewIds3.bbContainerCl))
                .setOnClickListener(v -> onFetchChannelRequested.invoke(channelId, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public int getItemCount() {
        return bundles.size();
    }

    public final class BbpViewHolder extends RecyclerView.ViewHolder {
        public BbpViewHolder(View itemView) {
            super(itemView);
        }
    }
}
