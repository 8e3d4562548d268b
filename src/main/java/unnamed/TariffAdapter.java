/*
 * Shows TariffPack plans in a RecyclerView as selectable rows, each with a radio button, a
 * validity label, a price and an optional saving. Binding derives each row's whole look from its
 * TariffPack, including whether it is selected. A click moves the selection: the adapter clears
 * the flag on the pack at selectedPosition, sets it on the clicked pack and redraws both rows.
 * selectedPosition and the packs' selected flags must therefore agree.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.dth.TariffPack;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;

public final class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.TariffViewHolder> {
    private final ArrayList<TariffPack> tariffs;
    /**
     * Starts at 0 whatever the packs' own flags say, so the first click on another row clears pack
     * 0's flag.
     */
    private int selectedPosition;

    public TariffAdapter(ArrayList<TariffPack> tariffs) {
        Intrinsics.checkNotNullParameter(tariffs, "tariffs");
        this.tariffs = tariffs;
    }

    @Override
    public int getItemCount() {
        return tariffs.size();
    }

    @Override
    public void onBindViewHolder( TariffViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = tariffs.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "tariffs[position]");
        // Validity becomes months by integer division by 30: 30 gives "Monthly", 360 gives
        // "Yearly", 90 gives "Every 3 Months", and anything under 30 gives 0. The price with tax
        // is truncated to an int before it is formatted.
        TariffPack tariff = (TariffPack) item;
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.validityTv)).setText(formatValidity(tariff.getValidity() / 30));
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.priceTv)).setText(UtilExtsKt.toPreINR((int) tariff.getPriceWithTax()));
        // A zero saving hides both the saving label and the comparison price, and any other value,
        // negatives included, shows them. Both branches set visibility because holders are
        // recycled.
        if (tariff.getSavingPercentage() == 0) {
            AirtelTextView textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.savingTv);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.savingTv");
            AndroidExtsKt.gone(textView);
            textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.priceCouldBeTv);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.priceCouldBeTv");
            AndroidExtsKt.gone(textView);
        }else{
            AirtelTextView textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.savingTv);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.savingTv");
            AndroidExtsKt.visible(textView);
            textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.priceCouldBeTv);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.priceCouldBeTv");
            AndroidExtsKt.visible(textView);
            ((AirtelTextView)holder.itemView.findViewById(ViewIds3.savingTv)).setText("Save " + tariff.getSavingPercentage() + " %");
            textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.savingTv);
            // Negative savings are shown in red and positive ones in green; for example, -5 reads
            // "Save -5 %" in red.
            int color = tariff.getSavingPercentage() < 0 ? Color.parseColor("#ff003e") : Color.parseColor("#008300");
            textView.setTextColor(color);

            textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.priceCouldBeTv);
            textView.setText(UtilExtsKt.toPreINR(tariff.getPriceCouldBe()));
            textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.priceCouldBeTv);
            // strike through the former price
            textView.setPaintFlags(textView.getPaintFlags() | 16);

        }

        // Both branches set the background and the radio state, so a recycled row never keeps
        // another pack's selection.
        if (tariff.isSelected()) {
            ((ConstraintLayout) holder.itemView.findViewById(ViewIds3.cCl)).setBackgroundColor(Color.parseColor("#edf1fb"));
            RadioButton radioButton = (RadioButton) holder.itemView.findViewById(ViewIds3.arpRb);
            Intrinsics.checkNotNullExpressionValue(radioButton, "holder.itemView.arpRb");
            ViewExtensionsKt2.checkButton(radioButton);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(ViewIds3.cCl)).setBackgroundColor(Color.parseColor("#f8f8f8"));
            RadioButton radioButton = (RadioButton)holder.itemView.findViewById(ViewIds3.arpRb);
            Intrinsics.checkNotNullExpressionValue(radioButton, "holder.itemView.arpRb");
            ViewExtensionsKt2.uncheckButton(radioButton);
        }
    }

    @Override
    public  TariffAdapter.TariffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_abp_arp, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
        TariffViewHolder holder = new TariffViewHolder(view);
        ConstraintLayout container = (ConstraintLayout) holder.itemView.findViewById(ViewIds3.cCl);
        // The listener is set once per holder and reads the row's position at click time, so it
        // stays correct after the holder is rebound.
        container.setOnClickListener((v) -> {
            onItemClick(this, holder, v);
        });
        return holder;
    }

    private static final void onItemClick(TariffAdapter adapter, TariffViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // Clicking the row that is already selected does nothing. For example, with row 0 selected
        // and row 2 clicked, pack 0 is unselected and redrawn, pack 2 is selected and redrawn, and
        // selectedPosition becomes 2.
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            adapter.tariffs.get(adapter.selectedPosition).setSelected(false);
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.tariffs.get(holder.getAdapterPosition()).setSelected(true);
            adapter.notifyItemChanged(holder.getAdapterPosition());
            adapter.selectedPosition = holder.getAdapterPosition();
        }

    }

    private final String formatValidity(int validity) {
        String label;
        // Only month counts 1 and 12 get word labels; any other count, including 0, reads "Every N
        // Months".
        switch(validity) {
            case 1:
                label = "Monthly";
                break;
            case 12:
                label = "Yearly";
                break;
            default:
                label = "Every " + validity + " Months";
        }

        return label;
    }

    /**
     * A plain holder: each bind looks its views up by id instead of caching them here.
     */
    public final class TariffViewHolder extends RecyclerView.ViewHolder {
        public TariffViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
