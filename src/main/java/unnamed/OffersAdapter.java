/*
 * Fills each row with one offer description, using the platform's simple_list_item_1 layout and
 * its text1 view. The list is held as given, and rows are bound by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The availed offers of a soft-bundle item (SBOffersActivity), one description a row.
 */
public final class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {
    private final List<String> offers;

    public OffersAdapter(List<String> offers) {
        this.offers = offers;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.text.setText(offers.get(position));
    }

    @Override
    public int getItemCount() {
        // A null offer list shows no rows.
        return offers == null ? 0 : offers.size();
    }

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public OfferViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView id of android.R.layout.simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
