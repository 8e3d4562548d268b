/*
 * RecyclerView adapter that shows one row per TariffDetails entry, with a name, a local charge and
 * an STD charge. Rows are inflated from item_tariff_plan, their three TextViews are looked up once
 * in TariffViewHolder, and the views are refilled on every bind. The list is held by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TariffDetails;

import java.util.List;

public class TariffPlanAdapter extends RecyclerView.Adapter<TariffPlanAdapter.TariffViewHolder> {

    private Context context;

    private List<TariffDetails> tariffDetailsList;

    private final String TAG = "TariffPlanAdapter";
    /**
     * Passed to AppLogger with each bind log line.
     */
    private boolean printlog = true;

    public TariffPlanAdapter(Context context, List<TariffDetails> tariffDetailsList) {
        this.context = context;
        this.tariffDetailsList = tariffDetailsList;
    }

    @Override
    public void onBindViewHolder(TariffViewHolder holder, int position) {
        AppLogger.log("AndroidUtils",TAG + " >> onBindViewHolder >> Postn: " + position,printlog);

        // Bound views are recycled, so all three texts are cleared first; otherwise an entry
        // without a local or STD value would show the previous row's text.
        TariffDetails tariffDetails = tariffDetailsList.get(position);
        if (tariffDetails != null){
            holder.tvTariffName.setText(tariffDetails.getName().trim());
            holder.tvLocalUnit.setText("");
            holder.tvStdUnit.setText("");
            if(tariffDetails.getLocal() != null){
                if (!AppUtils5.isBlank(tariffDetails.getLocal().trim())) {
                    holder.tvLocalUnit.setText(context.getString(R.string.rupee_symbol) + " " + tariffDetails.getLocal().trim());
                }

            }
            if(tariffDetails.getStd() != null){
                if (!AppUtils5.isBlank(tariffDetails.getStd().trim())) {
                    holder.tvStdUnit.setText(context.getString(R.string.rupee_symbol) + " " + tariffDetails.getStd().trim());
                }
            }
            // A non-blank price replaces whatever the STD view holds and is shown without the
            // rupee prefix.
            if (tariffDetails.getPrice() != null) {
                if (!AppUtils5.isBlank(tariffDetails.getPrice().trim())) {
                    holder.tvStdUnit.setText(tariffDetails.getPrice().toString());
                }
            }
        }else {
            // A null entry blanks the whole row.
            holder.tvTariffName.setText("");
            holder.tvLocalUnit.setText("");
            holder.tvStdUnit.setText("");
        }
    }

    @Override
    public TariffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so its layout parameters apply.
        return new TariffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tariff_plan, parent, false));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size is called on it directly.
        return tariffDetailsList.size();
    }

    static class TariffViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTariffName, tvLocalUnit, tvStdUnit;

        public TariffViewHolder(View itemView) {
            super(itemView);
            tvTariffName = (TextView) itemView.findViewById(R.id.tv_tariff_name);
            tvLocalUnit = (TextView) itemView.findViewById(R.id.tv_local_unit);
            tvStdUnit = (TextView) itemView.findViewById(R.id.tv_std_unit);
        }
    }
}
