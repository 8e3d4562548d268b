package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.TariffDetails;

import java.util.List;

/**
 * Binds each tariff's name, local and STD prices to a row; a null entry shows an empty row.
 */
public class TariffPlanAdapter extends RecyclerView.Adapter<TariffPlanAdapter.TariffViewHolder> {

	private final String TAG = "TariffPlanButterflyAdapter";
	private List<TariffDetails> tariffs;
	private Context context;
	private boolean logEnabled = true;

	public TariffPlanAdapter(Context context, List<TariffDetails> tariffs) {
		this.context = context;
		this.tariffs = tariffs;
	}

	/**
	 * Initialise views
	 * 
	 */
	static class TariffViewHolder extends RecyclerView.ViewHolder {

		private TextView planNameView, localUnitView, stdUnitView;

		public TariffViewHolder(View view) {
			super(view);
			planNameView = view.findViewById(ViewIds.tv_tariff_name);
			localUnitView = view.findViewById(ViewIds.tv_local_unit);
			stdUnitView = view.findViewById(ViewIds.tv_std_unit);
		}
	}

	@Override
	public void onBindViewHolder(TariffViewHolder holder, int position) {
		AppLogger3.log("eCaf", TAG + " >> onBindViewHolder >> Postn: " + position, logEnabled);
		TariffDetails plan_l = tariffs.get(position);
		if (plan_l != null) {
			holder.planNameView.setText(plan_l.getName().trim());
			// A null or blank value leaves the view's current text unchanged.
			if (plan_l.getLocal() != null && !AppUtils3.isBlank(plan_l.getLocal().trim())) {
				String rupeeSymbol_l = context.getString(StringResources5.btr_rupee_symbol);
				String mainPrice_l = plan_l.getLocal().trim();
				holder.localUnitView.setText(rupeeSymbol_l + " " + mainPrice_l);
			}
			if (plan_l.getStd() != null && !AppUtils3.isBlank(plan_l.getStd().trim())) {
				String rupeeSymbol_l = context.getString(StringResources5.btr_rupee_symbol);
				String mainPrice_l = plan_l.getStd().trim();
				holder.stdUnitView.setText(rupeeSymbol_l + " " + mainPrice_l);
			}

			// A non-blank price replaces the STD text set above, in the same view and without the
			// rupee symbol.
			if (plan_l.getPrice() != null && !AppUtils3.isBlank(plan_l.getPrice().trim())) {
				holder.stdUnitView.setText(plan_l.getPrice().toString());
			}
		} else {
			// A null entry clears all three views.
			holder.planNameView.setText("");
			holder.localUnitView.setText("");
			holder.stdUnitView.setText("");
		}
	}

	@Override
	public TariffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(LayoutIds12.item_tariff_plan_butterfly, parent, false);
		return new TariffViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		return tariffs.size();
	}
}
