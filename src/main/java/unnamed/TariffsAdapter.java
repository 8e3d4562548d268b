/*
 * Converts KYC TariffDetails into the cart module's TariffDetails once, in the constructor. It
 * then delegates every RecyclerView call to an inner TariffDetailsAdapter, so view types, view
 * holders and binding all come from that adapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.kyc.data.models.TariffDetails;

import java.util.ArrayList;

/**
 * Shows header and normal tariff rows of the KYC tariff details: the rows go to the cart's
 * TariffDetailsAdapter, which draws the same fields.
 */
public final class TariffsAdapter extends RecyclerView.Adapter<TariffDetailsAdapter.ViewHolder> {
    private final TariffDetailsAdapter rows;

    public TariffsAdapter(ArrayList<TariffDetails> tariffDetailsList) {
        NullChecks.checkParameter(tariffDetailsList, "tariffDetailsList");
        ArrayList<com.cyvobex.cart.data.models.TariffDetails> cartRows = new ArrayList<>();
        for (TariffDetails row : tariffDetailsList) {
            // Copies name, local, std, price and the header flag field by field into a new list.
            // Later changes to the caller's list are therefore not shown.
            cartRows.add(new com.cyvobex.cart.data.models.TariffDetails(
                    row.getName(), row.getLocal(), row.getStd(), row.getPrice(), row.isHeader()));
        }
        // The inner adapter is used only for its methods; this adapter is the one a RecyclerView
        // is given.
        rows = new TariffDetailsAdapter(cartRows);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Passing the inner adapter's view type through keeps it consistent with the holders the
        // inner onCreateViewHolder creates.
        return rows.getItemViewType(position);
    }

    @Override
    public TariffDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TariffDetailsAdapter.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }
}
